/*
 * Turns an abs call in the token list into one group: a hidden function symbol, a bar for the
 * opening bracket, the argument's nodes and a bar for the closing bracket. parseAbs finds the
 * bracket span with BracketScanner and builds these nodes. It appends a single AbsView to the
 * caller's elements and returns the index the caller continues from.
 */
package app.math.layout;

import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;
import calc.parse.token.BracketToken;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import expr.check.BracketScanner;

import java.util.ArrayList;

/**
 * |x|: the brackets of the abs function drawn as bars as tall as the content. Parses: the abs
 * function, its opening bracket, the argument, the closing bracket.
 */
public class AbsView extends GroupView {

    private AbsView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    public static int parseAbs(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, int i) {
        MathToken opening = tokens.get(i + 1);
        ExpressionList bracket = BracketScanner.scan(tokens, i + 1, opening.getType(), BracketToken.closingFor(opening.getType()));

        // the function name is not shown; its view keeps a cursor place before the bars
        SymbolView function = new SymbolView(context, tokens.get(i));
        function.setText("");

        ArrayList<RenderNode> nodes = new ArrayList<>();
        nodes.add(function);
        nodes.add(createBar(context, opening));
        // The scanned span includes both brackets, so slice(1, size - 1) is the argument alone.
        nodes.addAll(ExpressionBuilder.build(context, bracket.slice(1, bracket.size() - 1)));
        nodes.add(createBar(context, bracket.get(bracket.size() - 1)));
        elements.add(new AbsView(context, nodes));
        // For the function at i and a span of n tokens (opening at i+1, closing at i+n), this
        // returns i+n, the index of the closing bracket.
        return i + bracket.size();
    }

    /**
     * The bar is made from the bracket token itself, so that token still gets a view and a box.
     * Only its type, size and text are changed.
     */
    private static SymbolView createBar(RenderContext context, MathToken token) {
        SymbolView bar = ElementFactory.createElement(context, token);
        bar.setType(SymbolView.Type.VERTICAL_LINE);
        bar.setSize(new Padding.Size(-2, -1));
        bar.setText(".");
        return bar;
    }
}
