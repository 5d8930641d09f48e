/*
 * Parses an indefinite integral call into an IntegralNode: the function token drawn as an integral
 * sign, the opening bracket, the integrand group, an upright d, the variable group and the closing
 * bracket. The call's bracket is scanned from i+1 and split into integrand and variable terms,
 * with one separator skipped. Unlike the other function parsers here, it takes the function token
 * as its own argument and returns one past the closing bracket.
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
 * The indefinite integral: the integral sign, the integrand, then d and the variable. Parses: the
 * integral function, its bracket holding the integrand term, a separator and the variable term.
 */
public class IntegralNode extends GroupView {

    private IntegralNode(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    public static int parseIntegral(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, MathToken token, int i) {
        MathToken opening = tokens.get(i + 1);
        ExpressionList bracket = BracketScanner.scan(tokens, i + 1, opening.getType(), BracketToken.closingFor(opening.getType()));
        int argIndex = 1;
        ExpressionList integrand = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Skips the integrand term and the one separator after it, so the variable scan starts at
        // that term's opening.
        argIndex += integrand.size() + 1;
        ExpressionList variable = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        // the function token itself is drawn as the sign
        SymbolView sign = new SymbolView(context, token);
        sign.setType(SymbolView.Type.INTEGRAL);
        sign.setText("11");

        ArrayList<RenderNode> nodes = new ArrayList<>();
        nodes.add(sign);
        nodes.add(ElementFactory.createElement(context, opening));
        nodes.add(new GroupView(context, ExpressionBuilder.build(context, integrand)));
        // The d is a new quoted token that is not in the token list, so it has no cursor place of
        // its own in the list.
        nodes.add(ElementFactory.createElement(context, new QuotedToken("d")));
        nodes.add(new GroupView(context, ExpressionBuilder.build(context, variable)));
        nodes.add(ElementFactory.createElement(context, bracket.get(bracket.size() - 1)));
        // Example: the function at i = 2 and a 9-token span from 3 to 11 give a return of 12, the
        // token after the closing bracket.
        elements.add(new IntegralNode(context, nodes));
        // past the closing bracket: the builder continues without its own step
        return i + bracket.size() + 1;
    }
}
