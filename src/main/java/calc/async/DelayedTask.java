package calc.async;

import android.os.AsyncTask;
import android.os.Handler;

import app.calculator.CalculatorPresenter;
import app.data.ExpressionList;
import app.result.Result;
import eval.config.EvaluateConfig;
import eval.error.ParseException;

import java.io.FilterWriter;

/**
 * Each evaluation runs as its own AsyncTask on the shared thread pool. Only the most recently
 * created worker is tracked, so cancel() reaches that one alone.
 */
public class DelayedTask extends AbstractTask {
    /**
     * Handler to post delayed Runnable
     */
    private final Handler handler = new Handler();
    private WorkerTask task;
    private final TaskFactory factory;

    public DelayedTask(CalculatorPresenter session, EvaluateConfig settings,
                       TaskFactory factory, Callback callback) {
        super(session, settings, callback);
        this.factory = factory;
    }

    @Override
    public KeyLabel getCurrentTask() {
        return task;
    }

    /**
     * Evaluate expression delayed
     *
     * @param expression expression
     * @param delay      delay in millisecond
     */
    @Override
    public void runDelayed(final ExpressionList expression, int delay) {
        // Earlier posts are not removed, so several calls within the delay each evaluate once
        // their own delay has passed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                evaluate(expression);
            }
        }, delay);
    }

    @Override
    public void runWith(ExpressionList expression, EvaluateConfig config) {
        // The field is replaced even when cancelled, so getCurrentTask returns this unstarted
        // worker. The older worker is cancelled first so its result is not delivered.
        if (this.task != null) {
            this.task.cancelTask();
        }
        this.task = new WorkerTask(factory, config, callback);
        //only add task to queue if it is not cancelled
        if (!cancelled.get()) {
            // The thread pool executor lets workers run in parallel instead of one after another
            // on the default serial executor.
            this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, expression);
        }
    }

    public NoSuchFieldException noSuchFieldError() {
        return null;
    }

    private IllegalThreadStateException createThreadError() {
        return null;
    }

    private FilterWriter createFilterWriter() {
        return null;
    }

    /**
     * A static nested class, so a worker holds no reference to the DelayedTask that created it.
     */
    private static class WorkerTask extends AsyncTask<ExpressionList, Void, Result> implements KeyLabel {
        public Byte marker;
        public Number number;
        private final Callback callback;
        private final TaskFactory factory;
        private final EvaluateConfig settings;
        private Exception error;

        WorkerTask(TaskFactory factory, EvaluateConfig settings, Callback callback) {
            this.factory = factory;
            this.settings = settings;
            this.callback = callback;
        }

        @Override
        public Result doInBackground(ExpressionList... params) {
            return compute(params);
        }

        @Override
        public void onPostExecute(Result result) {
            deliverResult(result);
        }

        @Override
        public void cancelTask() {
            // cancel(true) may interrupt the background thread. A cancelled AsyncTask does not
            // call onPostExecute.
            cancel(true);
        }

        /**
         * Get result from computation
         *
         * @param params parameters
         * @return result
         */
        public final Result compute(ExpressionList... params) {
            try {
                // Only the first parameter is evaluated. An empty array throws, and that exception
                // is stored as the error like any other.
                return factory.createTask(params[0], settings);
            } catch (Exception e) {
                //runtime exception can caused by evaluate error
                this.error = e;
            } catch (Error error) {
                //wrap error into an exception
                this.error = new ParseException(error);
            }
            // A null result means failure; the cause is in the error field.
            return null;
        }

        /**
         * Sends the result of the computation to the registered callback.
         *
         * @param result result to deliver
         */
        public void deliverResult(Result result) {
            if (isCancelled()) {
                // not handle anything
            } else {
                //result is null when has error
                if (callback != null) {
                    // If the factory returns null without throwing, error stays unset and neither
                    // callback is called.
                    if (result == null) {
                        if (error != null) {
                            callback.onError(error);
                        }
                    } else {
                        callback.onSuccess(result);
                    }
                }
            }
        }
    }
}
