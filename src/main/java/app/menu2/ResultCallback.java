/*
 * Receives the outcome of an asynchronous calculation task and updates the keyboard host's
 * calculator. On success it shows the result, leaves fullscreen, refreshes the display and
 * notifies the host. When the refresh flag was set, it also saves and applies the result. On
 * failure it refreshes the display and passes the exception to the error handler.
 */
package app.menu2;

import app.calculator.CalculatorContract;
import app.calculator.keyboard.KeyboardHost;
import calc.async.AbstractTask;
import app.result.Result;

import java.io.InputStreamReader;
import java.nio.CharBuffer;

public class ResultCallback implements AbstractTask.Callback {

    public Comparable comparable;
    private InputStreamReader reader;
    private Double value;
    private CharBuffer buffer;
    private final KeyboardHost host;
    /**
     * Set once per callback; it decides whether a successful result is also saved and applied.
     */
    private final boolean refresh;

    ResultCallback(KeyboardHost host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Result result) {
        CalculatorContract.Host calculator = host.getHost();
        // The result is shown, with the input's cursor hidden, before the host is told it is ready.
        calculator.showNotice(result);
        calculator.setFullscreen(false);
        calculator.refresh();
        host.onResultReady(result);
        // Saving happens before applying, so the stored result matches what is then applied.
        if (refresh) {
            host.saveResult(result);
            host.applyResult(result);
        }
    }

    @Override
    public void onError(Exception e) {
        // The display is refreshed before the error is handled, the same step a successful result
        // goes through.
        host.getHost().refresh();
        host.getErrorHandler().handleError(e);
    }
}
