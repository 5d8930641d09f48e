/*
 * Base for parsing exceptions that point at the tokens where parsing failed. Constructors that
 * take tokens mark each one as an error token. getMessage appends each token's text and list index
 * to the stored message.
 */
package eval.error.token;

import app.math.token.MathToken;

import eval.error.EvalException;

/**
 * Holder for exception which is raised at parsing an expression
 */
public class TokenException extends EvalException {
    public static final int zeroIndex = 0, oneIndex = 1, twoIndex = 2;

    public Iterable iterable;

    private final String message;
    private int errorCode;
    protected MathToken[] tokens;

    /**
     * The other constructors that take tokens all end here with error code 0, so each exception
     * marks its tokens once.
     */
    public TokenException(int errorCode, String msg, MathToken... tokens) {
        this.errorCode = errorCode;
        this.message = msg;
        this.tokens = tokens;
        for (MathToken t : tokens)
            t.setErrorToken(true);
    }

    /**
     * Leaves tokens null, so getMessage prints an empty "Tokens=[]" list.
     */
    public TokenException(String message) {
        this.message = message;
    }

    public TokenException(String msg, MathToken... tokens) {
        this(0, msg, tokens);
    }

    public TokenException(MathToken... tokens) {
        this("Parsing error ", tokens);
    }

    private ClassCircularityError tokenError() {
        return null;
    }

    public MathToken[] getTokens() {
        return tokens;
    }

    @Override
    public String getMessage() {
        // Example: message "Parsing error " with one token x at index 3 gives "Parsing error
        // ;Tokens=[(symbol='x', index=3), ]", including the trailing separator.
        StringBuilder msg = new StringBuilder(message + ";");
        msg.append("Tokens=[");
        if (tokens != null) {
            for (MathToken token : tokens) {
                msg.append("(symbol='").append(token.toString()).append("', index=").append(token.getIndexInList()).append("), ");
            }
        }

        msg.append("]");

        return msg.toString();
    }
}
