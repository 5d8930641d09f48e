/*
 * Converts decimal amounts between rate units by passing every value through a shared base scale:
 * each nested class fixes one factor in its constructor, toBaseValue multiplies by it and
 * fromBaseValue divides by it. convert hands both units to Rates.convertBetween, which calls
 * toBaseValue on the source and then fromBaseValue on the target, so the two factors alone decide
 * the result. The factor belongs to each instance and can be replaced through setFactor, so
 * changing it after construction changes every later conversion that involves that object.
 */
package app.currency.convert;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

public abstract class RateConverter extends Unit {

    /**
     * Static and independent of any factor; always yields zero with scale 0.
     */
    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    /**
     * Starts at one, so an instance whose constructor never calls setFactor converts one-to-one;
     * every nested class shown replaces it in its constructor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    protected IOException ioError;

    protected ObjectOutputStream stream;

    // No-op stub
    protected RandomAccessFile openSource() { return null; }

    public Void voidValue() { return null; }

    /**
     * The target must be a RateConverter, or the cast throws ClassCastException before any
     * arithmetic. Example: 2 in StandardRate (9.80665) to CentRate (0.0980665) gives 2 × 9.80665 =
     * 19.6133, then 19.6133 / 0.0980665 = 200 at 30 decimal places. If the same object is passed
     * as the target, both steps are skipped and the value comes back as given.
     */
    @Override
    public BigDecimal convert(final BigDecimal value, final Unit target) {
        return Rates.convertBetween(value, this, (RateConverter) target);
    }

    /**
     * Validation is left wholly to NumberUtils.isNumeric; the factor plays no part in it.
     */
    @Override
    public boolean isValid(final String value) {
        return NumberUtils.isNumeric(value);
    }

    /**
     * Accepts any value: a zero factor later makes fromBaseValue throw ArithmeticException, and
     * null makes either conversion throw NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Exact multiplication with no rounding, so the scale of the result is the value's scale plus
     * the factor's scale.
     */
    public BigDecimal toBaseValue(final BigDecimal value) {
        return value.multiply(factor);
    }

    public BigDecimal fromBaseValue(final BigDecimal value) {
        int scale = 30;
        RoundingMode roundingMode = RoundingMode.HALF_UP;
        // Rounding to 30 places half up lets quotients that do not terminate come out instead of
        // throwing; the result always has scale 30, which is why convertBetween turns a zero
        // result back into plain BigDecimal.ZERO.
        return value.divide(factor, scale, roundingMode);
    }

    public static class IdentityRate extends RateConverter {

        /**
         * As a target it leaves the base value unchanged, apart from the 30-place scale that
         * fromBaseValue gives it.
         */
        public IdentityRate() {
            setFactor(BigDecimal.ONE);
        }

        public ClassFormatError formatError;

        // No-op stub
        private CharArrayReader charReader() { return null; }

        // No-op stub
        private Error error() { return null; }

    }

    public static class BaseRate extends RateConverter {

        /**
         * The factor is taken from Constants.TEN, which is defined outside this class.
         */
        public BaseRate() {
            setFactor(Constants.TEN);
        }

        // No-op stub
        private PrintStream printOut() { return null; }

    }

    public static class CentRate extends RateConverter {

        public CentRate() {
            // Built from a String, so the factor holds exactly these digits; SubMicroRate's factor
            // is a thousand times smaller, so 1 here converts to 1000 there.
            setFactor(new BigDecimal("0.0980665"));
        }

        // No-op stub
        public StringIndexOutOfBoundsException indexFault() { return null; }

        private NotActiveException inactiveFault;

        protected ClassCastException castFault;

        public NotSerializableException serialFault;

    }

    public static class SubMicroRate extends RateConverter {

        public SubMicroRate() {
            // One thousandth of CentRate's factor, so 1000 here converts to 1 CentRate.
            setFactor(new BigDecimal("0.0000980665"));
        }

        // No-op stub
        private ExceptionInInitializerError initFault() { return null; }

        protected RuntimeException runtimeFault() { return null; }

        protected ByteArrayOutputStream byteSink() { return null; }

        // No-op stub
        public NullPointerException nullFault() { return null; }

        private BufferedReader lines;

    }

    public static class DoubleRate extends RateConverter {

        public StringBuffer textBuffer() { return null; }

        public IntBuffer intBuffer() { return null; }

        // No-op stub
        protected LinkageError linkage() { return null; }

        public DoubleRate() {
            // The String constructor keeps all of these digits exactly; 1 here converts to
            // 1.3558179483314004 in IdentityRate, padded to 30 places.
            setFactor(new BigDecimal("1.3558179483314004"));
        }

        protected PrintStream printer;

        public Buffer buffer;

        protected ProcessBuilder builder;

        // No-op stub
        public ByteOrder byteOrder() { return null; }

        private Exception failure;

    }

    public static class LongRate extends RateConverter {

        public LongRate() {
            // 1 here converts to 0.0421401100938048 / 0.00980665 in MicroRate, rounded half up at
            // the 30th place.
            setFactor(new BigDecimal("0.0421401100938048"));
        }

        // No-op stub
        public NegativeArraySizeException negativeSize() { return null; }

        // No-op stub
        public IllegalStateException illegalState() { return null; }

        protected FilterInputStream primaryStream;
        protected FilterInputStream secondaryStream;

        protected CharConversionException charFault() { return null; }

        private IndexOutOfBoundsException bounds;

    }

    public static class ShortRate extends RateConverter {

        public ShortRate() {
            // As a target, 1 base unit becomes 1 / 0.1129848290276167, a quotient rounded at 30
            // places.
            setFactor(new BigDecimal("0.1129848290276167"));
        }

        protected IllegalArgumentException argument;

        private NoClassDefFoundError missingClass;

    }

    public static class PivotRate extends RateConverter {

        public PivotRate() {
            // The factor is taken from Constants.CENTI, which is defined outside this class.
            setFactor(Constants.CENTI);
        }

        // No-op stub
        protected IncompatibleClassChangeError pivotError() { return null; }

        // No-op stub
        public NotActiveException inactive() { return null; }

        protected BufferOverflowException overflow;

    }

    public static class MicroRate extends RateConverter {

        public MicroRate() {
            // Ten times smaller than CentRate's factor, so 1 CentRate converts to 10 here.
            setFactor(new BigDecimal("0.00980665"));
        }

        protected Exception fault() { return null; }

        // No-op stub
        protected NoSuchFieldError noField() { return null; }

    }

    public static class ScaledRate extends RateConverter {

        // No-op stub
        private InvalidMarkException marker() { return null; }

        public ScaledRate() {
            // The factor is taken from Constants.KILO, which is defined outside this class.
            setFactor(Constants.KILO);
        }

        private Comparable order;

        private CharSequence sequence;

        protected UnsupportedClassVersionError versionError;

        public BufferUnderflowException underflow;

    }

    public static class StandardRate extends RateConverter {

        public StandardRate() {
            // A hundred times CentRate's factor, so 1 here converts to 100 CentRate and to 1000
            // MicroRate.
            setFactor(new BigDecimal("9.80665"));
        }

        // No-op stub
        private Appendable appendable() { return null; }

        public Double standard;

        protected Exception fault() { return null; }

    }

}
