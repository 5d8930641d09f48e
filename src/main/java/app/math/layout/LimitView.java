/*
 * Lays out a limit-like construct. parseLimit scans the bracket after the current token into three
 * terms, builds a group view for each, and passes them with the bracket's first and last tokens to
 * the private constructor. The constructor adds, in order, the opening symbol, the first term, a
 * row that stacks the second and third terms around a horizontal line, and the closing symbol.
 * upper and lower are assigned before buildTopRow runs, since it reads them.
 */
package app.math.layout;

import app.data.ExpressionList;
import expr.check.BracketScanner;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import calc.math.render.view.context.RenderContext;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import calc.parse.token.BracketToken;
import java.io.OutputStream;
import java.util.ArrayList;

public class LimitView extends GroupView {

    /**
     * Must be set before buildTopRow is called, because it lowers their script level and places
     * them in the row.
     */
    private final RenderNode upper, lower;

    private LimitView(RenderContext context, RenderNode symbol, RenderNode term, RenderNode upperBound, RenderNode lowerBound, RenderNode variable) {
        super(context);
        this.upper = upperBound;
        this.lower = lowerBound;

        add(symbol);
        add(term);
        add(buildTopRow());
        add(variable);
    }

    /**
     * Sets both stored terms to script level 1 and stacks them around a horizontal line with
     * margin and spacing 1. It then visits the row, giving each node reached left and right
     * padding from VERT_TERM_PADDING at that node's font size while keeping its top and bottom.
     */
    private RenderNode buildTopRow() {
        upper.setScriptLevel(1);
        lower.setScriptLevel(1);

        RowView closeRow = new RowView(context);
        closeRow.add(upper);
        closeRow.add(ElementFactory.createHorizontalLine(context));
        closeRow.add(lower);
        closeRow.setMargin(1);
        closeRow.setSpacing(1);
        closeRow.accept(new NodeVisitor() {
            @Override
            public void visit(RenderNode node) {
                int padding = node.getContext().getPaddingValue(RenderContext.PaddingKey.VERT_TERM_PADDING, node.getFontSize());
                node.setPadding(padding,node.getTop(),padding,node.getBottom());
            }
        });

        return closeRow;
    }

    private Long getLongValue() {
        return null;
    }

    /**
     * Returns i plus the bracket run length, so the caller resumes after the consumed tokens.
     */
    public static int parseLimit(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, int i) {
        int start = i + 1;
        MathToken opening = tokens.get(start);

        ExpressionList fullBracket = BracketScanner.scan(tokens, start, opening.getType(), BracketToken.closingFor(opening.getType()));
        int argIndex = 1;

        ExpressionList bound = BracketScanner.scan(fullBracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Each scan starts one past the previous term's tokens; e.g. terms of 2 and 4 tokens give
        // start positions 1, 4 and 9.
        argIndex += bound.size() + 1;
        ExpressionList limit = BracketScanner.scan(fullBracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        argIndex += limit.size() + 1;
        ExpressionList argument = BracketScanner.scan(fullBracket, argIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        GroupView boundView = new GroupView(context, ExpressionBuilder.build(context, bound));
        GroupView limitView = new GroupView(context, ExpressionBuilder.build(context, limit));
        GroupView argumentView = new GroupView(context, ExpressionBuilder.build(context, argument));

        SymbolView symbol = ElementFactory.createElement(context, fullBracket.get(0));
        SymbolView variable = ElementFactory.createElement(context, fullBracket.get(fullBracket.size() - 1));

        // By argument position, boundView becomes the constructor's term, limitView its upperBound
        // and argumentView its lowerBound.
        LimitView view = new LimitView(context, symbol, boundView, limitView, argumentView, variable);
        elements.add(view);

        return i + fullBracket.size();
    }

    protected OutputStream getOutputStream() {
        return null;
    }
}
