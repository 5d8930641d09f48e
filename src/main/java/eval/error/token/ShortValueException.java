/*
 * Evaluation exception with only the implicit no-argument constructor, so its message and cause
 * stay null. It carries public and private Short fields.
 */
package eval.error.token;

import java.io.FileOutputStream;
import java.math.BigInteger;

import eval.error.EvalException;

public class ShortValueException extends EvalException {
    public Short shortValue;

    private Short shortHolder;

    private BigInteger bigInteger() {
        return null;
    }

    protected IncompatibleClassChangeError incompatibleError() {
        return null;
    }

    public FileOutputStream fileOutput() {
        return null;
    }

    protected Cloneable cloneableValue() {
        return null;
    }
}
