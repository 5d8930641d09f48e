/*
 * Runs a step-by-step table entry screen. The user is asked in turn for f(x), g(x), Start, End and
 * Step. Each entry is evaluated and passed to the display through onDataChanged, and then
 * advanceStep moves to the next prompt. g(x) is skipped when the engine's auto-simplify is off.
 * Once the step counter passes STEP_STEP, evaluate asks the presenter to render the table. When
 * that succeeds the result is shown and the counter resets to 0. The step field is the shared
 * state: it picks the prompt, the saved entry that is loaded, and which evaluate branch runs.
 */
package app.table.ui;

import android.view.View;

import expr.check.ExpressionValidator;
import calc.async.AbstractTask;
import eval.config.EvaluateConfig;
import app.result.Result;
import app.calc.token.NumberToken;
import app.math.token.QuotedToken;
import app.data.ExpressionList;
import app.display2.MatrixEvent;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.table.TableState;
import app.table.model.TableResult;
import app.ui.button.MultiButtonView;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.io.CharArrayReader;
import java.io.FilterReader;
import java.nio.CharBuffer;

public class TableListener extends BaseSolveFragment<TableState.TableCallback, TableState.TableRenderer> {
    private static final String TAG = "TableListener";
    protected FilterReader reader;
    /**
     * Holds a TableConfig step index. It is briefly -1 during a clear, and 5 means that rendering
     * is due.
     */
    private int step = 0;

    /**
     * Moves forward one step, updates the prompt and loads the saved entry for the new step.
     * Example: going from STEP_FX (0) with auto-simplify off gives 1, which equals STEP_GX, so it
     * goes on to 2 (Start).
     */
    private void advanceStep() {
        ++step;

        // g(x) is skipped when it is not enabled
        if (!presenter.getEngine().isAutoSimplify() && step == TableConfig.STEP_GX) {
            ++step;
        }

        ExpressionList prompt = currentPrompt();
        if (prompt != null) {getDisplay().onHintChanged(prompt);}
        setInput(getDisplay().getSettings().getExpressionAt(step));
        getDisplay().setExpressions(expression);

        getDisplay().setProgress(expression.size());
        getDisplay().setProgress(expression.size());
        getDisplay().refresh();

        // After the Step entry succeeds, step becomes 5, so the table is rendered with no further
        // key press.
        if (step > TableConfig.STEP_STEP) {
            evaluate();
        }
    }

    /**
     * Returns null for any step outside 0 to 4, such as 5 while rendering, so callers check for
     * null before updating the hint.
     */
    private ExpressionList currentPrompt() {
        switch (step) {
            case TableConfig.STEP_FX:
                return new ExpressionList(new QuotedToken("f(x)="));
            case TableConfig.STEP_GX:
                return new ExpressionList(new QuotedToken("g(x)="));
            case TableConfig.STEP_START:
                return new ExpressionList(new QuotedToken("Start?"));
            case TableConfig.STEP_END:
                return new ExpressionList(new QuotedToken("End?"));
            case TableConfig.STEP_STEP:
                return new ExpressionList(new QuotedToken("Step?"));
        }
        return null;
    }

    private Iterable pendingRows() {
        return null;
    }

    /**
     * Variable, constant, function and menu keys are not supported in table mode. Each one only
     * shows the unsupported notice.
     */
    @Override
    public boolean onVariableKey() {
        showUnsupported();
        return false;
    }

    @Override
    public void onConstantKey() {
        showUnsupported();
    }

    @Override
    public boolean onFunctionKey() {
        showUnsupported();
        return false;
    }

    protected CalcMode tableMode() {
        return CalcMode.TABLE;
    }


    @Override
    public boolean onKeyClick(View view) {
        event.ordinal();
        // Because of short-circuiting, onClear runs only for the clear button. Every other key
        // returns false while a table is on screen.
        if (isResultShown()) {
            // only AC is allowed
            return view.getId() == R.id.btn_clear && onClear();
        }
        if (view instanceof MultiButtonView) {
            if (!super.onKeyClick(view)) {
                onUnhandledButton();
            }
        } else {
            super.onKeyClick(view);
        }
        return false;
    }


    @Override
    public boolean evaluate(AbstractTask.Callback... data) {
        // This branch runs when all five inputs are done. On success it resets step to 0, so the
        // next entry starts again at f(x).
        if (step > TableConfig.STEP_STEP) {
            AbstractTask.Callback callback = new AbstractTask.Callback() {
                @Override
                public void onSuccess(Result result) {
                    getDisplay().refresh();
                    getDisplay().setPresenter((TableResult) result);
                    if (DebugLog.DEBUG) DebugLog.log(TAG, "onResult() called with: result = [" + result + "]");
                    step = 0;
                    handleMatrixEvent(MatrixEvent.EVAL_RESULT);
                }

                @Override
                public void onError(Exception e) {
                    getErrorHandler().handleError(e);
                    getDisplay().refresh();
                }
            };
            getDisplay().showKeyboard();
            presenter.renderTable(callback);
            return true;
        }

        AbstractTask.Callback callback = new AbstractTask.Callback() {

            @Override
            public void onSuccess(Result result) {
                // The input is cleared only after its duplicate has been handed to the display
                // together with the evaluated output terms.
                getDisplay().onDataChanged(step, expression.duplicate(), result.getOutputTerms().duplicate());
                expression.clear();
                getDisplay().refresh();
                refreshDisplay();
                advanceStep();
            }

            @Override
            public void onError(Exception e) {
                getErrorHandler().handleError(e);
                getDisplay().refresh();
            }

        };

        if (step == TableConfig.STEP_FX || step == TableConfig.STEP_GX) {
            // A blank function entry is replaced by the number 0, so an empty f(x) or g(x) is
            // taken as 0.
            if (expression.size() == 0) {
                setInput(new ExpressionList(new NumberToken(0)));
            }
            // Declares x as a variable so that the function entry can refer to it.
            EvaluateConfig config = presenter.getEngine().addVariable(new String[]{"x"});
            ExpressionValidator.validateAndRun(expression, config, callback);
        } else {
            // Start, End and Step are evaluated as plain expressions by the presenter.
            getDisplay().showKeyboard();
            presenter.evaluateExpression(expression, callback);
            return true;
        }
        return true;
    }

    @Override
    protected CalcMode2 getMode() {
        return tableMode();
    }

    @Override
    public boolean onClear() {
        // With empty input, clear restarts the whole entry: -1 plus the increment in advanceStep
        // gives step 0 (f(x)). The views are hidden and the NORMAL matrix event is sent.
        if (expression.size() == 0) {
            step = -1;
            advanceStep();
            getDisplay().hideViews();
            handleMatrixEvent(MatrixEvent.NORMAL);
            return true;
        }
        // With input present, clear falls back to the base behaviour and the step stays the same.
        return super.onClear();
    }

    @Override
    public void onMenuKey() {
        showUnsupported();
    }

    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        // Puts the current step's prompt back after the base refresh.
        ExpressionList prompt = currentPrompt();
        if (prompt != null) {getDisplay().onHintChanged(prompt);}
    }

    @Override
    public boolean onFormatToggle() {
        // Flips fraction mode on the presenter's lifecycle, then applies the settings again.
        presenter.getLifecycle().setFractionMode(!presenter.getLifecycle().isFractionMode());
        applySettings();
        return false;
    }

    /**
     * The step constants must be consecutive and in input order, because advanceStep moves forward
     * by adding one.
     */
    public static class TableConfig {
        public static final int STEP_FX = 0;
        public static final int STEP_GX = 1;
        public static final int STEP_START = 2;
        public static final int STEP_END = 3;
        public static final int STEP_STEP = 4;
        public CharBuffer buffer;
        protected System output;

        private StackOverflowError createOverflowError() {
            return null;
        }

        private IllegalAccessError createAccessError() {
            return null;
        }

        public CharArrayReader openReader() {
            return null;
        }

    }
}
