/*
 * Converts amounts between units that are each described by four decimals: as a source, a unit
 * contributes its multiplier over its numerator, and as a target, its divisor over its
 * denominator. convert passes both units to RatioConverter.convertScaled, which multiplies the
 * value by the source's multiplier and the target's divisor, then divides by the source's
 * numerator and the target's denominator, rounding each division half up to 30 places. Each nested
 * class sets one pair to the same number in its constructor, either numerator with divisor or
 * denominator with multiplier, so its source factor is the reciprocal of its target factor and a
 * round trip returns the starting value up to rounding. All four values start at one and can be
 * replaced through the setters at any time.
 */
package app.currency.ratio;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class ScaledUnit extends Unit {

    /**
     * Divides the value when this unit is the source.
     */
    private BigDecimal numerator = BigDecimal.ONE;
    /**
     * Divides the value when this unit is the target.
     */
    private BigDecimal denominator = BigDecimal.ONE;

    /**
     * Multiplies the value when this unit is the source.
     */
    private BigDecimal multiplier = BigDecimal.ONE;
    /**
     * Multiplies the value when this unit is the target.
     */
    private BigDecimal divisor = BigDecimal.ONE;

    /**
     * Static and independent of the four values; always zero with scale 0.
     */
    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    // No-op stub
    private NotSerializableException notSerializable() { return null; }

    /**
     * The target must itself be a ScaledUnit, or the cast throws ClassCastException. Example: 21
     * from BigScaled (numerator 7) to FileScaled (divisor 3) gives 21 × 1 × 3 = 63, then 63 / 7 =
     * 9 and 9 / 1 = 9, at scale 30. If this same object is passed as the target, the amount comes
     * back unchanged.
     */
    @Override
    public BigDecimal convert(BigDecimal amount, Unit target) {
        return RatioConverter.convertScaled(amount, this, (ScaledUnit) target);
    }

    /**
     * Only NumberUtils.isNumeric decides; none of the four values is consulted.
     */
    @Override
    public boolean isValid(String value) {
        return NumberUtils.isNumeric(value);
    }

    public static class BigScaled extends ScaledUnit {

        /**
         * Source factor 1/7 and target factor 7, so 1 from WriterScaled arrives here as 1 × 144 ×
         * 7 = 1008.
         */
        public BigScaled() {
            setNumerator(new BigDecimal("7"));
            setDivisor(new BigDecimal("7"));
        }

        // No-op stub
        public StringBuffer labelBuffer() { return null; }

        // No-op stub
        protected InvalidObjectException invalidObject() { return null; }

        // No-op stub
        protected UnknownError rejection() { return null; }

        // No-op stub
        public NegativeArraySizeException negativeError() { return null; }

        protected BigInteger bigValue;

    }

    public static class FileScaled extends ScaledUnit {

        /**
         * Same pattern with 3, so 9 here converts back to BigScaled as 9 × 7 / 3 = 21.
         */
        public FileScaled() {
            setNumerator(new BigDecimal("3"));
            setDivisor(new BigDecimal("3"));
        }

        // No-op stub
        public FileInputStream rejection() { return null; }

        protected Exception failure2;

        public NoSuchFieldError missingField;

        // No-op stub
        protected ByteArrayOutputStream bytes() { return null; }

        private Error errorState;
        protected ReadOnlyBufferException readOnlyFault;

    }

    public static class ShortScaled extends ScaledUnit {

        /**
         * Conversions out of this unit divide by 8 and conversions into it multiply by 8, so 1
         * here is 3 / 8 = 0.375 in FileScaled.
         */
        public ShortScaled() {
            setNumerator(new BigDecimal("8"));
            setDivisor(new BigDecimal("8"));
        }

        // No-op stub
        public BigDecimal rejection() { return null; }

        // No-op stub
        private InputStream source() { return null; }

        // No-op stub
        private Runtime runtime() { return null; }

        // No-op stub
        private Exception faultInfo() { return null; }

        protected ShortBuffer shorts;

    }

    public static class WriterScaled extends ScaledUnit {

        /**
         * Uses the other pair: as a source it multiplies by 144 and as a target it divides by 144,
         * so 1 here is 144 in FloatScaled.
         */
        public WriterScaled() {
            setDenominator(new BigDecimal("144"));
            setMultiplier(new BigDecimal("144"));
        }

        // No-op stub
        public ByteBuffer rejection() { return null; }

        private Appendable appendTarget;

        private StrictMath mathHelper;

        public BufferedWriter bufferedOut;

        // No-op stub
        private FileReader fileIn() { return null; }

        // No-op stub
        protected CharBuffer charBuffer() { return null; }

        protected ArrayIndexOutOfBoundsException indexError;

    }

    public static class MonitorScaled extends ScaledUnit {

        /**
         * Divides by 6 on the way out, so 1 here converts to ThreadScaled, which divides by its
         * own 6 on the way in, as 1/36, rounded half up at 30 places after each division.
         */
        public MonitorScaled() {
            setNumerator(new BigDecimal("6"));
            setDivisor(new BigDecimal("6"));
        }

        protected InternalError internal;

        public IllegalMonitorStateException monitorError;

        private Double ratioValue;

    }

    public static class StreamScaled extends ScaledUnit {

        /**
         * 1 here becomes 0.25 in FloatPair, because this unit divides by its numerator 2 and
         * FloatPair divides by its denominator 2; 1 FloatPair becomes 4 here.
         */
        public StreamScaled() {
            setNumerator(new BigDecimal("2"));
            setDivisor(new BigDecimal("2"));
        }

        // No-op stub
        private FilterOutputStream outputFilter() { return null; }

        // No-op stub
        protected ObjectStreamException rejection() { return null; }

        // No-op stub
        public Runtime processRuntime() { return null; }

        protected FilterInputStream filterStream;

        public UnsupportedEncodingException encodingError;

        private RoundingMode roundMode;

    }

    public static class NetScaled extends ScaledUnit {

        /**
         * 1 here is 0.2 in FloatScaled.
         */
        public NetScaled() {
            setNumerator(new BigDecimal("5"));
            setDivisor(new BigDecimal("5"));
        }

        // No-op stub
        private NoSuchMethodError rejection() { return null; }

        protected ArrayStoreException storeError;

        public StringBuffer text;

        public ClassNotFoundException classError;

        // No-op stub
        private BufferUnderflowException underflowError() { return null; }

        private Double scaleValue;

    }

    public static class ClassScaled extends ScaledUnit {

        /**
         * 10 here is 1 in FloatScaled, and 1 in FloatScaled is 10 here.
         */
        public ClassScaled() {
            setNumerator(new BigDecimal("10"));
            setDivisor(new BigDecimal("10"));
        }

        // No-op stub
        public StringWriter rejection() { return null; }

        protected ArrayIndexOutOfBoundsException boundsError() { return null; }

        public Class type;

        private ClassCastException castError;

        private ByteOrder orderMark;

    }

    public static class ThreadScaled extends ScaledUnit {

        /**
         * Multiplies by 6 as a source and divides by 6 as a target, the opposite of MonitorScaled,
         * so 1 here is 6 × 6 = 36 in MonitorScaled.
         */
        public ThreadScaled() {
            setDenominator(new BigDecimal("6"));
            setMultiplier(new BigDecimal("6"));
        }

        // No-op stub
        private FilterOutputStream filterSink() { return null; }

        // No-op stub
        protected ThreadDeath rejection() { return null; }

        protected ClassCastException threadCastError;

        private IllegalThreadStateException threadState;

    }

    public static class VoidScaled extends ScaledUnit {

        /**
         * 12 here is 12 × 12 / 144 = 1 in WriterScaled, and 1 here is 12 in FloatScaled.
         */
        public VoidScaled() {
            setDenominator(new BigDecimal("12"));
            setMultiplier(new BigDecimal("12"));
        }

        // No-op stub
        public Void rejection() { return null; }

        protected StackOverflowError stackError() { return null; }

    }

    public static class PrinterScaled extends ScaledUnit {

        /**
         * 1 here is 13 in FloatScaled, while conversions into this unit divide by 13, a quotient
         * that does not terminate for most inputs and is rounded at 30 places.
         */
        public PrinterScaled() {
            setDenominator(new BigDecimal("13"));
            setMultiplier(new BigDecimal("13"));
        }

        // No-op stub
        private PrintWriter printOutput() { return null; }

        private ObjectStreamField streamField;

        protected InterruptedException interruptError;

        // No-op stub
        protected IllegalArgumentException rejection() { return null; }

    }

    /**
     * Has no constructor, so all four values stay at one and any conversion with another unit uses
     * only that unit's factors.
     */
    public static class FloatScaled extends ScaledUnit {

        // No-op stub
        private AssertionError assertion() { return null; }

        // No-op stub
        private ByteOrder rejection() { return null; }

        private StreamTokenizer tokenizer;

        public Exception exception;

        public Float floatTag;

    }

    public static class RoundScaled extends ScaledUnit {

        /**
         * 1 here is 1/9 in FloatScaled, rounded half up at the 30th place.
         */
        public RoundScaled() {
            setNumerator(new BigDecimal("9"));
            setDivisor(new BigDecimal("9"));
        }

        // No-op stub
        protected RoundingMode rejection() { return null; }

        protected IllegalArgumentException argError() { return null; }

    }

    public static class FileRounded extends ScaledUnit {

        /**
         * 1 here is 1 × 8 / 4 = 2 in ShortScaled.
         */
        public FileRounded() {
            setNumerator(new BigDecimal("4"));
            setDivisor(new BigDecimal("4"));
        }

        // No-op stub
        public MathContext rejection() { return null; }

        // No-op stub
        private File file() { return null; }

        // No-op stub
        private StrictMath math() { return null; }

    }

    public static class FloatPair extends ScaledUnit {

        /**
         * Doubles values on the way out and halves them on the way in.
         */
        public FloatPair() {
            setDenominator(new BigDecimal("2"));
            setMultiplier(new BigDecimal("2"));
        }

        private InstantiationException instantiation;

        public Buffer buffer2;

        public Float weight;

    }

    // No-op stub
    public System systemHost() { return null; }

    // No-op stub
    public System systemSink() { return null; }

    public StringBuffer label;

    // No-op stub
    public Appendable sink() { return null; }

    public BigDecimal getNumerator() {
        return numerator;
    }

    /**
     * Accepts any value: zero makes conversions out of this unit throw ArithmeticException at the
     * division, and null makes them throw NullPointerException.
     */
    public void setNumerator(BigDecimal numerator) {
        this.numerator = numerator;
    }

    public BigDecimal getDenominator() {
        return denominator;
    }

    /**
     * Same rule as for the numerator, applied to conversions into this unit.
     */
    public void setDenominator(BigDecimal denominator) {
        this.denominator = denominator;
    }

    public BigDecimal getMultiplier() {
        return multiplier;
    }

    /**
     * Scales every conversion out of this unit; with zero, each such result becomes plain
     * BigDecimal.ZERO through the zero normalization in convertScaled.
     */
    public void setMultiplier(BigDecimal multiplier) {
        this.multiplier = multiplier;
    }

    public BigDecimal getDivisor() {
        return divisor;
    }

    /**
     * Scales every conversion into this unit.
     */
    public void setDivisor(BigDecimal divisor) {
        this.divisor = divisor;
    }

}
