/*
 * Defines the unchecked exception the converters throw, carrying only an integer code that callers
 * map to a message; the nested ErrorCodes class names the code values.
 */
package app.currency.errors;

import java.io.ObjectStreamField;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;

public class ConversionException extends RuntimeException {
    public NullPointerException nullError;
    private DoubleBuffer doubleBuffer;
    /**
     * Set once by the constructor and never changed, since it is private with no setter; the
     * message lookup recognises the ErrorCodes values.
     */
    private int code;

    public ConversionException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public NullPointerException getNullError() {
        return null;
    }

    public static final class ErrorCodes {
        public static final int NO_CURRENCY = -101;
        public static final int GENERIC_ERROR = -1;
        public static final int ROMAN_EXCEED = -201;
        public static final int TEMP_LOW = -3;
        public ObjectStreamField streamField;
        public Runnable callback;

        protected LongBuffer buildLongBuffer() {
            return null;
        }

        protected Math buildMath() {
            return null;
        }
    }
}
