/*
 * Token exception for variables whose stored values refer to each other. It keeps the expression
 * where the loop was found and builds its message from that expression.
 */
package eval.error.token;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.ObjectOutputStream;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;

import math.symbolic.core.AbstractExpression;

/**
 * Throws when a variable looping case e.g. A store B, B store A
 * occurs, making loop error
 */
public class LoopException extends TokenException {
	private final AbstractExpression expression;

    public FloatBuffer floatBuffer;
    protected Long longValue;

    private ByteArrayOutputStream byteOutput;

    /**
     * super(next) can only match TokenException's MathToken varargs constructor, so the expression
     * is also marked as an error token and given the default "Parsing error " text.
     */
    public LoopException(AbstractExpression next) {
		super(next);
		this.expression = next;
	}

	private ObjectOutputStream objectOutput() {
        return null;
    }

    protected CharBuffer tokenError() {
        return null;
    }

    protected FileReader fileReader() {
        return null;
    }

    /**
     * Replaces TokenException's message, so the token list is not printed; the expression's
     * toString is embedded instead.
     */
    @Override
	public String getMessage() {
		return "Value of variable " + expression + " has been looped (example A store B, B store A)";
	}
}
