/*
 * Gives an evaluation its way back into the keyboard. The host, the error handler and the
 * evaluation options come out of it, and a finished result goes in through onResultReady,
 * saveResult and applyResult.
 */
package app.calculator.keyboard;

import app.calculator.CalculatorContract;
import app.keyboard.KeyboardController;
import app.result.Result;
import eval.config.EvaluateConfig;

/**
 * The side of a keyboard controller that an evaluation reports back to (ResultCallback).
 */
public interface KeyboardHost {
    CalculatorContract.Host getHost();

    /**
     * The result is kept as the one shown.
     */
    void onResultReady(Result result);

    /**
     * The input and result are written to the mode's history.
     */
    void saveResult(Result result);

    /**
     * The result becomes Ans (the former Ans becomes PreAns).
     */
    void applyResult(Result result);

    KeyboardController.ErrorHandler getErrorHandler();

    /**
     * The options the mode evaluates with (the settings, complex on in COMPLEX).
     */
    EvaluateConfig getEvalOptions();
}
