/*
 * Carries out the calculator's Presenter contract: it reads the evaluation config from settings,
 * runs evaluations as one cancellable DelayedTask at a time, and reports results and errors back
 * through the Host and the keyboard display. Key events are mapped through KeyBindings and
 * appended to the display, and parsed text goes to both the display and the Host. Other methods
 * open dialogs and activities, logging some of them with analytics. The constructor finishes its
 * own setup before registering with Host and display, and the STAT model and settings are shared
 * through getResult and getSettings.
 */
package app.calculator;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.calc.token.NumberToken;
import app.config2.AppSettings;
import app.config2.FormatOptions;
import app.core2.ConstantsFragment;
import app.core2.ConverterFragment;
import app.currency.errors.ConversionErrors;
import app.currency.errors.ConversionException;
import app.data.ExpressionList;
import app.keyboard.KeyboardController;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.mode.CalcMode2;
import app.result.Result;
import app.result.ResultUtils;
import app.result.SolutionResult;
import app.solver.QuadraticSolver;
import app.stats.regression.RegressionType;
import app.ui.FunctionsDialogFragment;
import app.ui.edit.CacheHolder;
import app.ui.edit.CacheUtil;
import app.graph.GraphDocumentWriter;
import app.graph.GraphListFragment;
import app.graph.function.GraphFunction;
import app.binding.KeyBindings;
import app.math.rules.EvalFactory;
import calc.async.AbstractTask;
import calc.async.DelayedTask;
import eval.config.EvaluateConfig;
import eval.error.MemoryException;
import eval.error.ParseException;
import eval.error.ResourceException;
import eval.error.SerialException;
import eval.error.token.BigIntException;
import eval.error.token.BracketException;
import eval.error.token.NoInputException;
import eval.error.token.ShortValueException;
import eval.error.token.TokenException;
import eval.error.token.VariableException;
import expr.check.ExpressionReader;
import stat.model.StatModel;
import stat.model.StatResultModel;
import stat.model.StatSettings;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.AppGlobals;
import com.calculator.tool.fx350ex.conversion.UnitConverterActivity;
import com.calculator.tool.fx350ex.document.DocumentActivity;
import com.calculator.tool.fx350ex.graph.GraphActivity;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.settings.SettingsActivity;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DialogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.latex.parser.LatexParser;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class CalculatorPresenter implements CalculatorContract.Presenter {
    private static final String TAG = "CalculatorPresenter";
    protected final android.support.v7.app.AppCompatActivity activity;
    protected CalculatorContract.Host host;
    private final CalculatorContract.KeyboardActionListener display;
    /**
     * Also returned by getLifecycle as FormatOptions.
     */
    private final AppSettings lifecycleRegistry;
    /**
     * Replaced by loadEngine on every evaluation and getEngine call, and in start, so it holds the
     * config last read from settings.
     */
    protected EvaluateConfig engine;

    /**
     * The most recently started evaluation; evaluateWithConfig cancels it before replacing it with
     * a new task.
     */
    private AbstractTask evaluator;
    private final MutableLiveData<StatModel> statModel = new MutableLiveData<>();
    private final StatSettings statSettings;

    /**
     * Settings, STAT state and the engine are set up before the presenter registers with host and
     * display, so any call back from those registrations finds every field already set.
     */
    public CalculatorPresenter(android.support.v7.app.AppCompatActivity activity, CalculatorContract.Host host,
                               CalculatorContract.KeyboardActionListener display) {
        this.activity = activity;
        this.host = host;
        this.display = display;
        this.lifecycleRegistry = AppSettings.fromContext(activity);
        this.statModel.setValue(new StatResultModel(RegressionType.SINGLE_VAR));
        this.statSettings = new StatSettings(activity);
        loadEngine();
        host.setPresenter(this);
        display.setPresenter(this);
    }

    /**
     * Cancels but keeps the reference; evaluateWithConfig overwrites the field right after calling
     * this.
     */
    private void releaseEvaluator() {
        if (evaluator != null) {
            evaluator.cancel();
        }
    }

    @Override
    public CalculatorContract.Host getHost() {
        return host;
    }

    @Override
    public String formatString(int resId, Object... args) {
        return activity.getString(resId, args);
    }

    @Override
    public void attachFragment(android.support.v4.app.DialogFragment fragment) {
        // The fragment's class name is the tag, so every instance of one fragment class shows
        // under the same tag.
        fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getName());
    }

    @Override
    public void setHost(CalculatorContract.Host contract) {
        this.host = contract;
        host.setPresenter(this);
        display.setPresenter(this);
    }

    @Override
    public void showPanel(CalcMode2 mode) {
        // Does nothing unless the activity is a MainActivity.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onStateChanged(mode, true);
        }
    }

    /**
     * Pushes the same list to Host and display; progress is the list size, so three expressions
     * give setProgress(3). The default state is refreshed only when one exists.
     */
    @Override
    public void showResult(ExpressionList expressions) {
        getHost().setExpressions(expressions);
        getHost().setProgress(expressions.size());
        getDisplay().setExpressions(expressions);
        if (getDisplay().getDefaultState() != null) getDisplay().getDefaultState().refreshDisplay();
    }

    /**
     * Order matters: the old task is cancelled before the field is overwritten, the keyboard is
     * shown, and then a DelayedTask built from this presenter, the config, the factory and the
     * callback starts on the expressions.
     */
    protected void evaluateWithConfig(ExpressionList expressions, AbstractTask.TaskFactory evaluator,
                                      EvaluateConfig engine, AbstractTask.Callback callback) {
        releaseEvaluator();
        host.showKeyboard();
        this.evaluator = new DelayedTask(this, engine, evaluator, callback);
        this.evaluator.evaluate(expressions);
    }

    @Override
    public void evaluateWithFactory(ExpressionList expressions, AbstractTask.TaskFactory TaskFactory,
                                    AbstractTask.Callback callback) {
        // Reloads the config, so a settings change made since the last evaluation is applied.
        EvaluateConfig evaluateConfig = loadEngine();
        evaluateWithConfig(expressions, TaskFactory, evaluateConfig, callback);
    }

    @Override
    public void evaluateExpression(ExpressionList expressions, AbstractTask.Callback callback) {
        EvaluateConfig evaluateConfig = loadEngine();
        evaluateWithMode(expressions, callback, evaluateConfig);
    }

    @Override
    public void evaluateWithMode(ExpressionList expressions, AbstractTask.Callback callback,
                                 EvaluateConfig mode) {
        // Plain evaluation: each task hands the expressions and the config to EvalFactory.
        AbstractTask.TaskFactory TaskFactory = new AbstractTask.TaskFactory() {
            @Override
            public Result createTask(ExpressionList expressions, EvaluateConfig mode) {
                return EvalFactory.evaluate(expressions, mode);
            }
        };
        evaluateWithConfig(expressions, TaskFactory, mode, callback);
    }

    @Override
    public void showMathJax(SolutionResult solutionResult) {
        CacheUtil.newInstance(solutionResult).show(activity.getSupportFragmentManager(), "MathJaxFragment");
    }

    @Override
    public void openConstant(AbstractTask.Callback callback) {
        ConstantsFragment constantsFragment = ConstantsFragment.newInstance(callback);
        FirebaseAnalytics.getInstance(activity).logEvent("open_constant", new Bundle());
        attachFragment(constantsFragment);
    }

    /**
     * Only the document and unit converter screens are logged; any activity starts with request
     * code 0, and a missing activity is printed and otherwise ignored.
     */
    @Override
    public void openActivity(Class<? extends Activity> activity1) {
        try {
            if (activity1.equals(DocumentActivity.class)) {
                FirebaseAnalytics.getInstance(activity).logEvent("open_document", new Bundle());
            } else if (activity1.equals(UnitConverterActivity.class)) {
                FirebaseAnalytics.getInstance(activity).logEvent("open_unit_converter", new Bundle());
            }
            Intent intent = new Intent(activity, activity1);
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void handleException(Exception e) {
        // Logging needs both debug mode and a non-null exception; the steps below still run for
        // null.
        if (DebugLog.DEBUG) {
            if (e != null) {
                DebugLog.error(TAG, "handleExceptions: ", e);
            }
        }
        // Token errors also reset and redraw the editor before the message is shown.
        if (e instanceof TokenException) {
            host.getPresenterLifecycle().resetState();
            host.getPresenterLifecycle().invalidateView();
        }
        // The message from describeError is wrapped as a single quoted token, so the Host can show
        // it as an expression list.
        ExpressionList expressionList = new ExpressionList(new MathToken[]{new QuotedToken(describeError(e))});
        host.showLegacyEntries(expressionList);

        // Only parse errors are sent to the report target, after the user has been shown the
        // message.
        if (e instanceof ParseException) {
            DebugLog.reportException(e, AppGlobals.reportTarget);
        }
    }

    @Override
    public void parseInput(String raw, String mimeType) {
        // Parsing finishes before either side is updated, so on any exception the display and Host
        // keep their old content and the trace is only printed.
        try {
            ExpressionList expressions;
            if (mimeType != null) {
                // Matching ignores case, so "latex" or "Json" also select their parsers.
                if (mimeType.equalsIgnoreCase("LaTeX")) {
                    LatexParser latexParser = new LatexParser();
                    expressions = latexParser.parse(raw);
                } else if (mimeType.equalsIgnoreCase("JSON")) {
                    expressions = ExpressionReader.fromJson(raw);
                } else {
                    expressions = ExpressionReader.fromText(raw);
                }
            } else {
                expressions = ExpressionReader.fromText(raw);
            }
            getDisplay().setExpressions(expressions);
            getHost().setExpressions(expressions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exportGraph(List<GraphFunction> functions, String title) {
        Intent intent = new Intent(activity, GraphActivity.class);
        // The functions are written to a file named from the title, and the activity receives its
        // absolute path as an extra; any failure while resolving or writing stops before the
        // activity starts.
        try {
            File file = GraphListFragment.resolveGraphFile(activity, title);
            new GraphDocumentWriter().writeFile(functions, file);
            intent.putExtra("casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE",
                    file.getAbsolutePath());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMenu(String[] items, AbstractTask.Callback callback, View anchor) {
        FunctionsDialogFragment functionsDialogFragment =
                FunctionsDialogFragment.create(Arrays.asList(items), callback);
        // The string array is turned into a list for the dialog, which is shown with the given
        // anchor view.
        DialogUtils.show(getActivity(), functionsDialogFragment, anchor);
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only consumes the key-down when a binding exists; appending is left to handleKeyUp, so
        // one press does not add keys twice.
        return KeyBindings.getInstance().lookup(keyCode, keyEvent) != null;
    }

    @Override
    public String[] loadStringArray(int resId) {
        return activity.getResources().getStringArray(resId);
    }

    @Override
    public CalculatorContract.KeyboardActionListener getDisplay() {
        return display;
    }

    @Override
    public String describeError(Exception e) {
        String error;
        if (e instanceof ResourceException) {
            error = activity.getString(R.string.math_error) + ": " + e.getMessage();
        } else if (e instanceof BigIntException) {
            error = activity.getString(R.string.syntax_error);
        } else if (e instanceof NoInputException) {
            error = activity.getString(R.string.empty_place);
        } else if (e instanceof BracketException) {
            error = activity.getString(R.string.non_balance_bracket);
        } else if (e instanceof ShortValueException) {
            error = activity.getString(R.string.input_empty);
        } else if (e instanceof VariableException) {
            error = "Variable ERROR";
        } else if (e instanceof TokenException) {
            error = activity.getString(R.string.syntax_error);
        } else if (e instanceof ConversionException) {
            error = ConversionErrors.getErrorMessage((ConversionException) e, activity);
        } else if (e instanceof SerialException) {
            error = activity.getString(R.string.operation_is_not_supported);
        } else if (e instanceof MemoryException) {
            error = "Overflow memory error.";
        } else if (e == null) {
            error = activity.getString(R.string.invalid_input);
        } else {
            error = activity.getString(R.string.unknown_error);
        }
        return error;
    }

    @Override
    public void showDecimalFormat(ExpressionList expression) {
        // A sample value is shown when there is no numeric expression to format.
        NumberToken numberToken = new NumberToken(Double.valueOf(1231.1234567891124d));
        // Only a numeric result replaces the sample, and its first token is then cast to
        // NumberToken.
        if (expression != null && ResultUtils.isNumber(expression)) {
            numberToken = (NumberToken) expression.get(0);
        }
        CacheHolder.newInstance(numberToken).show(activity.getSupportFragmentManager(), "DecimalFormatDialog");
    }

    @Override
    public void evaluateBuilder(ExpressionList expressions, AbstractTask.Callback callback) {
        // Same path as a plain evaluation, but the task solves for roots with QuadraticSolver.
        AbstractTask.TaskFactory TaskFactory = new AbstractTask.TaskFactory() {
            @Override
            public Result createTask(ExpressionList expressions, EvaluateConfig mode) {
                return new QuadraticSolver().solveForRoots(expressions, mode);
            }
        };
        evaluateWithFactory(expressions, TaskFactory, callback);
    }

    @Override
    public void openEditor(AbstractTask.Callback callback) {
        // An empty or missing current expression is passed as null rather than as an empty list.
        ExpressionList expressions = null;
        KeyboardController state = getDisplay().getDefaultState();
        if (state != null) {
            ExpressionList expressionList = state.getExpression();
            if (!expressionList.isEmpty()) {
                expressions = expressionList;
            }
        }
        attachFragment((android.support.v4.app.DialogFragment) ConverterFragment.newInstance(callback, expressions));
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        CalculatorContract.KeyboardActionListener display = getDisplay();

        // A binding may map one key to several ids; for example, {a, b} calls appendKey twice, in
        // that order. An unbound key returns false, leaving the event unconsumed.
        int[] id = KeyBindings.getInstance().lookup(keyCode, event);
        if (id != null) {
            for (int x : id) {
                display.appendKey(x);
            }
            return true;
        }
        return false;
    }

    @Override
    public EvaluateConfig getEngine() {
        // Reads settings again instead of returning the cached field.
        return loadEngine();
    }

    @Override
    public FormatOptions getLifecycle() {
        return getLifecycleRegistry();
    }

    @Override
    public void openSettings() {
        Intent settings = new Intent(activity, SettingsActivity.class);
        FirebaseAnalytics.getInstance(activity).logEvent("calc_open_settings", new Bundle());
        // Launched with request code 1001, unlike the code 0 used by openActivity.
        activity.startActivityForResult(settings, 1001);
    }

    @Override
    public void start() {
        // Sets the engine directly rather than through loadEngine; the effect on the field is the
        // same.
        engine = EvaluateConfig.fromContext(activity);
        host.openHelp();
        display.clearDisplay();
    }

    @Override
    public void openUnitConverter() {
        CalculatorContract.KeyboardActionListener keyboard = getDisplay();
        KeyboardController keyboardState = keyboard.getDefaultState();
        // The current input is handed over only when a default state exists and is non-empty;
        // otherwise pendingExpression keeps whatever it held before.
        if (keyboardState != null) {
            ExpressionList expressions = keyboardState.getExpression();
            if (!expressions.isEmpty()) {
                // hand the current input over to the unit converter
                UnitConverterActivity.pendingExpression = expressions.duplicate();
            }
        }
        openActivity(UnitConverterActivity.class);
    }

    @Override
    public void openDocument() {
        openActivity(DocumentActivity.class);
    }

    @Override
    public boolean isDisplayEnabled() {
        // Tracks the display's editing flag, not a separate setting.
        return display.isEditing();
    }

    @Override
    public android.support.v7.app.AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Reads a fresh config from the activity's settings and caches it in engine as well as
     * returning it.
     */
    protected EvaluateConfig loadEngine() {
        this.engine = EvaluateConfig.fromContext(activity);
        return engine;
    }

    public AppSettings getLifecycleRegistry() {
        return lifecycleRegistry;
    }

    @Override
    public MutableLiveData<StatModel> getResult() {
        return statModel;
    }

    @Override
    public StatSettings getSettings() {
        return statSettings;
    }
}
