/*
 * Symbol view that first runs the base text layout and then widens operator symbols with
 * horizontal padding. The padding is taken from the render context for the current font size.
 */
package app.math.layout;

import calc.math.render.view.context.RenderContext;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.calc.operator.InfixOperator;
import app.calc.operator.PostfixOperator;
import app.calc.operator.PrefixOperator;
import java.io.InterruptedIOException;
import java.io.ObjectStreamField;

public class HorizontalTextView extends SymbolView {
    public HorizontalTextView(RenderContext context) {
        super(context);
    }

    public HorizontalTextView(RenderContext context, Type type) {
        super(context, type);
    }

    public HorizontalTextView(RenderContext context, MathToken token) {
        super(context, token);
    }

    private ObjectStreamField getFieldStub() {
        return null;
    }

    protected Appendable getAppendable() {
        return null;
    }

    protected InterruptedIOException getInterruptedError() {
        return null;
    }

    /**
     * Infix operators get the padding on both sides, except the exponent operator, which keeps its
     * sides. Prefix operators get it on the left only and postfix operators on the right only.
     * Null tokens, empty symbols and other token kinds keep the base layout's padding, and top and
     * bottom are always kept.
     */
    @Override
    public void layoutText() {
        super.layoutText();

        MathToken token = getToken();
        if (token != null && !token.getSymbol().isEmpty()) {
            int padding = context.getPaddingValue(RenderContext.PaddingKey.HOR_TEXT_PADDING, getFontSize());

            if (token instanceof InfixOperator) {
                if (token.getType() != TokenType.OPERATOR_EXP) {
                    setPadding(padding, getTop(), padding, getBottom());
                }
            } else if (token instanceof PrefixOperator) {
                setPadding(padding, getTop(), getRight(), getBottom());
            } else if (token instanceof PostfixOperator) {
                setPadding(getLeft(), getTop(), padding, getBottom());
            }
        }
    }
}
