/*
 * Defines the contract between the calculator screen and its logic: Host is the view side,
 * Presenter turns input into evaluations, dialogs and activity launches, and
 * KeyboardActionListener is the on-screen input display. CalculatorPresenter implements Presenter
 * and, both on construction and in setHost, passes itself to Host.setPresenter and
 * KeyboardActionListener.setPresenter, so both sides call back into one presenter. Data flows from
 * keys and parsed text into the display, through evaluation tasks, and back to the Host as
 * expressions or error entries.
 */
package app.calculator;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.view.KeyEvent;
import android.view.View;

import app.binding.KeyClickListener;
import app.config2.FormatOptions;
import app.data.ExpressionList;
import app.display2.DisplayOptions;
import app.graph.function.GraphFunction;
import app.keyboard.KeyboardController;
import app.mode.CalcMode2;
import app.result.Result;
import app.result.SolutionResult;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import c.s.editor.EditorView;
import c.s.editor.OnActionListener;
import calc.async.AbstractTask;
import eval.config.EvaluateConfig;
import stat.model.StatModel;
import stat.model.StatSettings;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;

public abstract class CalculatorContract {
    /**
     * Each of the four accessors below returns null.
     */
    protected LinkageError getError() {
        return null;
    }

    public StrictMath getMath() {
        return null;
    }

    protected ByteArrayOutputStream createBuffer() {
        return null;
    }

    protected DataOutputStream createOutput() {
        return null;
    }

    public DataOutputStream output;
    public BufferedInputStream input;
    public ClassCastException lastError;

    /**
     * The presenter drives it with setExpressions, setProgress, showKeyboard before each
     * evaluation, openHelp on start and showLegacyEntries for error text.
     */
    public interface Host extends OnActionListener {
        /**
         * CalculatorPresenter passes the size of the expression list being shown.
         */
        void setProgress(int progress);

        void setFullscreen(boolean b);

        void setTitle(String title);

        void setTitleRes(int resId);

        void setSubtitle(String subtitle);

        void setOptions(DisplayOptions options);

        void setExpressions(ExpressionList expressions);

        void showNotice(Result result);

        void setPresenter(Presenter evaluatorView);

        /**
         * CalculatorPresenter resets and invalidates the returned editor after a TokenException.
         */
        EditorView getPresenterLifecycle();

        void hideKeyboard();

        void showKeyboard();

        void refresh();

        void hideProgress();

        void finish();

        @Deprecated
        void showLegacyEntries(ExpressionList expressions);

        boolean isReady();

        void showFragment(Result fragment);

        int getOrientation();

        void openHelp();
    }

    /**
     * In CalculatorPresenter, a new evaluation cancels the previous task first.
     */
    public interface Presenter {
        void showPanel(CalcMode2 mode);

        void showResult(ExpressionList expressions);

        /**
         * The factory decides what is computed, such as plain evaluation or root solving, while
         * the config is read fresh from settings.
         */
        void evaluateWithFactory(ExpressionList expressions, AbstractTask.TaskFactory
                evaluatorFactory, AbstractTask.Callback callback);

        void evaluateExpression(ExpressionList expressions, AbstractTask.Callback callback);

        void evaluateWithMode(ExpressionList expressions, AbstractTask.Callback callback, EvaluateConfig mode);

        void showMathJax(SolutionResult solutionResult);

        void openConstant(AbstractTask.Callback callback);

        String formatString(int resId, Object... args);

        void openActivity(Class<? extends Activity> clazz);

        /**
         * mimeType is matched case-insensitively against LaTeX and JSON; any other value, or null,
         * is read as plain text.
         */
        void parseInput(String raw, String mimeType);

        void handleException(Exception e);

        /**
         * Returns a user message for any exception, including null.
         */
        String describeError(Exception e);

        void exportGraph(List<GraphFunction> graphFunctions, String title);

        void showMenu(String[] items, AbstractTask.Callback callback, View view);

        /**
         * Returns true only when the key has a binding; the keys themselves are appended on
         * key-up.
         */
        boolean handleKeyDown(int keyCode, KeyEvent keyEvent);

        void attachFragment(android.support.v4.app.DialogFragment fragment);

        Host getHost();

        String[] loadStringArray(int resId);

        void setHost(Host host);

        KeyboardActionListener getDisplay();

        void openEditor(AbstractTask.Callback callback);

        void showDecimalFormat(ExpressionList expression);

        void evaluateBuilder(ExpressionList expressions, AbstractTask.Callback callback);

        boolean handleKeyUp(int keyCode, KeyEvent event);

        /**
         * Reloads the config from settings on every call.
         */
        EvaluateConfig getEngine();

        void start();

        FormatOptions getLifecycle();

        void openSettings();

        android.support.v7.app.AppCompatActivity getActivity();

        void openDocument();

        void openUnitConverter();

        boolean isDisplayEnabled();

        /**
         * The STAT model (regression type) that the STAT display reads; 1-VAR until set.
         */
        MutableLiveData<StatModel> getResult();

        /**
         * The STAT frequency setting: whether the data table has a frequency column.
         */
        StatSettings getSettings();
    }

    /**
     * getDefaultState may return null, so callers check it before use.
     */
    public interface KeyboardActionListener {
        void clearDisplay();

        /**
         * Receives one call per bound key id when a hardware key is released.
         */
        void appendKey(int key);

        KeyboardController getDisplayState();

        void setDefaultState(KeyboardController textEditorState);

        void setState(KeyboardController state);

        void setExpressions(ExpressionList expressions);

        KeyboardController getDefaultState();

        void setPresenter(Presenter activityPresenter);

        void setPagerListener(MultiButtonView pagerListener);

        void setViewport(ButtonKey viewport);

        boolean isEditing();

        void setKeypad(KeyClickListener keypad);

        void setScale(float scale);

        void attachPager(MultiButtonView pager, boolean attach);
    }
}
