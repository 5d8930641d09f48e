/*
 * Parses a log call into a LogNode: "log", the opening bracket, the base as a small group lowered
 * by half its height, then the argument in quoted parentheses and the closing bracket. The bracket
 * is scanned from i+1 and split into base and argument terms, with one separator skipped. The
 * lowering works through a visitor that sets verticalShift after the base is laid out; the
 * enclosing GroupView then reads that shift when it places the base.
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
 * log with its base as a lowered small group, then the argument in parentheses. Parses: the log
 * function, its bracket holding the base term, a separator and the argument term.
 */
public class LogNode extends GroupView {

    private LogNode(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    public static int parseLog(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, MathToken token, int i) {
        MathToken opening = tokens.get(i + 1);
        ExpressionList bracket = BracketScanner.scan(tokens, i + 1, opening.getType(), BracketToken.closingFor(opening.getType()));
        int argIndex = 1;
        ExpressionList base = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        argIndex += base.size() + 1;
        ExpressionList argument = BracketScanner.scan(bracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        SymbolView name = new SymbolView(context, token);
        name.setText("log");

        GroupView baseView = new GroupView(context, ExpressionBuilder.build(context, base));
        baseView.setScriptLevel(3);
        // lowered by half its height
        baseView.addVisitor(new NodeVisitor() {
            @Override
            public void visit(RenderNode node) {
                // Runs after each layout of the base, so the shift tracks its measured height.
                // GroupView.measure adds the shift to the base's top: a height of 12 moves it down
                // by 6.
                node.verticalShift = node.getHeight() / 2;
            }
        });

        ArrayList<RenderNode> nodes = new ArrayList<>();
        nodes.add(name);
        nodes.add(ElementFactory.createElement(context, opening));
        // The base has no alignment, so the baseline placement that applies verticalShift is the
        // one used.
        nodes.add(baseView);
        nodes.add(ElementFactory.createElement(context, new QuotedToken("(")));
        nodes.add(new GroupView(context, ExpressionBuilder.build(context, argument)));
        nodes.add(ElementFactory.createElement(context, new QuotedToken(")")));
        nodes.add(ElementFactory.createElement(context, bracket.get(bracket.size() - 1)));
        elements.add(new LogNode(context, nodes));
        // Returns the closing bracket's index, i + size.
        return i + bracket.size();
    }
}
