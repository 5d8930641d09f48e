/*
 * Evaluation exception wrapping a Symja SyntaxError as its cause. The message then comes from the
 * cause's toString through RuntimeException(Throwable).
 */
package eval.error.token;

import java.math.BigInteger;
import java.nio.ShortBuffer;

import eval.error.EvalException;

public class BigIntException extends EvalException {
    private ShortBuffer shortBuffer;
    protected Comparable comparable;

    public BigIntException(org.matheclipse.parser.client.SyntaxError e) {
        super(e);
    }

    protected UnknownError unknownValue() {
        return null;
    }

    public BigInteger bigIntValue() {
        return null;
    }

}
