/*
 * Parses a derivative call into a d-over-d-variable fraction followed by the parenthesised
 * expression. parseDerivative scans the call's bracket, then inside it scans the expression term
 * from position 1 and the variable term after one separator token. It builds a RowView of the
 * upper d, a bar and d plus the variable. That row is followed by views for the real brackets
 * around quoted parentheses, and one DerivativeView is appended to the caller's elements.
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

import java.util.ArrayList;

/**
 * d over d-variable, then the expression in parentheses. Parses: the derivative function, its
 * bracket holding the expression term, a separator and the variable term.
 */
public class DerivativeView extends GroupView {

    private DerivativeView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    public static int parseDerivative(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, int i) {
        MathToken opening = tokens.get(i + 1);
        ExpressionList bracket = BracketScanner.scan(tokens, i + 1, opening.getType(), BracketToken.closingFor(opening.getType()));
        int argIndex = 1;
        ExpressionList expression = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Skips the expression term and the single separator after it. Example: for the bracket
        // [open, termOpen, a, termClose, sep, termOpen, x, termClose, close], the expression span
        // has size 3, so argIndex becomes 1+3+1 = 5, the variable's term opening.
        argIndex += expression.size() + 1;
        ExpressionList variable = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        // the function token shows as the upper d
        SymbolView top = new SymbolView(context, tokens.get(i));
        top.setText("d");
        ArrayList<RenderNode> lower = ExpressionBuilder.build(context, variable);
        // The upright d is put in front of the variable's nodes, so the lower row reads d then the
        // variable.
        lower.add(0, ElementFactory.createElement(context, new QuotedToken("d")));

        ArrayList<RenderNode> rows = new ArrayList<>();
        rows.add(top);
        rows.add(ElementFactory.createHorizontalLine(context));
        rows.add(new GroupView(context, lower));
        RowView fraction = new RowView(context, rows);
        fraction.setSpacing(1);
        fraction.setMargin(1);

        ArrayList<RenderNode> nodes = new ArrayList<>();
        nodes.add(fraction);
        // The real bracket tokens keep views at both ends. The parentheses between them are new
        // quoted tokens that are not in the token list.
        nodes.add(ElementFactory.createElement(context, opening));
        nodes.add(ElementFactory.createElement(context, new QuotedToken("(")));
        nodes.add(new GroupView(context, ExpressionBuilder.build(context, expression)));
        nodes.add(ElementFactory.createElement(context, new QuotedToken(")")));
        nodes.add(ElementFactory.createElement(context, bracket.get(bracket.size() - 1)));
        elements.add(new DerivativeView(context, nodes));
        // For the function at i and a span from i+1 to i+n, this returns i+n, the index of the
        // closing bracket.
        return i + bracket.size();
    }
}
