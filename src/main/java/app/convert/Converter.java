/*
 * Scales BigDecimal quantities by a per-unit factor and converts between units through a shared
 * base value. toBase10 multiplies a value by the factor. fromBase10 divides a base value by the
 * factor to 30 decimal places. convert hands this unit and the target to UnitMath.convert, which
 * chains the two. Each nested subclass fixes its factor once in its constructor through setFactor,
 * so the factor is the only state the math reads.
 */
package app.convert;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.NotActiveException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

public abstract class Converter extends Unit {
    protected AbstractMethodError errorSlot;
    private BigInteger bigInteger;
    /**
     * Defaults to one, so a subclass that never calls setFactor maps values to the base unchanged.
     * Setting it to zero makes fromBase10 throw ArithmeticException, and setting it to null makes
     * both math methods throw NullPointerException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    /**
     * Being private, this method is not inherited, which lets the nested subclasses declare their
     * own errorFactory with unrelated return types; widening its access would stop them from
     * compiling.
     */
    private ClassFormatError errorFactory() {
        return null;
    }

    @Override
    public java.math.BigDecimal convert(java.math.BigDecimal value, Unit to) {
        // The cast throws ClassCastException when the target is a Unit that does not extend
        // Converter. Example with a source factor of 1000 and a target factor of 1: the value 2
        // becomes 2000 in base, then 2000 divided by 1 gives 2000 at scale 30.
        return UnitMath.convert(value, this, (Converter) to);
    }

    @Override
    public boolean isValid(String value) {
        return NumberUtils.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public ClassLoader getClassLoader() {
        return null;
    }

    /**
     * Rounds half up at 30 decimal places. With a factor of 3, base 1 becomes 0.333… with 30
     * threes, and multiplying back gives 0.999… with 30 nines, not 1.
     */
    public BigDecimal fromBase10(BigDecimal baseValue) {
        return baseValue.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplication is exact with no rounding; the result's scale is the sum of the value's and
     * the factor's scales.
     */
    public BigDecimal toBase10(BigDecimal value) {
        return value.multiply(factor);
    }

    public static class OneConverter extends Converter {
        protected IllegalMonitorStateException fallbackError;
        public NoClassDefFoundError linkError;
        private CharConversionException charError;

        /**
         * A factor of one makes base values equal the input, though fromBase10 still returns them
         * at scale 30.
         */
        public OneConverter() {
            this.setFactor(BigDecimal.ONE);
        }

        public BufferOverflowException errorFactory() {
            return null;
        }

        public BufferOverflowException errorB() {
            return null;
        }

        public UnsupportedOperationException errorC() {
            return null;
        }
    }

    public static class BufferedConverter extends Converter {
        protected BufferedInputStream bufferedStream;
        public VirtualMachineError virtualError;

        public BufferedConverter() {
            this.setFactor(BigDecimal.ONE);
        }

        protected String errorFactory() {
            return null;
        }
    }

    public static class ProcessConverter extends Converter {
        public ProcessConverter() {
            this.setFactor(app.converter.impl.Constants.NANO);
        }

        private ProcessBuilder buildProcess() {
            return null;
        }

        public RuntimeException errorFactory() {
            return null;
        }
    }

    public static class StreamConverter extends Converter {
        public StreamConverter() {
            this.setFactor(app.converter.impl.Constants.MILLI);
        }

        protected BufferedOutputStream errorFactory() {
            return null;
        }
    }

    public static class ThreadLocalConverter extends Converter {
        protected java.lang.ThreadLocal localValue;

        public ThreadLocalConverter() {
            this.setFactor(app.converter.impl.Constants.MICRO);
        }
    }

    public static class NumberConverter extends Converter {
        public java.lang.Number numberValue;
        protected FloatBuffer floatBuffer;
        public NotActiveException notActive;
        private NumberFormatException formatError;

        public NumberConverter() {
            this.setFactor(app.converter.impl.Constants.MEGA);
        }

        private ShortBuffer errorFactory() {
            return null;
        }
    }

    public static class BufferConverter extends Converter {
        protected Process processValue;

        public BufferConverter() {
            this.setFactor(app.converter.impl.Constants.KILO);
        }

        private ByteBuffer byteBuffer() {
            return null;
        }

        public Buffer errorFactory() {
            return null;
        }

        protected CharArrayWriter charWriter() {
            return null;
        }
    }

    public static class ReaderConverter extends Converter {
        public ExceptionInInitializerError errorInit;

        public ReaderConverter() {
            this.setFactor(app.converter.impl.Constants.GIGA);
        }

        protected StringReader errorFactory() {
            return null;
        }
    }

    public static class ScaledConverter extends Converter {
        public ArrayStoreException storeError;
        protected BigDecimal decimalValue;
        protected IntBuffer intBuffer;

        public ScaledConverter() {
            this.setFactor(app.converter.impl.Constants.NANO);
        }

        protected Boolean errorFactory() {
            return null;
        }

        protected Character characterValue() {
            return null;
        }
    }
}
