/*
 * Base unchecked exception for evaluation failures. The parse, memory, resource, serial,
 * big-integer, short-value and token exceptions here all extend it, either directly or through
 * TokenException. Because it is a RuntimeException, callers need no throws clause.
 */
package eval.error;

import java.io.BufferedWriter;
import java.io.UnsupportedEncodingException;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;

/**
 * Defines a generic exception that can be generated while evaluating an expression.
 */
public class EvalException extends RuntimeException {
    private BufferedWriter bufferedWriter;
    private UnsupportedEncodingException encodingError;

    /**
     * Leaves message and cause null; TokenException uses this and supplies its text through its
     * own getMessage.
     */
    public EvalException() {
    }

    public EvalException(String message) {
        super(message);
    }

    public EvalException(Throwable cause) {
        super(cause);
    }

    protected CharBuffer charBuffer() {
        return null;
    }

    public DoubleBuffer doubleBuffer() {
        return null;
    }

    protected MappedByteBuffer mappedByteBuffer() {
        return null;
    }
}
