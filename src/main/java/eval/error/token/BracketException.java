/*
 * Token exception for unbalanced brackets. It names the bracket in the message and marks that
 * token as an error token.
 */
package eval.error.token;

import java.nio.BufferOverflowException;

import app.math.token.MathToken;

public class BracketException extends TokenException {
    protected ClassLoader loaderValue;
    protected Number numberValue;
    private BufferOverflowException bufferError;

    public BracketException(MathToken bracket) {
        super("A matching pair of brackets is not balanced. Error at bracket=" + bracket, bracket);
    }
}
