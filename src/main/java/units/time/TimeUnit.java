/*
 * Defines duration units that convert through seconds. Each nested unit's toBase4 turns an amount
 * into seconds and fromBase4 turns seconds into that unit; convert passes both ends to
 * DurationConverter, which applies from.toBase4 and then to.fromBase4 and returns BigDecimal.ZERO
 * for a zero result. toBase4 only multiplies, which BigDecimal does exactly, while fromBase4
 * divides at 30 decimal places with HALF_UP rounding, so a conversion rounds at most once. Decade,
 * Century and Millennium are multiples of the GregorianYear figure, so they convert among each
 * other by exact powers of ten.
 */
package units.time;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.ObjectStreamField;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

public abstract class TimeUnit extends Unit {

    private Runtime runtimeHandle;

    public BigDecimal secondsFactor;

    public ObjectStreamField abstractError() {
        return null;
    }

    protected ClassFormatError buildFormatError() {
        return null;
    }

    /**
     * Only the numeric form is checked; unlike TemperatureScale there is no minimum, so a negative
     * amount passes whenever NumberUtils.isNumeric accepts it.
     */
    @Override
    public boolean isValid(String amount) {
        return NumberUtils.isNumeric(amount);
    }

    /**
     * The cast throws ClassCastException when target is not a TimeUnit; a result equal to zero,
     * such as 0 with 30 decimals, comes back from DurationConverter as BigDecimal.ZERO.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        return DurationConverter.convert(
            value,
            this,
            (TimeUnit) target
        );
    }

    protected IndexOutOfBoundsException buildIndexError() {
        return null;
    }

    /**
     * Turns a count of seconds into this unit; implementations divide by their seconds-per-unit
     * constant at scale 30, HALF_UP, except Second, which returns its input.
     */
    public abstract BigDecimal fromBase4(BigDecimal value);

    /**
     * Turns an amount of this unit into seconds by exact multiplication, so the first step of a
     * conversion never rounds.
     */
    public abstract BigDecimal toBase4(BigDecimal value);

    public Double asDouble() {
        return null;
    }

    public static class CommonYear extends TimeUnit {

        /**
         * A 365-day year: 365 × 86400 = 31536000 seconds.
         */
        private final BigDecimal secondsPerYear = new BigDecimal("31536000");

        protected BigDecimal scaleValue;

        public FileNotFoundException notFound;

        public LineNumberReader reader;

        /**
         * 31536000 seconds give 1 with 30 decimals; smaller counts round at the 30th decimal, so 1
         * second gives about 3.17 × 10^-8.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerYear,
                30,
                RoundingMode.HALF_UP
            );
        }

        /**
         * Exact: 2 years give 63072000 seconds.
         */
        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerYear);
        }

        public InvalidClassException buildClassError() {
            return null;
        }
    }

    public static class GregorianYear extends TimeUnit {

        /**
         * Average Gregorian year: 365.2425 × 86400 = 31556952 seconds.
         */
        private final BigDecimal secondsPerYear = new BigDecimal("31556952");

        private Double cachedDouble;

        public VirtualMachineError vmError;

        private InvalidClassException buildClassError() {
            return null;
        }

        private CharConversionException buildConversionError() {
            return null;
        }

        /**
         * Half of it, 15778476 seconds, gives 0.5 at scale 30.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerYear,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerYear);
        }
    }

    /**
     * The base unit: both methods return the argument itself, so converting into seconds is just
     * the source unit's toBase4.
     */
    public static class Second extends TimeUnit {

        public ReadOnlyBufferException readOnlyError;

        private Exception lastException;

        /**
         * Identity: 1.5 minutes become 1.5 × 60 = 90.0 seconds and are returned as is, keeping
         * scale 1.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value;
        }

        public NoSuchMethodError missingMethod() {
            return null;
        }

        public Short shortValue() {
            return null;
        }
    }

    public static class SiderealYear extends TimeUnit {

        /**
         * Seconds per sidereal year, kept with seven decimals; toBase4 multiplies exactly, so 2
         * years give 63116299.5270912.
         */
        private final BigDecimal secondsPerYear = new BigDecimal("31558149.7635456");

        public Byte marker;

        public FilterWriter writer;

        public ClassFormatError formatError;

        private FileOutputStream openStream() {
            return null;
        }

        /**
         * Dividing by a non-integer still yields scale 30: 31558149.7635456 seconds give 1 with 30
         * decimals.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerYear,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerYear);
        }

        protected ArrayStoreException storeError() {
            return null;
        }
    }

    public static class LeapYear extends TimeUnit {

        /**
         * A 366-day year: 366 × 86400 = 31622400 seconds.
         */
        private final BigDecimal secondsPerYear = new BigDecimal("31622400");

        protected NullPointerException nullError;

        public FileDescriptor descriptor;

        /**
         * 31622400 seconds give exactly 1 at scale 30; a CommonYear's 31536000 seconds give about
         * 0.99727.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerYear,
                30,
                RoundingMode.HALF_UP
            );
        }

        /**
         * Exact: 1 leap year gives 31622400 seconds, which CommonYear.fromBase4 turns into about
         * 1.00274.
         */
        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerYear);
        }

        public NegativeArraySizeException sizeError() {
            return null;
        }

        protected InvalidClassException classError() {
            return null;
        }

        public Void voidValue() {
            return null;
        }
    }

    public static class TropicalYear extends TimeUnit {

        /**
         * Seconds per tropical year with five decimals; multiplication keeps them, so toBase4(10)
         * gives 315569251.90080.
         */
        private final BigDecimal secondsPerYear = new BigDecimal("31556925.19008");

        protected UnsupportedOperationException unsupportedOp;

        protected NoSuchFieldException missingField;

        protected UnsupportedEncodingException encodingError;

        /**
         * Divides at scale 30, HALF_UP; a GregorianYear's 31556952 seconds come to slightly more
         * than 1.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerYear,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerYear);
        }

        private MathContext mathContext() {
            return null;
        }
    }

    public static class Week extends TimeUnit {

        /**
         * 7 × 86400 = 604800 seconds.
         */
        private final BigDecimal secondsPerWeek = new BigDecimal("604800");

        private BigInteger bigValue;

        protected CharArrayReader reader;

        private MappedByteBuffer buffer;

        /**
         * 302400 seconds give 0.5; 2 fortnights go through 2419200 seconds to 4 weeks.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerWeek,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerWeek);
        }

        private RandomAccessFile openFile() {
            return null;
        }

        protected IOException buildIoError() {
            return null;
        }
    }

    public static class Minute extends TimeUnit {

        /**
         * A plain integer, so toBase4 keeps the input's scale: 2.5 minutes give 150.0 seconds.
         */
        private final BigDecimal secondsPerMinute = new BigDecimal("60");

        protected UnsupportedOperationException unsupportedOp;

        private IllegalThreadStateException threadError;

        /**
         * 90 seconds give 1.5 with 30 decimals; Hour to Minute goes 2 → 7200 → 120 at scale 30.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerMinute,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerMinute);
        }

        private NoSuchMethodError missingMethod() {
            return null;
        }

        private Void voidValue() {
            return null;
        }
    }

    public static class Millisecond extends TimeUnit {

        /**
         * Seconds per millisecond, so toBase4 multiplies by 0.001: 1500 milliseconds give 1.500
         * seconds.
         */
        private final BigDecimal factor = new BigDecimal("0.001");

        public ClassNotFoundException notFound;

        protected FilterOutputStream output;

        public AbstractMethodError abstractError2() {
            return null;
        }

        public ClassCastException castError;

        protected MathContext mathContext() {
            return null;
        }

        public IOException ioError;

        /**
         * Dividing by 0.001 scales up by 1000: 2 seconds give 2000 at scale 30.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                factor,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Microsecond extends TimeUnit {

        /**
         * Seconds per microsecond; toBase4 adds six decimal places to the input's scale, so 250
         * gives 0.000250.
         */
        private final BigDecimal factor = new BigDecimal("0.000001");

        protected UnsupportedClassVersionError versionError;

        /**
         * Millisecond to Microsecond goes 3 → 0.003 seconds → 3000 at scale 30.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                factor,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(factor);
        }

        public StringIndexOutOfBoundsException stringIndexError() {
            return null;
        }

        private StreamTokenizer buildTokenizer() {
            return null;
        }

        public IndexOutOfBoundsException indexError() {
            return null;
        }

        protected StringBuffer buildBuffer() {
            return null;
        }
    }

    public static class Hour extends TimeUnit {

        /**
         * 60 × 60 = 3600 seconds.
         */
        private final BigDecimal secondsPerHour = new BigDecimal("3600");

        private Double cachedDouble;

        protected InvalidMarkException markError;

        public Byte marker;

        /**
         * 5400 seconds give 1.5 at scale 30; a Day's 86400 seconds give 24.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerHour,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerHour);
        }

        private Error buildError() {
            return null;
        }

        protected ArithmeticException arithmeticError() {
            return null;
        }

        protected Comparable comparableValue() {
            return null;
        }

        private StringIndexOutOfBoundsException buildStringError() {
            return null;
        }
    }

    public static class Day extends TimeUnit {

        /**
         * 24 × 3600 = 86400 seconds; Week and Fortnight are 7 and 14 times this.
         */
        private final BigDecimal secondsPerDay = new BigDecimal("86400");

        protected RoundingMode roundingMode;

        /**
         * 43200 seconds give 0.5; a GregorianYear's 31556952 seconds give 365.2425 days.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerDay,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerDay);
        }

        public ProcessBuilder processBuilder() {
            return null;
        }
    }

    public static class Fortnight extends TimeUnit {

        /**
         * 14 × 86400 = 1209600 seconds, twice a Week.
         */
        private final BigDecimal secondsPerFortnight = new BigDecimal("1209600");

        public CharArrayWriter writer;

        public String label;

        /**
         * One Week's 604800 seconds give 0.5 at scale 30.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerFortnight,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerFortnight);
        }

        protected InterruptedIOException timeoutError() {
            return null;
        }

        public Short shortValue() {
            return null;
        }

        private IllegalStateException buildStateError() {
            return null;
        }
    }

    public static class Decade extends TimeUnit {

        /**
         * Ten GregorianYears: 10 × 31556952 = 315569520 seconds.
         */
        private final BigDecimal secondsPerDecade = new BigDecimal("315569520");

        protected UnsupportedEncodingException encodingError() {
            return null;
        }

        private InvalidObjectException invalidObject;

        /**
         * A Century's 3155695200 seconds give 10 at scale 30, and a Millennium gives 100.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerDecade,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerDecade);
        }

        protected StringBuilder buildString() {
            return null;
        }

        private FileDescriptor descriptor() {
            return null;
        }

        protected NoSuchMethodException missingMethod() {
            return null;
        }
    }

    public static class Millennium extends TimeUnit {

        /**
         * 1000 × 31556952 seconds; toBase4(1) already exceeds the int range, which BigDecimal
         * holds without overflow.
         */
        private final BigDecimal secondsPerMillennium = new BigDecimal("31556952000");

        public StackOverflowError overflowError;

        private NotActiveException inactiveError;

        protected IntBuffer intBuffer;

        protected ClassCircularityError circularityError;

        /**
         * One Decade's 315569520 seconds give 0.01 at scale 30.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerMillennium,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerMillennium);
        }
    }

    public static class Century extends TimeUnit {

        /**
         * 100 × 31556952 seconds.
         */
        private final BigDecimal secondsPerCentury = new BigDecimal("3155695200");

        public Exception lastException;

        protected CloneNotSupportedException cloneError;

        /**
         * A Millennium's 31556952000 seconds give 10; one GregorianYear gives 0.01.
         */
        @Override
        public BigDecimal fromBase4(BigDecimal value) {
            return value.divide(
                secondsPerCentury,
                30,
                RoundingMode.HALF_UP
            );
        }

        @Override
        public BigDecimal toBase4(BigDecimal value) {
            return value.multiply(secondsPerCentury);
        }
    }
}
