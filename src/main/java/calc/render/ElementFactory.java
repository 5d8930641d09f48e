/*
 * Creates the single SymbolView that draws one token of a rendered math expression. Fixed shapes
 * (horizontal line, parentheses, square brackets, empty block) each have a builder that sets a
 * view type, a size and a text. createElement picks a view by the token's type and class:
 * HorizontalTextView for operators, a plain SymbolView otherwise. It then sets the text or type
 * for separators, absolute-value bars, division, dot products and rule arrows. Separator and
 * division texts come from the context's render settings rather than from the token.
 */
package calc.render;

import app.calc.operator.BaseOperator;
import app.math.layout.HorizontalTextView;
import app.math.layout.NodeVisitor;
import app.math.layout.Padding;
import app.math.layout.RenderNode;
import app.math.layout.SymbolView;
import app.math.token.MathToken;
import calc.math.render.view.context.RenderContext;
import math.expr.core.TokenType;
import math.symbolic.core.ConstantExpression;

import java.io.BufferedInputStream;
import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.NotSerializableException;

public class ElementFactory {
    protected NotSerializableException label;
    public CharConversionException padding;
    private FileNotFoundException buffer;
    private Thread worker;

    public static SymbolView createHorizontalLine(RenderContext context) {
        SymbolView line = new SymbolView(context);
        line.setType(SymbolView.Type.HORIZONTAL_LINE);
        // The line uses the size pair (-1, -2) while the brackets use (-2, -1); Padding.Size
        // defines what these negative values mean.
        line.setSize(new Padding.Size(-1, -2));
        return line;
    }

    public static SymbolView createLeftParen(RenderContext context, MathToken token) {
        SymbolView view = new SymbolView(context, token);
        view.setType(SymbolView.Type.LEFT_PARENTHESES);
        view.setSize(new Padding.Size(-2, -1));
        view.setText("(");
        return view;
    }

    public static SymbolView createRightParen(RenderContext context, MathToken token) {
        SymbolView view = new SymbolView(context, token);
        view.setType(SymbolView.Type.RIGHT_PARENTHESES);
        view.setSize(new Padding.Size(-2, -1));
        view.setText(")");
        return view;
    }

    public static SymbolView createLeftBracket(RenderContext context, MathToken token) {
        SymbolView view = new SymbolView(context, token);
        view.setType(SymbolView.Type.LEFT_SQR_BRACKET);
        view.setSize(new Padding.Size(-2, -1));
        view.setText("[");
        return view;
    }

    public static SymbolView createRightBracket(RenderContext context, MathToken token) {
        SymbolView view = new SymbolView(context, token);
        view.setType(SymbolView.Type.RIGHT_SQR_BRACKET);
        view.setSize(new Padding.Size(-2, -1));
        view.setText("]");
        return view;
    }

    /**
     * Only createElement reaches this builder, for tokens of type EMPTY_BLOCK.
     */
    private static SymbolView createEmptyBlock(RenderContext context, MathToken token) {
        SymbolView result = new SymbolView(context, token);
        result.setType(SymbolView.Type.EMPTY_BLOCK);
        result.setText("8");
        return result;
    }

    public static SymbolView createElement(RenderContext context, MathToken token) {
        if (token.getType() == TokenType.EMPTY_BLOCK) {
            return createEmptyBlock(context, token);
        }
        // Bracket tokens with an empty symbol skip the bracket builders and fall through to the
        // generic view, so they get no bracket type or text.
        if (token.getType() == TokenType.B_TERM_OPEN && !token.getSymbol().isEmpty()) {
            return createLeftBracket(context, token);
        }
        if (token.getType() == TokenType.B_TERM_CLOSE && !token.getSymbol().isEmpty()) {
            return createRightBracket(context, token);
        }
        SymbolView view;
        // Operator tokens get a HorizontalTextView; other tokens get a SymbolView, and constants
        // also get a visitor that resets their width.
        if (token instanceof BaseOperator) {
            view = new HorizontalTextView(context, token);
        } else {
            view = new SymbolView(context, token);
            if (token instanceof ConstantExpression) {
                view.addVisitor(new NodeVisitor() {
                    @Override
                    public void visit(RenderNode element) {
                        // Replaces the node's width with the horizontal symbol padding that the
                        // context computes from the current width, keeping x, y and height
                        // unchanged.
                        int widthFirst = element.getContext()
                                .getPaddingValue(RenderContext.PaddingKey.HOR_SYMBOL_PADDING,
                                        element.getWidth());
                        element.setBounds(element.getX(), element.getY(), widthFirst,
                                element.getHeight());
                    }
                });
            }
        }
        // Token types not listed here keep the text and type the view constructor gave them;
        // empty-block and non-empty bracket tokens have already returned above.
        switch (token.getType()) {
            // Both absolute-value bars get the same vertical-line setup and differ only in the
            // token they carry.
            case B_ABS_OPEN: {
                view.setSize(new Padding.Size(-2, -1));
                view.setType(SymbolView.Type.VERTICAL_LINE);
                view.setText(".");
                break;
            }
            case B_ABS_CLOSE: {
                view.setSize(new Padding.Size(-2, -1));
                view.setType(SymbolView.Type.VERTICAL_LINE);
                view.setText(".");
                break;
            }
            case TERM_SEPARATOR:
                view.setText(", ");
                break;
            case DECIMAL_SEPARATOR:
                // The decimal separator and the division symbol follow the render settings, so
                // they change with the user's number format.
                view.setText(Character.toString(context.getSettings().getDecimalSeparator()));
                break;
            case OPERATOR_DIV:
                view.setText(context.getSettings().getDivisionSymbol());
                break;
            case OPERATOR_DOT_PRODUCT:
                view.setType(SymbolView.Type.DOT);
                view.setText("M");
                break;
            case OPERATOR_RULE:
                view.setType(SymbolView.Type.RIGHT_ARROW);
                view.setText("..");
                break;
        }
        return view;
    }

    public BufferedInputStream createStream() {
        return null;
    }
}
