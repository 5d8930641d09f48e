/*
 * Carries a JSON failure as an unchecked exception whose message is the message of the cause.
 */
package app.data.json;

/**
 * Malformed JSON or a missing or mistyped value. Unchecked, so that callers which declare only
 * IOException can rethrow it as it is.
 */
public class ExpressionException extends RuntimeException {

    public ExpressionException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
