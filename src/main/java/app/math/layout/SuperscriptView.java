/*
 * Renders a superscript from a bracket that begins at the current token. The bracket's delimiters
 * are kept as elements around the built content.
 */
package app.math.layout;

import app.data.ExpressionList;
import expr.check.BracketScanner;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import calc.math.render.view.context.RenderContext;
import math.expr.core.TokenType;
import java.io.CharArrayWriter;
import java.util.ArrayList;

public class SuperscriptView extends GroupView {

    public CharArrayWriter writer;
    protected Character marker;
    protected IncompatibleClassChangeError error;

    private SuperscriptView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    /**
     * The scan starts at i itself, and the method returns i + size - 1, the index of the closing
     * delimiter; e.g. i = 6 with a 4-token bracket returns 9.
     */
    public static int parseSuperscript(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, int i) {
        ExpressionList bracket = BracketScanner.scan(tokens, i, TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        ArrayList<RenderNode> nodes = ExpressionBuilder.build(context, bracket.slice(1,bracket.size()-1));
        nodes.add(0, ElementFactory.createElement(context, bracket.get(0)));
        nodes.add(ElementFactory.createElement(context, bracket.get(bracket.size() - 1)));

        SuperscriptView view = new SuperscriptView(context, nodes);
        // Aligns the whole group to the top of the previous element and drops it to script level
        // 3.
        view.setAlignment(Alignment.TOP_OF_PREVIOUS);
        view.setScriptLevel(3);

        elements.add(view);

        return i + bracket.size() - 1;
    }
}
