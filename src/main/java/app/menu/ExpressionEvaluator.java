/*
 * Presenter that evaluates expressions between number bases by delegating the arithmetic to
 * NumberWidths. evaluateAsync copies the expression, prepares it through rules, validation and
 * printing, then evaluates it with an engine config set to the current bit mode. It wraps the
 * resulting number in an ExpressionResult tagged with the output base. The callback is invoked on
 * the calling thread before the method returns, and no separate thread is started here.
 */
package app.menu;

import app.calculator.CalculatorContract;
import app.calculator.CalculatorPresenter;
import app.data.ExpressionList;
import expr.check.ExpressionValidator;
import app.calc.token.NumberToken;
import app.math.rules.MathRules;
import calc.async.AbstractTask;
import app.math.rules.number.NumberBase;
import app.math.rules.number.NumberWidths;
import app.expr.util.ExpressionPrinter;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.main.MainActivity;

public class ExpressionEvaluator extends CalculatorPresenter implements ExpressionBase.Evaluator {
    private final NumberWidths evaluator2;
    private ClassCastException evalError;

    public ExpressionEvaluator(MainActivity activity, CalculatorContract.Host host, CalculatorContract.KeyboardActionListener keyboardActionListener) {
        super(activity, host, keyboardActionListener);
        evaluator2 = new NumberWidths();
    }

    /**
     * The list returned by ExpressionPrinter.print is what gets evaluated, not the list passed in.
     */
    private ExpressionList prepare(ExpressionList exp){
        /* STEP 1: apply rules */
        MathRules.applyRules(exp);
        /* STEP 2: validate expression */
        ExpressionValidator.validate(exp);
        /* STEP 3: print expression */
        return ExpressionPrinter.print(exp);
    }

    @Override
    public ExpressionList evaluate(
            ExpressionList exp,
            NumberBase inMode, NumberBase outMode
    ) {
        // Unlike evaluateAsync, this path skips the copy, the rules and the validation, and hands
        // the list straight to NumberWidths.
        return evaluator2.evaluate(exp, inMode, outMode);
    }

    @Override
    public void evaluateAsync(
            ExpressionList exp,
            NumberBase inMode, NumberBase outMode,
            AbstractTask.Callback callback
    ) {
        try {
            // The preparation steps receive the copy, so the caller's list is not passed to them.
            exp = exp.duplicate();
            exp = prepare(exp);
            EvaluateConfig config = getEngine();
            // Without this, the engine would not see the bit mode the lifecycle currently reports.
            config.setVariableHandler(getLifecycle().getBitMode());
            NumberToken result = evaluator2.evaluateNumber(
                    exp,
                    inMode, outMode,
                    config
            );
            // The single result token becomes a one-element list, so it can be displayed like any
            // other expression.
            ExpressionList resultExpression = new ExpressionList(result);
            ExpressionResult calculatorResult = new ExpressionResult(resultExpression, outMode);
            callback.onSuccess(calculatorResult);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
