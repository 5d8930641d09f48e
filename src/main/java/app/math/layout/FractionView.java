/*
 * Parses a fraction span into a FractionView: empty views for the opening and closing fraction
 * brackets around a RowView of numerator group, bar and denominator group. parseFraction scans the
 * whole span starting at the opening token itself. It then scans the numerator term from position
 * 1, skips one operator token if one is there, and scans the denominator term.
 */
package app.math.layout;

import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;
import calc.render.ElementFactory;
import calc.render.ExpressionBuilder;
import expr.check.BracketScanner;
import math.expr.core.TokenType;

import java.util.ArrayList;

/**
 * Numerator over a bar over denominator. Parses: fraction open, numerator term, the fraction
 * operator, denominator term, fraction close.
 */
public class FractionView extends GroupView {

    private FractionView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    public static int parseFraction(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, int i) {
        // The scan starts at i itself, because here the first token is the fraction opening rather
        // than a function name.
        ExpressionList bracket = BracketScanner.scan(tokens, i, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        int index = 1;
        ExpressionList numerator = BracketScanner.scan(bracket, index, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        index += numerator.size();
        // the fraction operator between the terms has no view
        if (index < bracket.size() && bracket.get(index).getType() != TokenType.B_TERM_OPEN) {
            // If the token after the numerator is already a term opening, nothing is skipped. The
            // size check keeps the index from passing the span end.
            index++;
        }
        ExpressionList denominator = BracketScanner.scan(bracket, index, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        ArrayList<RenderNode> rows = new ArrayList<>();
        rows.add(new GroupView(context, ExpressionBuilder.build(context, numerator)));
        rows.add(ElementFactory.createHorizontalLine(context));
        rows.add(new GroupView(context, ExpressionBuilder.build(context, denominator)));
        RowView row = new RowView(context, rows);
        row.setSpacing(1);
        row.setMargin(1);

        // the fraction brackets are kept as empty views so the cursor finds both ends
        ArrayList<RenderNode> nodes = new ArrayList<>();
        nodes.add(ElementFactory.createElement(context, bracket.get(0)));
        nodes.add(row);
        nodes.add(ElementFactory.createElement(context, bracket.get(bracket.size() - 1)));
        // The return below is i + size - 1 because the span begins at i. For example, a 7-token
        // span starting at i = 4 ends at 10.
        elements.add(new FractionView(context, nodes));

        // index of the closing token
        return i + bracket.size() - 1;
    }
}
