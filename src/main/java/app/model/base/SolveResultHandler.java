/*
 * Base class that keeps the presenter, the typed result, a step counter and the solution currently
 * on screen. setResult clears the solution, resets the step to 0, clears the presenter's results
 * and draws step 0. Each equals press then advances the step and calls showStep again. Subclasses
 * implement showStep and call setSolution for each value they show, and convertSolution acts on
 * that value. setPresenter must run before setResult or any button handling, because every display
 * call goes through the presenter.
 */
package app.model.base;

import android.view.View;

import app.calculator.CalculatorContract;
import app.display2.MatrixEvent;
import app.solve.ui.EquationPresenter;
import eval.config.EvaluateConfig;
import app.result.ExpressionResult;
import app.result.ExpressionSum;
import app.result.FractionResult;
import app.result.Result;
import app.result.SolutionResult;
import calc.async.AbstractTask;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.io.FilterInputStream;
import java.math.MathContext;

public abstract class SolveResultHandler<T> {
    protected EquationPresenter presenter;
    protected T result;
    public NoSuchMethodError index;
    public IllegalMonitorStateException controller;
    private Result solution;
    private StringIndexOutOfBoundsException cache;
    private int depth;

    private static final String TAG = "BaseSolveResultHandler";
    /**
     * The step counter starts at 0 and only setResult resets it. The equals button pre-increments
     * it.
     */
    private Integer step = 0;

    public abstract void showStep(int step);

    public void onButtonClick(View v) {
        // A click whose id matches none of the cases is ignored.
        switch (v.getId()) {
            case R.id.btn_s_to_d:
                convertSolution();
                break;
            case R.id.btn_graph:
                presenter.exportToGraph();
                break;
            case R.id.btn_equals:
                // Pre-increment: setResult has already drawn step 0, so the first equals press
                // shows step 1.
                showStep(++step);
                break;
            case R.id.btn_clear:
                // The clear button opens the evaluation view without changing the step counter.
                showEvalResult();
                break;
        }
    }

    public final void setPresenter(EquationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The outcome depends on the kind of solution. A null solution only toggles fraction mode. A
     * SolutionResult with entries opens a MathJax view. A FractionResult is converted symbolically
     * when the conversion returns non-null. Every other case toggles fraction mode and then
     * converts or re-evaluates.
     */
    private void convertSolution() {
        CalculatorContract.Presenter calc = presenter.getPresenter();

        if (solution == null) {
            calc.getLifecycle().setFractionMode(!calc.getLifecycle().isFractionMode());
            presenter.finishSolve();
            return;
        }

        if (solution instanceof SolutionResult && !((SolutionResult) solution).getSolutions().isEmpty()) {
            calc.showMathJax((SolutionResult) solution);
            return;
        }
        if (solution instanceof FractionResult) {
            // The converted value becomes the new solution, so a second press converts it in turn.
            Result result = solution.applySymbolicMode(calc.getEngine());
            if (result != null) {
                presenter.getView().showNotice(result);
                presenter.getView().setMatrixShown(false);
                this.setSolution(result);
                return;
            }
        }

        // The toggle comes before the ExpressionSum check reads the mode, so the display uses the
        // new mode. For example, fraction mode going from false to true selects applyFractionMode.
        calc.getLifecycle().setFractionMode(!calc.getLifecycle().isFractionMode());
        presenter.finishSolve();

        if (solution instanceof ExpressionSum) {
            presenter.getView().showNotice(calc.getLifecycle().isFractionMode() ?
                    solution.applyFractionMode(calc.getEngine()) : solution.applyDefaultMode(calc.getEngine()));
            presenter.getView().setMatrixShown(false);
        } else if (solution instanceof ExpressionResult) {
            // nothing to convert
        } else {
            // The config returned by setComplexMode(true) is passed to the asynchronous evaluation
            // below.
            EvaluateConfig config = calc.getEngine().setComplexMode(true);
            AbstractTask.Callback handler = new AbstractTask.Callback() {
                @Override
                public void onSuccess(Result result) {
                    if (DebugLog.ENABLED) {
                        DebugLog.log(TAG, "onSuccess() called with: result = [" + result + "]");
                    }
                    presenter.getView().showNotice(result);
                    presenter.getView().setMatrixShown(false);
                    presenter.getView().refresh();
                    //lock input
                    presenter.getView().setFullscreen(false);
                }

                @Override
                public void onError(Exception e) {
                    presenter.getView().refresh();
                }
            };
            // Evaluation runs asynchronously. onSuccess only displays the value and does not call
            // setSolution, so the recorded solution stays the original one.
            presenter.getPresenter().evaluateWithMode(solution.getInputTerms(), handler, config);
        }
    }

    private void resetSolveState() {
        presenter.clearResults();
        presenter.getView().setMatrixShown(false);
    }

    public final T getResult() {
        return result;
    }

    /**
     * The value is both recorded for convertSolution and forwarded to the presenter; null means
     * there is no value to convert.
     */
    protected void setSolution(Result solution) {
        this.solution = solution;
        presenter.showSolution(solution);
    }

    public void setResult(T result) {
        // The old solution is cleared before the new result is stored, so convertSolution never
        // acts on a value from the previous result.
        setSolution(null);
        this.result = result;
        this.step = 0;
        resetSolveState();
        // showStep runs synchronously here. Subclass overrides that call super run their own work
        // after step 0 has been drawn.
        showStep(step);
    }

    /**
     * Only the result is dropped; the step counter and the recorded solution stay as they were.
     */
    public void clearResult() {
        this.result = null;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Package-private so that subclasses in this package can end their step sequence here. It
     * shows the matrix, clears the expression and sends EVAL_RESULT to the presenter.
     */
    void showEvalResult() {
        presenter.getView().setMatrixShown(true);
        presenter.clearExpression();
        presenter.handleMatrixEvent(MatrixEvent.EVAL_RESULT);
    }

    public int getDepth() {
        return depth;
    }

    private ClassNotFoundException createPlaceholder() {
        return null;
    }

    private FilterInputStream createStream() {
        return null;
    }

    public MathContext createMathContext() {
        return null;
    }

    public LinkageError getError() {
        return null;
    }
}
