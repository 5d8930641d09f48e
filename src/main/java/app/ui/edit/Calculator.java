/*
 * Builds the popup's rows in two stages when it is shown. First the three forms are worked out at
 * once on the main thread. Then a background task reports the details one by one, and each is
 * added on the main thread. Every row from either stage goes through addRow, which keeps the list
 * of rows shown and drops a new one equal to any of them. Both stages take their own copy of the
 * same options, and dismissing cancels the task so no further detail task starts.
 */
package app.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.calculator.keyboard.KeyboardHost;
import app.config2.AppSettings;
import app.result.Result;
import calc.result2.CalcTask;
import calc.result2.CalculateResult;
import calc.result2.CalculatorFactory;
import calc.result2.ResultCollector;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.ExpressionDisplay;

import java.util.ArrayList;

/**
 * Result-format popup: the result shown as a fraction, a mixed fraction and a decimal, each under
 * the name of its form, followed by the result's details (percentage, prime factors, binary, ...)
 * from the tasks CalculatorFactory picks for it, added as each task reports them. Forms the result
 * has no value in are left out, and so is a detail equal to a row already shown. Tapping a row
 * shows that form in the output, as the result.
 */
public class Calculator extends PopupWindow {
    private final Activity activity;
    private final Result result;
    private final AppSettings settings;
    private final ViewGroup container;
    /**
     * Every row added so far, in order; addRow compares each new row against all of them.
     */
    private final ArrayList<CalculateResult> rows = new ArrayList<>();
    /**
     * Set on each show; dismiss cancels it.
     */
    private DetailsTask details;
    private KeyboardHost host;

    public Calculator(Activity activity, Result result) {
        super(activity);
        this.activity = activity;
        this.result = result;
        settings = AppSettings.getInstance(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_result_format, null);
        container = (ViewGroup) content.findViewById(R.id.container);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * The keyboard controller whose output a tapped row goes to, and whose options the forms are
     * worked out under; without one a tap only closes the popup, and the options are the settings.
     */
    public void setKeyboardHost(KeyboardHost host) {
        this.host = host;
    }

    /**
     * Lists the forms, starts the details and shows the popup.
     */
    @Override
    public void showAsDropDown(View anchor) {
        EvaluateConfig options = host != null ? host.getEvalOptions() : EvaluateConfig.fromContext(activity);
        // i picks the form (0 fraction, 1 mixed fraction, 2 decimal), and the rows appear in that
        // order, before any detail.
        for (int i = 0; i < 3; i++) {
            // A copy each time: a result may change the config it is given.
            EvaluateConfig config = options.copy();
            try {
                Result form = i == 0 ? result.applyFractionMode(config)
                        : i == 1 ? result.applyMixedFractionMode(config)
                        : result.applyDecimalMode(config);
                // A form that returns null or throws adds no row, so the popup may list fewer than
                // three.
                if (form != null) {
                    addRow(new CalculateResult(form.getDisplayName(activity), form));
                }
            } catch (Exception e) {
                // no value in this form
            }
        }
        // The task gets its own copy, so nothing the forms did to their copies reaches it.
        details = new DetailsTask(activity, options.copy());
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of waiting
        // behind them on the default serial executor.
        details.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        super.showAsDropDown(anchor);
    }

    /**
     * Closing the popup stops the tasks that are still to run.
     */
    @Override
    public void dismiss() {
        // cancel(false) does not interrupt a running calculator; the task's loop checks
        // isCancelled before each one and stops there.
        if (details != null) details.cancel(false);
        super.dismiss();
    }

    private void addRow(final CalculateResult item) {
        for (CalculateResult row : rows) {
            // compareWith returns 0 for rows that are equal under the settings, and the first
            // match ends the method. A detail equal to the decimal row, for example, is never
            // shown twice.
            if (row.compareWith(item, settings) == 0) return;
        }
        rows.add(item);
        // Inflated against the container for its layout parameters, but attached only by addView
        // at the end.
        View row = LayoutInflater.from(activity).inflate(R.layout.list_item_result_format, container, false);
        ((TextView) row.findViewById(R.id.txt_name)).setText(item.getTitle());
        ((ExpressionDisplay) row.findViewById(R.id.display_output)).setExpression(item.getResult().buildTerms(settings));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice comes first, then onResultReady, both with the row's own Result
                // object.
                if (host != null) {
                    host.getHost().showNotice(item.getResult());
                    host.onResultReady(item.getResult());
                }
                dismiss();
            }
        });
        container.addView(row);
    }

    /**
     * Runs the tasks of the result's input off the main thread; each result a task reports becomes
     * a row. A task that fails adds nothing, and the others still run.
     */
    private class DetailsTask extends AsyncTask<Void, CalculateResult, Void> {
        private final Context context;
        private final EvaluateConfig options;

        DetailsTask(Context context, EvaluateConfig options) {
            // The application context, which is what every task receives.
            this.context = context.getApplicationContext();
            this.options = options;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Chooses the calculator, and so its tasks, from the result's input terms under
                // the copied options. If this fails, the outer catch ends the task with no rows.
                CalculatorFactory.CalcContext calc = new CalculatorFactory()
                        .createCalculator(result.getInputTerms(), options);
                // The collector passes each result through publishProgress, so rows are added by
                // onProgressUpdate on the main thread and never from this thread.
                ResultCollector collector = new ResultCollector(settings, new ResultCollector.ResultListener() {
                    @Override
                    public void onResult(CalculateResult r) {
                        publishProgress(r);
                    }
                });
                for (CalcTask task : calc.getCalculator().getTasks()) {
                    // Checked only between tasks: a task already running finishes.
                    if (isCancelled()) break;
                    try {
                        task.run(calc.getExpression(), calc.getInputString(), calc.getParseOptions(),
                                calc.getParsed(), collector, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(CalculateResult... values) {
            for (CalculateResult r : values) addRow(r);
        }
    }
}
