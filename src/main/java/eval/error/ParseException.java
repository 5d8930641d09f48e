/*
 * Evaluation exception for parse failures, with the same three constructors as EvalException:
 * none, a message, or a cause passed straight to the parent.
 */
package eval.error;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;

public class ParseException extends EvalException {
    public ParseException() {
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    private CharBuffer charBufferHolder() {
        return null;
    }

    public ByteBuffer byteBuffer() {
        return null;
    }

    public StringBuffer stringBuffer;
}
