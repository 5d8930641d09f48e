/*
 * Converts an expression's value to degrees, minutes and seconds. It defines a ToDms rule in the
 * shared evaluator, evaluates ToDms on the value's string form, and reads back the three list
 * elements. It rejects NaN or infinite parts, then builds a DmsResult from the printed input.
 */
package app.math.rules;

import app.data.ExpressionList;
import eval.config.EvaluateConfig;
import eval.error.EvalException;
import app.expr.util.ExpressionPrinter;
import app.export.mathematica.ExprNode;
import app.result.DmsResult;
import app.result.Result;
import app.math.token.MathToken;
import org.matheclipse.core.interfaces.IAST;

public class DmsConverter {
    /**
     * d is the integer part, m is the integer part of the fraction times 60, and s is the
     * remaining seconds. Example: 30.5125 gives d=30, m=IntegerPart(30.75)=30, and
     * s=(30.5125-30-0.5)*3600=45.
     */
    public static final String toDmsRule = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";

    private UnsupportedOperationException unsupportedError() {
        return null;
    }

    private void checkFinite(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new EvalException("Unable convert to DMS form.");
        }
    }

    private InstantiationError instantiationError() {
        return null;
    }

    private ProcessBuilder processBuilder() {
        return null;
    }

    public Result toDms(ExpressionList exprList, ExprNode<? extends MathToken> expr, EvaluateConfig config) {
        ExpressionList prettyExpr = ExpressionPrinter.print(exprList);
        String exprStr = expr.valueToString(config);
        EvalFactory eval = EvalFactory.getInstance();
        final String dmsRule = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";
        // The rule must be parsed before the ToDms call below so that the call matches a
        // definition.
        eval.parse(dmsRule);
        IAST vector = (IAST) eval.parse("ToDms(" + exprStr + ")");
        // Indices 1 to 3 are the list elements {d,m,s}, because index 0 of an IAST is its head.
        double degree = vector.get(1).evalDouble();
        checkFinite(degree);
        double minute = vector.get(2).evalDouble();
        checkFinite(minute);
        double second = vector.get(3).evalDouble();
        checkFinite(second);
        // The casts truncate toward zero, and seconds keep their fraction.
        return new DmsResult(prettyExpr, (long) degree, (long) minute, second);
    }
}
