/*
 * Evaluation exception with EvalException's three constructors. The cause form takes its message
 * from the cause's toString, as Throwable(Throwable) does.
 */
package eval.error;

import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.io.OutputStreamWriter;

public class SerialException extends EvalException {
    public SerialException() {
    }

    public SerialException(String message) {
        super(message);
    }

    public SerialException(Throwable cause) {
        super(cause);
    }

    private OutputStreamWriter outputWriter() {
        return null;
    }

    public IllegalArgumentException illegalArgument() {
        return null;
    }

    protected InterruptedIOException interruptedIO;

    public NotSerializableException notSerializable;
}
