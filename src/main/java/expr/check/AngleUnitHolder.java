/*
 * Static pass-throughs: format of a token list goes to ExpressionPrinter.print, while format of an
 * IExpr and parse go to ExpressionReader, so each method behaves exactly as its target does.
 */
package expr.check;

import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import eval.config.EvaluateConfig;

import org.matheclipse.core.interfaces.IExpr;

/**
 * The token/engine-text conversions under the names most callers use; they are those of
 * {@link ExpressionPrinter} and {@link ExpressionReader}.
 */
public class AngleUnitHolder {

    /**
     * Private, so the class is used only through its static methods.
     */
    private AngleUnitHolder() {
    }

    /**
     * Engine text of the tokens; a null config prints with the default config.
     */
    public static String format(ExpressionList list, EvaluateConfig config) {
        return ExpressionPrinter.print(list, config);
    }

    /**
     * Tokens that show an engine expression.
     */
    public static ExpressionList format(IExpr expr) {
        return ExpressionReader.fromExpr(expr);
    }

    /**
     * Tokens of engine text.
     */
    public static ExpressionList parse(String text) {
        return ExpressionReader.fromText(text);
    }
}
