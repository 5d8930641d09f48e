/*
 * Draws a repeating decimal as a row of a horizontal line followed by the repeated digits. The
 * digits are parsed from a bracket that begins at the current token.
 */
package app.math.layout;

import app.data.ExpressionList;
import expr.check.BracketScanner;
import calc.render.ExpressionBuilder;
import calc.math.render.view.context.RenderContext;
import math.expr.core.TokenType;
import java.io.FileNotFoundException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class RepeatingDecimalView extends RowView {

    public UnsupportedEncodingException error;

    private RepeatingDecimalView(RenderContext context, ArrayList<RenderNode> nodes) {
        super(context, nodes);
    }

    /**
     * The scan starts at i itself, so the returned i + size - 1 is the index of the closing
     * delimiter; e.g. i = 3 with a 5-token bracket returns 7.
     */
    public static int parseRepeatingDecimal(RenderContext context, ExpressionList tokens, ArrayList<RenderNode> elements, int i) {
        ExpressionList bracket = BracketScanner.scan(tokens, i, TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);

        SymbolView hLine = new SymbolView(context);
        hLine.setSize(new Padding.Size(-1,-2));
        hLine.setType(SymbolView.Type.HORIZONTAL_LINE);

        ArrayList<RenderNode> nodes = new ArrayList<>();
        nodes.add(hLine);
        // The slice drops both delimiters, so only the enclosed tokens become the digit group.
        nodes.add(new GroupView(context, ExpressionBuilder.build(context, bracket.slice(1,bracket.size()-1))));

        RepeatingDecimalView view = new RepeatingDecimalView(context, nodes);
        view.setSpacing(1);

        elements.add(view);

        return i + bracket.size() - 1;
    }

    public InvalidObjectException getInvalidError() {
        return null;
    }

    protected NotActiveException getNotActiveError() {
        return null;
    }

    protected FileNotFoundException getNotFoundError() {
        return null;
    }
}
