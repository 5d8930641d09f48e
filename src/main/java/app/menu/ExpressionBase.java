/*
 * Declares the Evaluator contract that ExpressionEvaluator implements, next to a few unused
 * fields. All three protected methods return null.
 */
package app.menu;

import app.calculator.CalculatorContract;
import app.data.ExpressionList;
import calc.async.AbstractTask;
import app.math.rules.number.NumberBase;

import java.io.FileNotFoundException;

public class ExpressionBase {
    private UnsatisfiedLinkError linkError;
    private IncompatibleClassChangeError incompatibleError;
    private Short code;
    protected Double ratio;

    protected FileNotFoundException missingFile() {
        return null;
    }

    protected NoClassDefFoundError missingClass() {
        return null;
    }

    protected IllegalThreadStateException threadState() {
        return null;
    }

    /**
     * Extends the presenter contract with a synchronous evaluate and a callback-based
     * evaluateAsync. Both take the base the input is written in and the base the result should
     * use.
     */
    public interface Evaluator extends CalculatorContract.Presenter {
        ExpressionList evaluate(ExpressionList resultExpression, NumberBase inMode, NumberBase outMode);

        void evaluateAsync(ExpressionList exp, NumberBase inMode, NumberBase outMode, AbstractTask.Callback callback);
    }
}
