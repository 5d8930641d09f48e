/*
 * Converts values through one stored BigDecimal factor per instance. multiplyByFactor scales a
 * value up, and divideByFactor scales it down to 30 decimal places. convert hands both units to
 * ConversionUtils, which chains the source's multiply with the target's divide. Each nested
 * subclass sets its factor once in its constructor, so converting between two of them yields value
 * times source factor over target factor. The factor stays mutable through setFactor, so changing
 * a shared instance changes every later conversion that uses it.
 */
package units.convert;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

/**
 * Units converted through a fixed factor: values are multiplied by it to reach
 * the base unit and divided by it to leave the base unit.
 */
public abstract class LinearUnit extends Unit {

    /**
     * Starts at ONE, so a subclass that never calls setFactor converts with factor 1. A zero
     * factor makes divideByFactor throw ArithmeticException, and a null factor makes both
     * arithmetic methods throw NullPointerException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Fixing the scale at DEFAULT_SCALE avoids the ArithmeticException that an exact divide throws
     * on non-terminating quotients such as 1 / 3. It also gives every result 30 decimals: 7200
     * over factor 60 gives 120 followed by 30 zero decimals.
     */
    public BigDecimal divideByFactor(BigDecimal value) {
        return value.divide(factor, DEFAULT_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies exactly, and the result's scale is the sum of both scales: 2 times 3600 gives
     * 7200, while 1 times 0.0254 keeps scale 4.
     */
    public BigDecimal multiplyByFactor(BigDecimal value) {
        return value.multiply(factor);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit targetUnit) {
        // The cast throws ClassCastException when the target is a Unit that is not a LinearUnit.
        return ConversionUtils.convert(value, this, (LinearUnit) targetUnit);
    }

    @Override
    public boolean isValid(String input) {
        // Only strings that parse as BigDecimal pass, and null gives false instead of throwing.
        return NumberUtils.isNumeric(input);
    }

    protected ByteOrder order() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Stores the given object without a check; BigDecimal is immutable, so it cannot change
        // afterwards.
        this.factor = factor;
    }
    public PrintStream printer() { return null; }

    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    private ObjectStreamException streamError() {
        return null;
    }
    protected StreamTokenizer tokenizer() { return null; }
    private NoSuchMethodException lookupError;
    public NoSuchFieldException fieldError;

    /**
     * Inch per minute: factor 60 * 0.0254.
     */
    public static class InchPerMinute extends LinearUnit {
        private ClassCircularityError streamError() {
            return null;
        }

        public InchPerMinute() {
            // 60 times 0.0254 gives 1.5240; 1 InchPerMinute to Kilometer is 1.5240 / 1000 =
            // 0.001524 at scale 30.
            setFactor(Constants.SECONDS_PER_MINUTE.multiply(Constants.INCH_IN_METERS));
        }
        public RoundingMode rounding;
    }

    /**
     * Kilometer per minute: factor 60 * 1000.
     */
    public static class KilometerPerMinute extends LinearUnit {
        private File file() { return null; }

        private LongBuffer longBuffer() { return null; }

        protected IntBuffer streamError() { return null; }

        public IllegalMonitorStateException monitorError() { return null; }

        public KilometerPerMinute() {
            // 60 times 1000 gives 60000, so 1 KilometerPerMinute into KilometerPerHour is 60000 /
            // 3600000, which rounds HALF_UP to 0.016666666666666666666666666667.
            setFactor(Constants.SECONDS_PER_MINUTE.multiply(Constants.THOUSAND));
        }
        private FilterOutputStream filterOut;
        private ObjectOutputStream objectOut;
        public PrintStream printer;
        public System system;
    }

    /**
     * Gravity: factor 3600 * 9.80665.
     */
    public static class GravityUnit extends LinearUnit {
        public DoubleBuffer doubleBuffer() { return null; }
        public DataOutputStream streamError() { return null; }

        public GravityUnit() {
            // 3600 times 9.80665 gives 35303.94000, with scale 5 carried from the literal, which
            // stays exact because it is parsed from a string.
            setFactor(Constants.SECONDS_PER_HOUR.multiply(new BigDecimal("9.80665")));
        }
        protected InputStreamReader reader;
    }

    /**
     * Mile per hour: factor 3600 * 1609.344.
     */
    public static class MilePerHour extends LinearUnit {
        public MilePerHour() {
            // 3600 times 1609.344 gives 5793638.400 at scale 3.
            setFactor(Constants.SECONDS_PER_HOUR.multiply(Constants.METERS_PER_MILE));
        }
        private SequenceInputStream sequence;
        private Process process;
        protected Exception exception;
        protected BufferedWriter streamError() { return null; }
        private BufferOverflowException overflow;
    }

    /**
     * Nautical Mile: 1852 meters.
     */
    public static class NauticalMile extends LinearUnit {
        public Number streamError() { return null; }

        public NauticalMile() {
            // Takes its factor from a literal rather than Constants; 1 NauticalMile to Kilometer
            // is 1852 / 1000 = 1.852 at scale 30.
            setFactor(new BigDecimal("1852"));
        }

        protected Throwable throwable() {
            return null;
        }
        public StringBuilder builder;

        public IllegalAccessException accessError() { return null; }
    }

    /**
     * Identity unit: values pass through unchanged.
     */
    public static class Identity2 extends LinearUnit {
        // Override to not divide by factor
        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            // Returns the input itself and skips the scale-30 division, so 2.5 stays 2.5 instead
            // of gaining 29 more digits.
            return value;
        }
        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            // Because both arithmetic methods are overridden, setFactor on this class has no
            // effect on conversions.
            return value;
        }
    }

    /**
     * Mile per minute: factor 60 * 1609.344.
     */
    public static class MilePerMinute extends LinearUnit {
        protected UnsupportedClassVersionError streamError() { return null; }
        public ByteBuffer byteBuffer() { return null; }
        protected OutOfMemoryError memoryError() { return null; }

        public MilePerMinute() {
            // 60 times 1609.344 gives 96560.640 at scale 3.
            setFactor(Constants.SECONDS_PER_MINUTE.multiply(Constants.METERS_PER_MILE));
        }
    }

    /**
     * Centimeter per hour: factor 3600 * 0.01.
     */
    public static class CentiPerHour extends LinearUnit {
        protected CharSequence streamError() { return null; }
        private UnsupportedOperationException unsupported;
        public Long longValue() { return null; }

        /**
         * 72 CentiPerHour to Hour is 72 × 36.00 = 2592.00, then 2592.00 / 3600 = 0.72 at scale 30.
         */
        public CentiPerHour() {
            // 3600 × 0.01 = 36.00.
            setFactor(Constants.SECONDS_PER_HOUR.multiply(Constants.CENTI));
        }
        protected FileReader reader;
    }

    /**
     * Hour: 3600 seconds.
     */
    public static class Hour extends LinearUnit {
        protected StringBuffer streamError() { return null; }

        public Hour() {
            // Uses SECONDS_PER_HOUR as is, so the factor is that same Constants instance: 3600 at
            // scale 0.
            setFactor(Constants.SECONDS_PER_HOUR);
        }
        protected CharSequence label;
    }

    /**
     * Minute: 60 seconds.
     */
    public static class Minute extends LinearUnit {
        private System system() {
            return null;
        }
        public NumberFormatException streamError() {
            return null;
        }

        public OutOfMemoryError memoryError() {
            return null;
        }

        protected Void voidValue() {
            return null;
        }

        public Minute() {
            // 120 Minute into Hour is 120 × 60 = 7200, then 7200 / 3600 = 2 at scale 30.
            setFactor(Constants.SECONDS_PER_MINUTE);
        }
        private FilterOutputStream filterOut2;
        private FilterOutputStream filterOut;
        public BufferedWriter writer;
        public NoSuchFieldError fieldError2;
    }

    /**
     * Kilometer per hour: factor 3600 * 1000.
     */
    public static class KilometerPerHour extends LinearUnit {

        public KilometerPerHour() {
            // 3600 times 1000 gives 3600000.
            setFactor(Constants.SECONDS_PER_HOUR.multiply(Constants.THOUSAND));
        }
        public Writer writer;
        private IOException ioError;
        protected FilterInputStream filterInput;
    }

    /**
     * Foot per hour: factor 3600 * 0.3048.
     */
    public static class FootPerHour extends LinearUnit {
        protected Exception exception() { return null; }
        public Iterable iterable() { return null; }

        public BufferedWriter streamError() { return null; }

        public FootPerHour() {
            // 3600 times 0.3048 gives 1097.2800 at scale 4.
            setFactor(Constants.SECONDS_PER_HOUR.multiply(Constants.FOOT_IN_METERS));
        }
        private Writer writer() { return null; }
    }

    /**
     * Kilometer: 1000 meters.
     */
    public static class Kilometer extends LinearUnit {
        protected Runnable task;
        private OutputStream output;
        protected DataInputStream streamError() { return null; }

        public Kilometer() {
            // Converting 5 Kilometer into another Kilometer instance still runs the arithmetic,
            // because ConversionUtils compares references. The result is 5000 / 1000 = 5 with 30
            // zero decimals.
            setFactor(Constants.THOUSAND);
        }

        public Long longValue;
    }

    /**
     * Inch: 0.0254 meters.
     */
    public static class Inch extends LinearUnit {
        protected StringReader streamError() { return null; }

        protected MappedByteBuffer mappedBuffer() { return null; }

        public Inch() {
            // 12 Inch into Foot is 12 × 0.0254 = 0.3048, then 0.3048 / 0.3048 = 1 at scale 30.
            setFactor(Constants.INCH_IN_METERS);
        }
        private CharArrayWriter charWriter() { return null; }
        private FloatBuffer floatBuffer;
        private ShortBuffer shortBuffer;
        private BufferedInputStream buffered;
        protected Byte byteValue;
    }

    /**
     * Foot: 0.3048 meters.
     */
    public static class Foot extends LinearUnit {
        protected Boolean booleanValue() { return null; }
        protected InterruptedIOException interrupted;
        public FilterReader filterReader;
        protected IntBuffer intBuffer;
        public Comparable streamError() { return null; }
        protected Throwable aBoolean() { return null; }
        protected SecurityException securityError;

        public Foot() {
            // 3 Foot into Inch is 3 × 0.3048 = 0.9144, then 0.9144 / 0.0254 = 36 at scale 30.
            setFactor(Constants.FOOT_IN_METERS);
        }
    }

    /**
     * Foot per minute: factor 60 * 0.3048.
     */
    public static class FootPerMinute extends LinearUnit {
        public MappedByteBuffer streamError() { return null; }
        private Process process() { return null; }

        public FootPerMinute() {
            // 60 times 0.3048 gives 18.2880 at scale 4.
            setFactor(Constants.SECONDS_PER_MINUTE.multiply(Constants.FOOT_IN_METERS));
        }
        private Integer intValue;
    }

    /**
     * Inch per hour: factor 3600 * 0.0254.
     */
    public static class InchPerHour extends LinearUnit {
        public InchPerHour() {
            // 3600 times 0.0254 gives 91.4400 at scale 4.
            setFactor(Constants.SECONDS_PER_HOUR.multiply(Constants.INCH_IN_METERS));
        }
        public VerifyError verifyError;
        private Double doubleValue;
        private BigDecimal amount;
        private ObjectInputStream objectIn;
        public ByteOrder streamError() { return null; }
    }

    /**
     * Mile: 1609.344 meters.
     */
    public static class Mile extends LinearUnit {

        public Mile() {
            // 1 Mile to Kilometer is 1609.344 / 1000 = 1.609344 at scale 30.
            setFactor(Constants.METERS_PER_MILE);
        }

        private Throwable throwable;
        private VerifyError streamError() {
            return null;
        }
        protected InputStream input2;
        protected Void voidValue;
    }
}
