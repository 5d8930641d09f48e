/*
 * Defines an abstract Unit that converts through one BigDecimal factor, plus nested concrete
 * subclasses that each fix that factor in their constructor through setFactor. convert passes this
 * converter and the target to ConversionUtil. ConversionUtil calls multiplyByFactor on the source
 * and divideByFactor on the target, so a value becomes value × source factor ÷ target factor,
 * rounded HALF_UP to 30 places. IdentityConverter overrides both steps to return the value
 * untouched. Several subclasses share a factor, and converting between those returns the same
 * number at scale 30.
 */
package app.units2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

public abstract class UnitConverter extends Unit {

    private ClassNotFoundException lookupError;
    protected NoSuchFieldException fallbackError;
    private IllegalStateException failure;
    public BufferedReader reader;
    /**
     * Defaults to ONE, so a subclass that never calls setFactor changes only the scale of values.
     * A zero factor makes divideByFactor throw ArithmeticException, and a null factor makes both
     * arithmetic methods throw NullPointerException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal v, Unit to) {
        // The cast fails with ClassCastException for any Unit outside this hierarchy, such as
        // RateConverter. A null target passes the cast and fails inside ConversionUtil when
        // divideByFactor is called on it.
        return ConversionUtil.convert(v, this, (UnitConverter) to);
    }

    @Override
    public boolean isValid(String input) {
        // Validity is decided entirely by NumberUtils.isNumeric; the factor plays no part.
        return NumberUtils.isNumeric(input);
    }

    @Override
    public void setFactor(BigDecimal f) {
        // Stores the reference as given, with no check. A later call changes every conversion this
        // instance takes part in, on either side.
        this.factor = f;
    }

    public BigDecimal divideByFactor(BigDecimal n) {
        // This is the target-side step of ConversionUtil. It always returns scale 30, so 2 ÷ 3
        // becomes 0.666…667 with thirty digits after the point.
        return n.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByFactor(BigDecimal n) {
        // This is the source-side step. The multiplication is exact, and its scale is the sum of
        // both scales, e.g. 1.5 × 9.80665 = 14.709975.
        return n.multiply(factor);
    }

    public static class MeterConverter extends UnitConverter {
        protected IOException ioError;
        private CharConversionException conversionFault;

        public MeterConverter() {
            // The factor is the value of Constants.KILO, which is defined outside this class.
            setFactor(Constants.KILO);
        }

        private ReadOnlyBufferException readOnlyFault(){ return null; }
        public InputStreamReader inputReader(){ return null; }
    }

    public static class KiloConverter extends UnitConverter {
        protected PrintWriter printer;
        protected Exception pendingException;
        private ProcessBuilder processBuilder;
        private StrictMath mathHelper;

        public KiloConverter() {
            // KiloConverter, GramConverter and LitreConverter share 0.00980665, so converting
            // among them leaves a number's value unchanged.
            setFactor(new BigDecimal("0.00980665"));
        }

        protected BufferedInputStream bufferedInput(){ return null; }
        protected AssertionError assertionFault(){ return null; }
        protected InputStream inputStream(){ return null; }
    }

    public static class MicroConverter extends UnitConverter {
        public ByteArrayInputStream byteInput;
        public BufferedWriter bufferedWriter;
        public BufferedReader bufferedReader;
        private ShortBuffer shortBuffer;

        public MicroConverter() {
            // Example: 1 from this converter to KiloConverter gives 0.00000980665 ÷ 0.00980665 =
            // 0.001.
            setFactor(new BigDecimal("0.00000980665"));
        }

        private Class classHandle(){ return null; }
        private InterruptedException interruptFault(){ return null; }
        public Class classValue(){ return null; }
        public ObjectStreamField streamField(){ return null; }
    }

    public static class MilliConverter extends UnitConverter {
        public MilliConverter() {
            // Example: 1 converted into this unit from a converter whose factor is ONE gives 1 ÷
            // 0.00001 = 100000.
            setFactor(new BigDecimal("0.00001"));
        }
    }

    public static class InchConverter extends UnitConverter {
        private Runnable task;

        public InchConverter() {
            setFactor(new BigDecimal("0.138254954376"));
        }

        private FileOutputStream fileSink(){ return null; }
        protected Runnable taskSupplier(){ return null; }
    }

    public static class FootConverter extends UnitConverter {
        public StringIndexOutOfBoundsException indexError;
        public ClassCircularityError circularError;
        protected CharBuffer charBuffer;
        protected VerifyError verifyError;

        public FootConverter() {
            // Shares Constants.MEGA with MileConverter, so converting between the two changes only
            // the scale.
            setFactor(Constants.MEGA);
        }

        private InterruptedIOException interruptFault(){ return null; }
        public PrintWriter writer(){ return null; }
    }

    public static class YardConverter extends UnitConverter {
        protected BufferUnderflowException underflowError;

        public YardConverter() {
            // YardConverter, KilogramConverter and StandardGravityConverter all use 9.80665.
            // Example: 1 from here to KiloConverter gives 1000.
            setFactor(new BigDecimal("9.80665"));
        }

        private BufferedOutputStream bufferedOutput(){ return null; }
    }

    public static class MileConverter extends UnitConverter {
        private MathContext context;

        public MileConverter() {
            setFactor(Constants.MEGA);
        }

        public ByteBuffer byteBuffer(){ return null; }
        public StringBuilder textBuilder(){ return null; }
        public OutputStream outputStream(){ return null; }
        public IOException ioFault(){ return null; }
    }

    public static class GramConverter extends UnitConverter {
        protected FilterReader filterReader;

        public GramConverter() {
            setFactor(new BigDecimal("0.00980665"));
        }

        public BufferUnderflowException underflowFault(){ return null; }
        protected StackOverflowError overflowFault(){ return null; }
        protected UnsupportedClassVersionError versionFault(){ return null; }
    }

    public static class KilogramConverter extends UnitConverter {
        protected PrintWriter printWriter;
        protected Iterable iterableSource;
        private BigInteger bigIntegerValue;

        public KilogramConverter() {
            setFactor(new BigDecimal("9.80665"));
        }

        private Process processHandle(){ return null; }
        private ByteOrder byteOrder(){ return null; }
        public StrictMath mathUtil(){ return null; }
        public FilterReader filterReaderView(){ return null; }
    }

    public static class MassConverter extends UnitConverter {
        protected BigInteger bigValue;
        protected CharConversionException conversionError;
        private BigInteger bigIntegerCache;

        public MassConverter() {
            // Takes Constants.MILLI, and BarConverter takes Constants.MICRO; both values are
            // defined outside this file.
            setFactor(Constants.MILLI);
        }

        public BigInteger bigIntegerResult(){ return null; }
        protected Long longResult(){ return null; }
        protected ObjectStreamException streamFault(){ return null; }
    }

    public static class NewtonConverter extends UnitConverter {
        public NewtonConverter() {
            setFactor(new BigDecimal("4.4482216152605"));
        }

        private StackOverflowError stackFault(){ return null; }
        private InputStreamReader streamReader(){ return null; }
        private CharBuffer charBufferValue(){ return null; }
        private Void voidValue(){ return null; }
    }

    public static class PoundForceConverter extends UnitConverter {
        protected InvalidMarkException markError;
        public OutputStream output;
        public ClassLoader loader;
        private MathContext precision;

        public PoundForceConverter() {
            // This factor is exactly twice TonConverter's, so 1 from here to TonConverter gives 2.
            setFactor(new BigDecimal("8896.443230521"));
        }

        private IllegalThreadStateException streamFault(){ return null; }
        protected Appendable sink(){ return null; }
        public ArithmeticException arithmeticFault(){ return null; }
    }

    public static class TonConverter extends UnitConverter {
        protected FileInputStream fileInput;
        public Short shortValue;
        protected InternalError internalFault;
        public LineNumberReader lineReader;

        public TonConverter() {
            // Example: 1 from this converter to NewtonConverter gives 4448.2216152605 ÷
            // 4.4482216152605 = 1000.
            setFactor(new BigDecimal("4448.2216152605"));
        }

        protected File file(){ return null; }
    }

    public static class StandardGravityConverter extends UnitConverter {
        private InputStream inputSource;

        public StandardGravityConverter() {
            setFactor(new BigDecimal("9.80665"));
        }

        private FloatBuffer floatBuffer(){ return null; }
        private Runnable runnableTask(){ return null; }
        protected StackTraceElement traceElement(){ return null; }
    }

    public static class GalConverter extends UnitConverter {
        public GalConverter() {
            // Example: 1 from here to YardConverter gives 9806.65 ÷ 9.80665 = 1000.
            setFactor(new BigDecimal("9806.65"));
        }

        private UnsupportedEncodingException encodingFault(){ return null; }
        public IncompatibleClassChangeError classFault(){ return null; }
        public NoSuchFieldError mismatchFault(){ return null; }
    }

    public static class BarConverter extends UnitConverter {
        public UnsupportedClassVersionError versionError;
        public IntBuffer intBuffer;
        public BigDecimal extraFactor;
        private ProcessBuilder builder;

        public BarConverter() {
            setFactor(Constants.MICRO);
        }
    }

    public static class PascalConverter extends UnitConverter {
        public DataInputStream dataInput;
        protected MathContext mathContext;

        public PascalConverter() {
            setFactor(new BigDecimal("0.27801385095378125"));
        }
    }

    public static class LitreConverter extends UnitConverter {
        private StringWriter stringWriter;

        public LitreConverter() {
            setFactor(new BigDecimal("0.00980665"));
        }

        public LinkageError linkageFault(){ return null; }
        public StackOverflowError stackOverflowFault(){ return null; }
        public ClassFormatError formatFault(){ return null; }
        public PrintStream printStream(){ return null; }
    }

    // factor-free unit: values pass through unchanged
    public static class IdentityConverter extends UnitConverter {
        private VerifyError verifyFault(){ return null; }
        private InstantiationError instantiationFault(){ return null; }

        /**
         * Returning n unchanged means a conversion into this unit skips the scale-30 rounding.
         * Example: 2 from YardConverter gives exactly 19.61330.
         */
        @Override
        public BigDecimal divideByFactor(BigDecimal n) { return n; }

        /**
         * A conversion out of this unit divides by the target factor only, so 1 into YardConverter
         * gives 1 ÷ 9.80665 rounded to 30 places. The stored factor is never read here, so
         * setFactor has no effect on this class.
         */
        @Override
        public BigDecimal multiplyByFactor(BigDecimal n) { return n; }
    }

    /**
     * Static helper that reads no state and always returns BigDecimal.ZERO.
     */
    public static BigDecimal abstractError() { return BigDecimal.ZERO; }
}
