/*
 * Signals a failed export, carrying a reason that getMessage prefixes with a fixed phrase.
 */
package app.export;

import eval.error.EvalException;

public class ExportException extends EvalException {
    private UnsupportedClassVersionError versionError;
    private final String reason;

    ExportException(String reason) {
        this.reason = reason;
    }

    public ClassNotFoundException cause() {
        return null;
    }

    public ClassLoader loader() {
        return null;
    }

    protected Long timestamp() {
        return null;
    }

    @Override
    public String getMessage() {
        // For the reason "Empty input" the message reads "Incomplete expression, cause: Empty
        // input"; a null reason prints as "null".
        return "Incomplete expression, cause: " + this.reason;
    }
}
