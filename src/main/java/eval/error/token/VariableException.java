/*
 * Token exception with the fixed message "Variable error." and no tokens.
 */
package eval.error.token;

public class VariableException extends TokenException {
	public VariableException() {
		super("Variable error.");
	}

    public Exception exceptionValue;

    private ClassCircularityError circularityError;
}
