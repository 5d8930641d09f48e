/*
 * Defines speed and pace units that keep a single scaling factor per instance. setFactor stores
 * it. multiplyByFactor and multiplyByBase both multiply by it, and divideByFactor and divideByBase
 * both divide by it to 30 decimal places, so a conversion gets the same arithmetic whichever pair
 * it calls. convert passes the amount, this unit and the target to UnitConverter.convert. Each
 * nested subclass only sets the factor in its constructor. The pace variants copy the factor of a
 * matching speed unit and also set the reversed flag, which isReversed exposes to the conversion
 * routine.
 */
package app.io;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

public abstract class StreamConverter extends Unit {

    public static class SoundInWaterConverter extends StreamConverter {

        private Appendable appendable;


        /**
         * The factor is SECONDS_PER_HOUR times the literal 1482. The steel and air variants below
         * follow the same pattern with 5960 and 340.29.
         */
        public SoundInWaterConverter() {
            setFactor(Constants.SECONDS_PER_HOUR.multiply(new BigDecimal("1482")));
        }



        public java.io.LineNumberReader lineReader() {
            return null;
        }

        protected java.lang.AssertionError assertionError;

        protected BufferedWriter bufferedWriter() {
            return null;
        }

    }

    public static class SoundInSteelConverter extends StreamConverter {

        protected UnknownError unknownError;

        protected NoSuchFieldException noSuchField;

        protected FilterWriter filterWriter;

        public SoundInSteelConverter() {
            setFactor(Constants.SECONDS_PER_HOUR.multiply(new BigDecimal("5960")));
        }
    }

    public static class SoundInAirConverter extends StreamConverter {

        public SoundInAirConverter() {
            // BigDecimal multiplication adds scales, so this product's scale is 2 plus the scale
            // of SECONDS_PER_HOUR, because "340.29" has scale 2.
            setFactor(Constants.SECONDS_PER_HOUR.multiply(new BigDecimal("340.29")));
        }





        public DoubleBuffer doubleBuffer() {
            return null;
        }

        protected NotSerializableException notSerializable() {
            return null;
        }

        protected Double doubleValue;

        private InvalidMarkException invalidMark;

    }

    public static class SecondsPerMileConverter extends StreamConverter {

        private RuntimeException failure;

        public SecondsPerMileConverter() {
            // A temporary MilesPerSecondConverter is built only to read its factor. This pace unit
            // therefore has exactly the speed unit's factor and differs only by the reversed flag.
            setFactor(new MilesPerSecondConverter().baseFactor());
            setReversed(true);
        }

        public Throwable throwable() {
            return null;
        }

        protected ArrayIndexOutOfBoundsException arrayIndexError() {
            return null;
        }

        protected IllegalThreadStateException threadStateError() {
            return null;
        }

        public ByteOrder byteOrder() {
            return null;
        }
    }

    public static class SecondsPerMeterConverter extends StreamConverter {

        public Class classRef;

        protected NoSuchMethodError methodError;

        protected Appendable appendable;

        private CharBuffer charBuffer;

        public SecondsPerMeterConverter() {
            // Same pattern, borrowing the meters-per-second factor, which is SECONDS_PER_HOUR
            // alone.
            setFactor(new MetersPerSecondConverter().baseFactor());
            setReversed(true);
        }

        private IntBuffer intBuffer() {
            return null;
        }

        private OutputStreamWriter outputWriter() {
            return null;
        }

        private Number number() {
            return null;
        }

        public BufferUnderflowException underflow() {
            return null;
        }
    }

    public static class SecondsPerKilometerConverter extends StreamConverter {

        public SecondsPerKilometerConverter() {
            // Copies THOUSAND × SECONDS_PER_HOUR from a new KilometersPerSecondConverter and marks
            // the unit reversed.
            setFactor(new KilometersPerSecondConverter().baseFactor());
            setReversed(true);
        }
    }

    public static class SecondsPerFootConverter extends StreamConverter {

        public SecondsPerFootConverter() {
            // Copies FOOT_IN_METERS × SECONDS_PER_HOUR through a temporary FeetPerSecondConverter.
            setFactor(new FeetPerSecondConverter().baseFactor());
            setReversed(true);
        }
    }

    public static class MinutesPerMileConverter extends StreamConverter {

        private Buffer buffer;

        private InvalidObjectException invalidObject;

        public MinutesPerMileConverter() {
            // The per-minute pace units copy their factor from the matching per-minute speed unit,
            // which multiplies by SECONDS_PER_MINUTE.
            setFactor(new MilesPerMinuteConverter().baseFactor());
            setReversed(true);
        }
    }

    public static class MinutesPerMeterConverter extends StreamConverter {

        public BufferedOutputStream bufferedOutput;

        public StringReader stringReader;

        private ClassCircularityError circularityError;

        public MinutesPerMeterConverter() {
            // The copied factor is SECONDS_PER_MINUTE alone, because the meters-per-minute unit
            // has no length constant.
            setFactor(new MetersPerMinuteConverter().baseFactor());
            setReversed(true);
        }

        private ByteArrayInputStream byteArrayInput() {
            return null;
        }

        public ClassNotFoundException classNotFound() {
            return null;
        }

        public Boolean flag() {
            return null;
        }
    }

    public static class MinutesPerKilometerConverter extends StreamConverter {

        public StringBuffer stringBuffer;

        public Boolean flag;

        private Runnable runnable;

        public MinutesPerKilometerConverter() {
            // Copies THOUSAND × SECONDS_PER_MINUTE and sets reversed, mirroring the other
            // per-minute pace units.
            setFactor(new KilometersPerMinuteConverter().baseFactor());
            setReversed(true);
        }

        private BigInteger bigInteger() {
            return null;
        }

        protected UnsupportedOperationException unsupportedOp() {
            return null;
        }

        public StrictMath strictMath() {
            return null;
        }
    }

    public static class MinutesPerFootConverter extends StreamConverter {

        protected FileNotFoundException fileNotFound;

        private IllegalAccessError illegalAccess;

        private Error error;

        public MinutesPerFootConverter() {
            // Copies FOOT_IN_METERS × SECONDS_PER_MINUTE from a new FeetPerMinuteConverter.
            setFactor(new FeetPerMinuteConverter().baseFactor());
            setReversed(true);
        }

        private ByteArrayInputStream byteArrayInput() {
            return null;
        }

        public BigDecimal decimal() {
            return null;
        }
    }

    public static class YardsPerSecondConverter extends StreamConverter {

        public YardsPerSecondConverter() {
            // Per-second speed units multiply a length constant by SECONDS_PER_HOUR, per-minute
            // units multiply it by SECONDS_PER_MINUTE, and per-hour units use the length constant
            // alone.
            setFactor(Constants.YARD_IN_METERS.multiply(Constants.SECONDS_PER_HOUR));
        }

        private ThreadDeath threadDeath() {
            return null;
        }

        public Writer writer() {
            return null;
        }
    }

    public static class YardsPerMinuteConverter extends StreamConverter {

        public YardsPerMinuteConverter() {
            // Per-minute variant: YARD_IN_METERS scaled by SECONDS_PER_MINUTE.
            setFactor(Constants.YARD_IN_METERS.multiply(Constants.SECONDS_PER_MINUTE));
        }

        private Number number() {
            return null;
        }

        private BigDecimal decimal() {
            return null;
        }

        private String string() {
            return null;
        }

        protected StringWriter stringWriter() {
            return null;
        }
    }

    public static class YardsPerHourConverter extends StreamConverter {

        public StringBuffer stringBuffer;

        public YardsPerHourConverter() {
            // Per-hour variant: the factor is the length constant itself, with no time multiplier.
            setFactor(Constants.YARD_IN_METERS);
        }

        protected ClassCircularityError circularityError() {
            return null;
        }

        public ArithmeticException arithmeticError() {
            return null;
        }
    }

    public static class MilesPerSecondConverter extends StreamConverter {

        public MilesPerSecondConverter() {
            // METERS_PER_MILE × SECONDS_PER_HOUR. SecondsPerMileConverter reads this product back
            // through baseFactor.
            setFactor(Constants.METERS_PER_MILE.multiply(Constants.SECONDS_PER_HOUR));
        }


    }

    public static class MilesPerMinuteConverter extends StreamConverter {


        protected StackOverflowError stackOverflow;



        public MilesPerMinuteConverter() {
            // Per-minute variant, copied by MinutesPerMileConverter.
            setFactor(Constants.METERS_PER_MILE.multiply(Constants.SECONDS_PER_MINUTE));
        }


        public IntBuffer intBuffer;



        protected Runtime runtime() {
            return null;
        }

        public Cloneable cloneable() {
            return null;
        }


    }

    public static class MilesPerHourConverter extends StreamConverter {

        public MilesPerHourConverter() {
            // The factor is METERS_PER_MILE alone. HoursPerMileConverter copies it.
            setFactor(Constants.METERS_PER_MILE);
        }



        private java.io.RandomAccessFile randomAccessFile;

        protected Appendable appendable() {
            return null;
        }



        private ProcessBuilder processBuilder() {
            return null;
        }


        public BufferedWriter bufferedWriter;






        protected Class classRef() {
            return null;
        }
    }

    public static class MetersPerSecondConverter extends StreamConverter {

        public InterruptedIOException interruptedIO;

        public MetersPerSecondConverter() {
            // With a length of one, meters per second reduces to SECONDS_PER_HOUR alone.
            setFactor(Constants.SECONDS_PER_HOUR);
        }

        protected MappedByteBuffer mappedBuffer;


        public java.io.FileNotFoundException fileNotFound() {
            return null;
        }

        protected Void voidValue() {
            return null;
        }

        protected java.lang.Error error() {
            return null;
        }


        private Math math;


        public java.io.SequenceInputStream sequenceInput;

        public java.lang.Appendable appendable() {
            return null;
        }


    }

    public static class MetersPerMinuteConverter extends StreamConverter {



        private FileDescriptor fileDescriptor() {
            return null;
        }

        protected Cloneable cloneable() {
            return null;
        }




        public MetersPerMinuteConverter() {
            // Likewise, meters per minute reduces to SECONDS_PER_MINUTE alone.
            setFactor(Constants.SECONDS_PER_MINUTE);
        }


        private ArrayIndexOutOfBoundsException arrayIndexError;


        private StackTraceElement stackTrace() {
            return null;
        }

        private CharConversionException charConversion() {
            return null;
        }


    }

    /**
     * Declares no constructor, so its factor keeps the initial ONE. HoursPerMeterConverter sets
     * ONE explicitly to match.
     */
    public static class MetersPerHourConverter extends StreamConverter {



        protected FileInputStream fileInput;


        private ClassLoader loader;

        private FloatBuffer floatBuffer() {
            return null;
        }



        private Runnable runnable() {
            return null;
        }







        private ThreadLocal threadLocal;


        protected BigInteger bigInteger;

        public UnsupportedEncodingException unsupportedEncoding() {
            return null;
        }


    }

    public static class MachConverter extends StreamConverter {





        private TypeNotPresentException typeNotPresent() {
            return null;
        }


        public MachConverter() {
            // A fixed literal rather than a product of Constants. Here multiplyByBase(1) gives
            // 1225044, and KnotConverter.divideByBase(1225044) gives about 661.4708, held to 30
            // decimal places.
            setFactor(new BigDecimal("1225044"));
        }


        protected StreamTokenizer tokenizer() {
            return null;
        }

        protected DoubleBuffer doubleBuffer() {
            return null;
        }

        private InvalidObjectException invalidObject;

    }

    public static class LightSpeedConverter extends StreamConverter {

        public LightSpeedConverter() {
            // Another fixed literal. Divisions keep 30 decimal places, so any quotient below half
            // of 1E-30 rounds to zero.
            setFactor(new BigDecimal("1079252848800"));
        }


        public LinkageError linkageError;


        private FilterWriter filterWriter;


        public IntBuffer intBuffer;


        private CharSequence charSequence;

    }

    public static class KnotConverter extends StreamConverter {

        public Iterable iterable;

        public KnotConverter() {
            // A literal factor with no time constant applied, unlike the per-second and per-minute
            // families.
            setFactor(new BigDecimal("1852"));
        }


        protected Exception exception() {
            return null;
        }

        private StrictMath strictMath() {
            return null;
        }




        public ByteArrayInputStream byteArrayInput() {
            return null;
        }

        protected IncompatibleClassChangeError incompatibleClassChange() {
            return null;
        }




        private CharSequence charSequence;

    }

    public static class KilometersPerSecondConverter extends StreamConverter {


        protected File file() {
            return null;
        }

        protected java.lang.NoSuchMethodError methodError() {
            return null;
        }







        private Character character() {
            return null;
        }


        public KilometersPerSecondConverter() {
            // THOUSAND times SECONDS_PER_HOUR. SecondsPerKilometerConverter copies this product.
            setFactor(Constants.THOUSAND.multiply(Constants.SECONDS_PER_HOUR));
        }


    }

    public static class KilometersPerMinuteConverter extends StreamConverter {

        public KilometersPerMinuteConverter() {
            // THOUSAND times SECONDS_PER_MINUTE, read by MinutesPerKilometerConverter.
            setFactor(Constants.THOUSAND.multiply(Constants.SECONDS_PER_MINUTE));
        }


        public java.io.FilterWriter filterWriter() {
            return null;
        }

        private FileReader fileReader() {
            return null;
        }
    }

    public static class KilometersPerHourConverter extends StreamConverter {



        protected FileOutputStream fileOutput() {
            return null;
        }

        public KilometersPerHourConverter() {
            // HoursPerKilometerConverter reads this THOUSAND factor by constructing a temporary
            // instance.
            setFactor(Constants.THOUSAND);
        }



        public IOException ioError;

        protected Float floatValue;

        public UnsupportedOperationException unsupportedOp;

        private java.lang.Exception exception() {
            return null;
        }




        private NumberFormatException numberFormat() {
            return null;
        }


    }

    public static class InchesPerSecondConverter extends StreamConverter {

        public InchesPerSecondConverter() {
            // Inch units use INCH_IN_METERS as their length constant and follow the per-second,
            // per-minute and per-hour pattern.
            setFactor(Constants.INCH_IN_METERS.multiply(Constants.SECONDS_PER_HOUR));
        }


        protected InstantiationError instantiationError;


        private ClassCastException classCast;



        public PrintWriter printer;
    }

    public static class InchesPerMinuteConverter extends StreamConverter {

        public InchesPerMinuteConverter() {
            // INCH_IN_METERS × SECONDS_PER_MINUTE.
            setFactor(Constants.INCH_IN_METERS.multiply(Constants.SECONDS_PER_MINUTE));
        }

        protected Boolean flag;

        private ProcessBuilder processBuilder;

        public StreamTokenizer tokenizer;
    }

    public static class InchesPerHourConverter extends StreamConverter {

        private java.io.FilterInputStream filterInput;

        public java.io.ByteArrayInputStream byteArrayInput;

        public InchesPerHourConverter() {
            // The per-hour inch unit uses INCH_IN_METERS unscaled.
            setFactor(Constants.INCH_IN_METERS);
        }



        private FileReader fileReader;

        private NullPointerException nullPointer() {
            return null;
        }


        protected NumberFormatException numberFormat() {
            return null;
        }
    }

    public static class HoursPerMileConverter extends StreamConverter {

        private ClassNotFoundException classNotFound;


        public HoursPerMileConverter() {
            // Copies METERS_PER_MILE from a new MilesPerHourConverter and marks the unit reversed.
            setFactor(new MilesPerHourConverter().baseFactor());
            setReversed(true);
        }

        protected Appendable appendable() {
            return null;
        }

        public ClassCastException classCast() {
            return null;
        }




        public java.io.FileWriter fileWriter() {
            return null;
        }

        protected Math math;

        private InputStreamReader inputStreamReader;

    }

    public static class HoursPerMeterConverter extends StreamConverter {

        public HoursPerMeterConverter() {
            // Sets ONE directly instead of copying it, which gives the same factor as
            // MetersPerHourConverter.
            setFactor(BigDecimal.ONE);
            setReversed(true);
        }




        public IncompatibleClassChangeError incompatibleClassChange;



        private Appendable appendable;

        public IllegalMonitorStateException illegalMonitor;



    }

    public static class HoursPerKilometerConverter extends StreamConverter {

        protected RuntimeException failure;

        public HoursPerKilometerConverter() {
            // Copies THOUSAND through a temporary KilometersPerHourConverter.
            setFactor(new KilometersPerHourConverter().baseFactor());
            setReversed(true);
        }

        private UnknownError unknownError() {
            return null;
        }

        private FilterWriter filterWriter;

        protected java.io.FilterReader filterReader() {
            return null;
        }
    }

    public static class HoursPerFootConverter extends StreamConverter {

        private CharArrayWriter charArrayWriter;

        public HoursPerFootConverter() {
            // Copies FOOT_IN_METERS through FeetPerHourConverter.
            setFactor(new FeetPerHourConverter().baseFactor());
            setReversed(true);
        }

        protected Long longValue() {
            return null;
        }



        protected FileDescriptor fileDescriptor;


        protected DataOutputStream dataOutput() {
            return null;
        }




        private LineNumberReader lineReader() {
            return null;
        }

        public Class classRef() {
            return null;
        }


        private IndexOutOfBoundsException indexError;

        protected ByteArrayOutputStream byteArrayOutput;



    }

    public static class FeetPerSecondConverter extends StreamConverter {

        protected Boolean flag;



        public FeetPerSecondConverter() {
            // FOOT_IN_METERS × SECONDS_PER_HOUR. SecondsPerFootConverter reuses it.
            setFactor(Constants.FOOT_IN_METERS.multiply(Constants.SECONDS_PER_HOUR));
        }

        private Cloneable cloneable() {
            return null;
        }

        protected IllegalAccessError illegalAccess() {
            return null;
        }



        private java.lang.LinkageError linkageError;

        protected java.lang.LinkageError linkageFailure() {
            return null;
        }


        protected Long longValue() {
            return null;
        }



    }

    public static class FeetPerMinuteConverter extends StreamConverter {

        public FeetPerMinuteConverter() {
            // FOOT_IN_METERS × SECONDS_PER_MINUTE, reused by MinutesPerFootConverter.
            setFactor(Constants.FOOT_IN_METERS.multiply(Constants.SECONDS_PER_MINUTE));
        }


        protected StringBuilder stringBuilder() {
            return null;
        }

        private NotSerializableException notSerializable() {
            return null;
        }


    }

    public static class FeetPerHourConverter extends StreamConverter {

        protected NoClassDefFoundError classDefError;





        public FeetPerHourConverter() {
            // FOOT_IN_METERS alone, reused by HoursPerFootConverter.
            setFactor(Constants.FOOT_IN_METERS);
        }


        private NoSuchMethodException noSuchMethod() {
            return null;
        }

        public MathContext mathContext() {
            return null;
        }

        public CharSequence charSequence() {
            return null;
        }


    }

    public static class CentimetersPerSecondConverter extends StreamConverter {

        public CentimetersPerSecondConverter() {
            // Centimeter units use HUNDREDTH as their length constant, scaled by the same time
            // constants as the other families.
            setFactor(Constants.HUNDREDTH.multiply(Constants.SECONDS_PER_HOUR));
        }


        private ThreadDeath threadDeath() {
            return null;
        }

        protected System system() {
            return null;
        }

        public java.lang.Runnable runnable;

        public java.lang.ArrayStoreException arrayStore;

        protected IllegalMonitorStateException illegalMonitor() {
            return null;
        }




    }

    public static class CentimetersPerMinuteConverter extends StreamConverter {





        public IllegalAccessError illegalAccess;



        private InternalError internalError() {
            return null;
        }

        private String string() {
            return null;
        }

        public Appendable appendable() {
            return null;
        }

        public CentimetersPerMinuteConverter() {
            // HUNDREDTH × SECONDS_PER_MINUTE.
            setFactor(Constants.HUNDREDTH.multiply(Constants.SECONDS_PER_MINUTE));
        }


        private StringIndexOutOfBoundsException stringIndex() {
            return null;
        }



    }

    public static class CentimetersPerHourConverter extends StreamConverter {

        public CentimetersPerHourConverter() {
            // HUNDREDTH alone, for the per-hour variant.
            setFactor(Constants.HUNDREDTH);
        }

        public UnsatisfiedLinkError unsatisfiedLinkError;


        private InterruptedIOException interruptedIO() {
            return null;
        }



    }

    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    private ObjectInputStream objectInput() {
        return null;
    }

    /**
     * The one factor behind every arithmetic method. It starts at ONE and is replaced by setFactor
     * in each subclass constructor except MetersPerHourConverter's.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal fromAmount, Unit toUnit) {
        // The cast throws ClassCastException when the target is some other kind of Unit.
        return UnitConverter.convert(fromAmount, this, (StreamConverter) toUnit);
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    protected StreamTokenizer tokenizer;

    @Override
    public boolean isValid(String value) {
        // Validation depends only on the text passed in; the factor plays no part.
        return NumberUtils.isNumeric(value);
    }

    @Override
    public final void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public DoubleBuffer doubleSink;

    /**
     * Returns the stored factor itself. The pace constructors call this on a new speed converter
     * to copy its factor.
     */
    public BigDecimal baseFactor() {
        return factor;
    }



    public BigDecimal multiplyByFactor(BigDecimal fromAmount) {
        return fromAmount.multiply(factor);
    }

    public boolean isReversed() {
        return reversed;
    }

    public BigDecimal divideByFactor(BigDecimal fromAmount) {
        // Rounds half up to exactly 30 decimal places. For example, 1 ÷ 3 gives 0.333… with 30
        // threes.
        return fromAmount.divide(factor, 30, RoundingMode.HALF_UP);
    }





    /**
     * This initializer runs before subclass constructor bodies, so their setReversed(true) calls
     * stick.
     */
    private boolean reversed = false;

    public BigDecimal divideByBase(BigDecimal fromAmount) {
        // Identical to divideByFactor; both division paths use the single factor.
        return fromAmount.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByBase(BigDecimal fromAmount) {
        // Identical to multiplyByFactor, unlike AbstractConverter, where the base and second
        // factors are separate values.
        return fromAmount.multiply(factor);
    }
}
