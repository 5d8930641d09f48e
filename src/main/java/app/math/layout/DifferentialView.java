/*
 * Renders a derivative construct. parseDifferential reads the bracket run that follows the current
 * token and splits it into two terms. It then builds one DifferentialView holding, in order, a
 * d-over-dx fraction, the opening delimiter, the first term, a label made from the second term and
 * the closing delimiter, and adds it to the caller's element list. The returned index lets the
 * caller's parsing loop resume after the consumed tokens.
 */
package app.math.layout;

import app.data.ExpressionList;
import expr.check.BracketScanner;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import calc.math.render.view.context.RenderContext;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import calc.parse.token.BracketToken;
import java.io.ObjectStreamField;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.util.ArrayList;

public class DifferentialView extends GroupView {

    private ObjectStreamField field;
    public ByteOrder order;
    private CharBuffer buffer;
    private ArithmeticException error;

    private DifferentialView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    private UnsupportedClassVersionError getUnsupportedError() {
        return null;
    }

    private Character getCharValue() {
        return null;
    }

    /**
     * Expects tokens.get(i + 1) to be an opening bracket. The scan covers it through its matching
     * closing type, and the method returns i plus the run length; e.g. i = 4 with a 9-token run
     * returns 13.
     */
    public static int parseDifferential(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, MathToken token, int i) {
        MathToken opening = tokens.get(i + 1);

        ExpressionList fullBracket = BracketScanner.scan(tokens, i + 1, opening.getType(), BracketToken.closingFor(opening.getType()));
        // Starting at 1 skips the opening delimiter held at index 0 of fullBracket.
        int index = 1;
        int previousIndex;

        ExpressionList term = BracketScanner.scan(fullBracket, index, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        previousIndex = term.size();
        // Moves past the first term's scanned tokens plus one position, so the second scan starts
        // at the next term; e.g. a 3-token term moves index from 1 to 5.
        index += previousIndex + 1;
        ExpressionList respective = BracketScanner.scan(fullBracket, index, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        GroupView termView = new GroupView(context, ExpressionBuilder.build(context, term));

        ArrayList<RenderNode> nodes = new ArrayList<>();
        // Child order fixes the layout: fraction, opening delimiter, term, label, closing
        // delimiter.
        nodes.add(buildDifferential(context));
        nodes.add(ElementFactory.createElement(context,fullBracket.get(0)));
        nodes.add(termView);
        nodes.add(buildLabel(context,respective));
        nodes.add(ElementFactory.createElement(context,fullBracket.get(fullBracket.size()-1)));

        DifferentialView view = new DifferentialView(context, nodes);
        elements.add(view);

        return i + fullBracket.size();
    }

    /**
     * Puts the literal text x= in front of the built terms, aligns the group below the previous
     * sibling and forces script level 0.
     */
    private static RenderNode buildLabel(RenderContext context, ExpressionList terms) {
        ArrayList<RenderNode> elements = ExpressionBuilder.build(context, terms);
        elements.add(0, ElementFactory.createElement(context, new QuotedToken("x=")));

        GroupView view = new GroupView(context, elements);
        view.setAlignment(Alignment.BELOW_THE_PREVIOUS);
        view.setScriptLevel(0);

        return view;
    }

    /**
     * Places d, a horizontal bar sized -1,-2 and dx in one row with spacing and margin 1.
     */
    private static RowView buildDifferential(RenderContext context) {
        ArrayList<RenderNode> elements =  new ArrayList<>();
        SymbolView numerator = new SymbolView(context, new QuotedToken("d"));
        SymbolView barSymbol = new SymbolView(context);
        barSymbol.setType(SymbolView.Type.HORIZONTAL_LINE);
        barSymbol.setSize(new Padding.Size(-1,-2));
        SymbolView denominator = new SymbolView(context, new QuotedToken("dx"));

        elements.add(numerator);
        elements.add(barSymbol);
        elements.add(denominator);

        RowView view = new RowView(context, elements);
        view.setSpacing(1);
        view.setMargin(1);

        return view;
    }
}
