/*
 * Evaluation exception built either from a message string or from a Symja ArithmeticMathException,
 * which becomes its cause.
 */
package eval.error;

import java.io.ByteArrayInputStream;
import java.io.FilterWriter;
import java.io.ObjectInputStream;

public class ResourceException extends EvalException {
    protected ObjectInputStream objectInput;

    public Cloneable cloneable;

    /**
     * The id is used unchanged as the exception message.
     */
    public ResourceException(String id) {
		super(id);
	}

	/**
	 * With the cause form, RuntimeException(Throwable) sets the message to the cause's toString.
	 */
	public ResourceException(org.matheclipse.parser.client.math.ArithmeticMathException e) {
		super(e);
	}

    private ByteArrayInputStream byteArrayInput() {
        return null;
    }

    private ClassLoader classLoader() {
        return null;
    }

    private FilterWriter filterWriter() {
        return null;
    }

    public UnknownError unknownError() {
        return null;
    }
}
