/*
 * Parses a limit call into a LimitNode: "lim", a small group under it reading x, an arrow and the
 * point, then the parenthesised expression between the real bracket views. The bracket is scanned
 * from i+1 and split into the expression term and, after one separator, the point term. The
 * under-group is marked BELOW_THE_PREVIOUS, so GroupView.measure places it at the x of "lim" and
 * directly below it.
 */
package app.math.layout;

import app.data.ExpressionList;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import calc.math.render.view.context.RenderContext;
import calc.parse.token.BracketToken;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import expr.check.BracketScanner;
import math.expr.core.TokenType;
import math.symbolic.core.VariableRegistry;

import java.util.ArrayList;

/**
 * lim with "x → a" in small type under it, then the expression in parentheses. Parses: the limit
 * function, its bracket holding the expression term, a separator and the point term.
 */
public class LimitNode extends GroupView {

    private LimitNode(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    public static int parseLimitNode(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, MathToken token, int i) {
        MathToken opening = tokens.get(i + 1);
        ExpressionList bracket = BracketScanner.scan(tokens, i + 1, opening.getType(), BracketToken.closingFor(opening.getType()));
        int argIndex = 1;
        ExpressionList expression = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        argIndex += expression.size() + 1;
        ExpressionList point = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        SymbolView name = new SymbolView(context, token);
        name.setText("lim");

        // the limit is always taken over x
        ArrayList<RenderNode> under = ExpressionBuilder.build(context, point);
        SymbolView arrow = new SymbolView(context, SymbolView.Type.RIGHT_ARROW);
        arrow.setText("..");
        // Both insertions go to index 0, so they end up in reverse order: x, then the arrow, then
        // the point's nodes.
        under.add(0, arrow);
        under.add(0, ElementFactory.createElement(context, VariableRegistry.variableX()));
        GroupView underView = new GroupView(context, under);
        // The level is set before any layout, so the under-group is measured at that level.
        underView.setScriptLevel(3);
        underView.setAlignment(Alignment.BELOW_THE_PREVIOUS);

        ArrayList<RenderNode> nodes = new ArrayList<>();
        nodes.add(name);
        // The under-group must directly follow "lim", because BELOW_THE_PREVIOUS anchors to the
        // last child before it that has non-zero width.
        nodes.add(underView);
        nodes.add(ElementFactory.createElement(context, opening));
        nodes.add(ElementFactory.createElement(context, new QuotedToken("(")));
        nodes.add(new GroupView(context, ExpressionBuilder.build(context, expression)));
        nodes.add(ElementFactory.createElement(context, new QuotedToken(")")));
        nodes.add(ElementFactory.createElement(context, bracket.get(bracket.size() - 1)));
        elements.add(new LimitNode(context, nodes));
        // Returns the closing bracket's index, i + size, because the span starts at i+1.
        return i + bracket.size();
    }
}
