/*
 * Token exception with a fixed missing-open-parenthesis message and no tokens.
 */
package eval.error.token;

public class MissingParenException extends TokenException {
	public MissingParenException() {
		super("Missing open parenthesis '('");
	}
}
