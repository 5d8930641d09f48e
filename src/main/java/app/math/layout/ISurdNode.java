/*
 * Parses an n-th root call into an ISurdNode. It hands SqrtNode separate nodes for the function
 * token, the index group, the radicand group and the closing bracket. The call's bracket is
 * scanned from i+1, then the index term from position 1 and the radicand term after one separator.
 */
package app.math.layout;

import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;
import calc.parse.token.BracketToken;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import expr.check.BracketScanner;
import math.expr.core.TokenType;

import java.util.ArrayList;

/**
 * The n-th root: a radical with its index. Parses: the root function, its bracket holding the
 * index term, a separator and the radicand term.
 */
public class ISurdNode extends SqrtNode {

    private ISurdNode(RenderContext context, RenderNode function, RenderNode index, RenderNode radicand, RenderNode close) {
        super(context, function, index, radicand, close);
    }

    public static int parseISurd(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, int i) {
        MathToken opening = tokens.get(i + 1);
        ExpressionList bracket = BracketScanner.scan(tokens, i + 1, opening.getType(), BracketToken.closingFor(opening.getType()));
        int argIndex = 1;
        ExpressionList index = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Example: an index term of 3 tokens at positions 1 to 3 and the separator at 4 give 1+3+1
        // = 5, the radicand's term opening.
        argIndex += index.size() + 1;
        ExpressionList radicand = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        GroupView indexView = new GroupView(context, ExpressionBuilder.build(context, index));
        ArrayList<RenderNode> inner = ExpressionBuilder.build(context, radicand);
        // The opening bracket's view is placed first inside the radicand group, not beside the
        // function node.
        inner.add(0, ElementFactory.createElement(context, opening));
        GroupView radicandView = new GroupView(context, inner);

        elements.add(new ISurdNode(context, ElementFactory.createElement(context, tokens.get(i)), indexView,
                radicandView, ElementFactory.createElement(context, bracket.get(bracket.size() - 1))));
        // Returns the closing bracket's index: the span runs from i+1 to i+size.
        return i + bracket.size();
    }
}
