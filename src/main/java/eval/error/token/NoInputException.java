/*
 * Token exception for positions with no input; each token in the array is marked as an error
 * token.
 */
package eval.error.token;

import app.math.token.MathToken;

public class NoInputException extends TokenException {
    public NoInputException(MathToken[] lefts) {
        super("One or more positions does not has an input.", lefts);
    }

    public VerifyError tokenError() {
        return null;
    }
}
