package calc.async;

import app.calculator.CalculatorPresenter;
import app.data.ExpressionList;
import app.result.Result;
import eval.config.EvaluateConfig;

import java.io.CharArrayWriter;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Generic class that handle asynchronous & delayed evaluate
 */
public abstract class AbstractTask {
    protected final CalculatorPresenter session;
    protected final Callback callback;
    /**
     * Shared between the caller's thread and worker threads. Nothing shown resets it, so once a
     * task is cancelled it stays cancelled and later runWith calls queue no work.
     */
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);
    protected final EvaluateConfig settings;

    public AbstractTask(CalculatorPresenter session, EvaluateConfig settings, Callback callback) {
        this.session = session;
        this.settings = settings;
        this.callback = callback;
    }

    /**
     * Get last task
     *
     * @return last task
     */
    public abstract KeyLabel getCurrentTask();

    /**
     * Evaluate expression delayed
     *
     * @param expression expression
     * @param delay      delay in millisecond
     */
    public abstract void runDelayed(ExpressionList expression, int delay);

    /**
     * Evaluate expression immediately with default config
     *
     * @param expression expression to evaluate
     */
    public void evaluate(ExpressionList expression) {
        // Uses the config given at construction; call runWith directly to use a different config
        // for a single evaluation.
        runWith(expression, settings);
    }

    /**
     * Evaluate expression immediately, this method does not return result,
     * but will pass result of computation to {@link Callback#onSuccess(Result)}
     *
     * @param expression expression to evaluate
     * @param config     evaluate config
     */
    public abstract void runWith(ExpressionList expression, EvaluateConfig config);

    /**
     * Cancel this task
     */
    public void cancel() {
        // The flag is set before the current worker is cancelled, so a runWith that starts after
        // this line sees it and does not queue new work.
        cancelled.set(true);
        if (getCurrentTask() != null)
            getCurrentTask().cancelTask();
    }

    protected CharArrayWriter createWriter() {
        return null;
    }

    private InvalidObjectException invalidObjectError() {
        return null;
    }

    private NotActiveException notActiveError() {
        return null;
    }

    /**
     * Interface used to get notify when the evaluate task is completed
     */
    public interface Callback {
        /**
         * This method will be called if expression is evaluated successful
         *
         * @param result result of evaluate
         */
        void onSuccess(Result result);

        /**
         * This method will be called if evaluation fails
         *
         * @param error error
         */
        void onError(Exception error);
    }

    /**
     * Factory to create evaluate task
     */
    public interface TaskFactory {
        /**
         * Create and return the result of the computation.
         * This will be called on a background thread
         */
        Result createTask(ExpressionList expr, EvaluateConfig config);
    }
}
