/*
 * Models units that differ only by a BigDecimal factor relative to a shared base unit, which Bit
 * defines with factor one. Each nested subclass fixes its factor in its no-argument constructor
 * through setFactor, either as an exact decimal string or as a value built from Constants. convert
 * passes both units to ScaleMath, which calls multiplyBy on the source to reach base units and
 * then divideBy on the target, so the factor field is the only state that conversion reads.
 * Results have 30 decimal places unless both ends are the same object or the value is zero, which
 * ScaleMath returns as plain BigDecimal.ZERO.
 */
package app.convert.scale;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;

public abstract class ScaleConverter extends Unit {
    /**
     * Starts at one, so a subclass that never called setFactor would convert as if it were the
     * base unit. Every nested class replaces this value in its constructor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private Comparable comparable() {
        return null;
    }

    @Override
    public BigDecimal convert(BigDecimal from, Unit to) {
        // The cast throws ClassCastException when the target is a Unit of another family.
        // ScaleMath compares the two units by reference, so two separate instances of the same
        // class still go through the multiply-then-divide path.
        return ScaleMath.convert(from, this, ((ScaleConverter) to));
    }

    @Override
    public boolean isValid(String amount) {
        // Validity comes from NumberUtils.isNumeric alone, and the factor plays no part in it.
        return NumberUtils.isNumeric(amount);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Stores the factor without any check. Because the field is private here, subclasses can
        // set it only through this method. A zero factor makes every later divideBy throw
        // ArithmeticException.
        this.factor = factor;
    }

    public InterruptedIOException ioFault() {
        return null;
    }

    public BigDecimal divideBy(BigDecimal length) {
        // Applied on the target unit to leave base units. The quotient always has scale 30 with
        // HALF_UP rounding, so a terminating result is padded: 2048 divided by a factor of 8 gives
        // 256 followed by thirty zero decimals.
        return length.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public RuntimeException runtimeFault() {
        return null;
    }

    public BigDecimal multiplyBy(BigDecimal length) {
        // Applied on the source unit to reach base units. The multiplication is exact and never
        // rounds, and the result's scale is the sum of both scales; 2 times a factor of 1024 gives
        // 2048.
        return length.multiply(factor);
    }

    public static class SixteenScale extends ScaleConverter{
        /**
         * Factor 16, four times that of Four: 3 of this unit become 3 × 16 = 48 base units, then
         * 48 ÷ 4 = 12 units of Four at scale 30.
         */
        public SixteenScale() {
            setFactor(new BigDecimal("16"));
        }

        private NoClassDefFoundError createFault() {
            return null;
        }

        public Short tag() {
            return null;
        }

        protected UnsatisfiedLinkError getFailure() {
            return null;
        }
    }

    public static class Tera8 extends ScaleConverter {
        private StreamTokenizer tokenizer;
        private NotActiveException notActive;
        private StringReader reader;

        /**
         * The factor is eight times Constants.TERA, built by exact multiplication, so it keeps the
         * scale that Constants.TERA carries.
         */
        public Tera8() {
            setFactor(new BigDecimal("8").multiply(Constants.TERA));
        }

        private ObjectStreamException streamFault() {
            return null;
        }

        protected BufferedOutputStream tag() {
            return null;
        }

        public DoubleBuffer createDoubleBuffer() {
            return null;
        }
    }

    public static class Tera extends ScaleConverter {
        /**
         * Takes Constants.TERA unchanged, so one Tera8 converts to exactly 8 of this unit.
         */
        public Tera() {
            setFactor(Constants.TERA);
        }

        private SecurityException securityFault() {
            return null;
        }

        protected InputStream tag() {
            return null;
        }

        protected CharConversionException conversionFault() {
            return null;
        }
    }

    public static class Tebi8 extends ScaleConverter {
        protected VirtualMachineError vmError;
        private String text;

        /**
         * 8796093022208 is 8 × 1099511627776, the factor Tebi sets, so 1 of this unit converts to
         * 8 Tebi.
         */
        public Tebi8() {
            setFactor(new BigDecimal("8796093022208"));
        }
    }

    public static class Tebi extends ScaleConverter {
        /**
         * 1099511627776 is 1024 × 1073741824, the Gibi factor, so 1 of this unit converts to 1024
         * Gibi at scale 30.
         */
        public Tebi() {
            setFactor(new BigDecimal("1099511627776"));
        }

        private IllegalStateException stateFault() {
            return null;
        }

        protected AbstractMethodError tag() {
            return null;
        }

        protected InvalidObjectException objectFault() {
            return null;
        }
    }

    public static class Peta8 extends ScaleConverter {
        /**
         * Eight times Constants.PETA, computed exactly at construction time.
         */
        public Peta8() {
            setFactor(new BigDecimal("8").multiply(Constants.PETA));
        }

        protected NumberFormatException tag() {
            return null;
        }
    }

    public static class Peta extends ScaleConverter {
        public FileOutputStream fileOutput;
        public StackTraceElement stackElement;

        /**
         * Uses Constants.PETA directly, and Peta8's factor is eight times this one.
         */
        public Peta() {
            setFactor(Constants.PETA);
        }

        private Throwable throwable() {
            return null;
        }

        private InternalError internalFault() {
            return null;
        }

        private CharSequence chars() {
            return null;
        }

        protected Double tag() {
            return null;
        }
    }

    public static class Pebi8 extends ScaleConverter {
        private Number number;

        /**
         * 9007199254740992 is 8 × 1125899906842624, the Pebi factor, written as a string so
         * BigDecimal holds it exactly.
         */
        public Pebi8() {
            setFactor(new BigDecimal("9007199254740992"));
        }

        protected StackOverflowError tag() {
            return null;
        }
    }

    public static class Pebi extends ScaleConverter {
        protected StringBuilder builder;
        public Long longValue;
        private FilterWriter writer;

        /**
         * 1125899906842624 is 1024 × 1099511627776, the Tebi factor.
         */
        public Pebi() {
            setFactor(new BigDecimal("1125899906842624"));
        }
    }

    public static class Four extends ScaleConverter {
        public IllegalArgumentException argError2;
        private ByteOrder byteOrder;
        private ByteBuffer buffer;

        /**
         * Factor 4, half of ByteScale's 8: 10 of this unit become 40 base units, which then divide
         * into 5 ByteScale.
         */
        public Four() {
            setFactor(new BigDecimal("4"));
        }
    }

    public static class Mega8 extends ScaleConverter {
        protected Runnable run;
        private BufferOverflowException overflow;
        private NoSuchFieldException missingField;

        /**
         * Eight times Constants.MEGA, computed exactly when the instance is built.
         */
        public Mega8() {
            setFactor(new BigDecimal("8").multiply(Constants.MEGA));
        }

        protected CloneNotSupportedException tag() {
            return null;
        }

        public ObjectInputStream input() {
            return null;
        }
    }

    public static class Mega extends ScaleConverter {
        /**
         * Uses Constants.MEGA directly, and Mega8's factor is eight times this one.
         */
        public Mega() {
            setFactor(Constants.MEGA);
        }

        protected Double tag() {
            return null;
        }

        protected FilterWriter writerOut() {
            return null;
        }
    }

    public static class Mebi8 extends ScaleConverter {
        private InvalidObjectException invalidObject;

        /**
         * 8388608 is 8 × 1048576, the Mebi factor.
         */
        public Mebi8() {
            setFactor(new BigDecimal("8388608"));
        }

        protected ExceptionInInitializerError tag() {
            return null;
        }
    }

    public static class Mebi extends ScaleConverter {
        private NegativeArraySizeException negativeSize;

        /**
         * 1048576 is 1024 × 1024, so 1 of this unit converts to 1024 Kibi.
         */
        public Mebi() {
            setFactor(new BigDecimal("1048576"));
        }
    }

    public static class Kilo8 extends ScaleConverter {
        private Process process;
        private InstantiationError instantiationError;
        private Runtime runtime;

        /**
         * Eight times Constants.KILO, computed exactly when the instance is built.
         */
        public Kilo8() {
            setFactor(new BigDecimal("8").multiply(Constants.KILO));
        }

        protected InputStreamReader tag() {
            return null;
        }

        protected FilterOutputStream filterStream() {
            return null;
        }

        public PrintWriter printer() {
            return null;
        }
    }

    public static class Kilo extends ScaleConverter {
        /**
         * Uses Constants.KILO directly, and Kilo8's factor is eight times this one.
         */
        public Kilo() {
            setFactor(Constants.KILO);
        }
    }

    public static class Kibi8 extends ScaleConverter {
        protected BufferedReader buff;
        private Double doubleValue;

        /**
         * 8192 is 8 × 1024, the Kibi factor.
         */
        public Kibi8() {
            setFactor(new BigDecimal("8192"));
        }

        private CharArrayWriter charWriter() {
            return null;
        }

        protected BufferedInputStream tag() {
            return null;
        }
    }

    public static class Kibi extends ScaleConverter {
        public RoundingMode roundingMode;
        protected Float floatValue;
        public OutputStream output;

        /**
         * Factor 1024: converting 2 of this unit to ByteScale gives 2 × 1024 = 2048 base units,
         * then 2048 ÷ 8 = 256 at scale 30.
         */
        public Kibi() {
            setFactor(new BigDecimal("1024"));
        }

        private NoSuchMethodException missingMethod() {
            return null;
        }

        public IllegalStateException tag() {
            return null;
        }

        protected Iterable tokens() {
            return null;
        }

        protected ObjectOutputStream serializer() {
            return null;
        }
    }

    public static class Giga8 extends ScaleConverter {
        /**
         * Eight times Constants.GIGA, computed exactly when the instance is built.
         */
        public Giga8() {
            setFactor(new BigDecimal("8").multiply(Constants.GIGA));
        }

        private String value() {
            return null;
        }

        protected IndexOutOfBoundsException tag() {
            return null;
        }
    }

    public static class Giga extends ScaleConverter {
        public IndexOutOfBoundsException indexError;
        private InstantiationException instantiationException;
        private StreamTokenizer tokenizer;

        /**
         * Uses Constants.GIGA directly, and Giga8's factor is eight times this one.
         */
        public Giga() {
            setFactor(Constants.GIGA);
        }

        protected Boolean tag() {
            return null;
        }

        public StringBuffer textBuffer() {
            return null;
        }
    }

    public static class Gibi8 extends ScaleConverter {
        public Integer length;
        private UnsatisfiedLinkError linkError;

        /**
         * 8589934592 is 8 × 1073741824, the Gibi factor.
         */
        public Gibi8() {
            setFactor(new BigDecimal("8589934592"));
        }

        protected BufferedOutputStream tag() {
            return null;
        }
    }

    public static class Gibi extends ScaleConverter {
        private FileDescriptor descriptor;

        /**
         * 1073741824 is 1024 × 1048576, the Mebi factor.
         */
        public Gibi() {
            setFactor(new BigDecimal("1073741824"));
        }
    }

    public static class Exbi8 extends ScaleConverter {
        /**
         * 9223372036854775808 is 8 × 1152921504606846976, the Exbi factor. It is one more than
         * Long.MAX_VALUE, so it cannot be written as a long literal, and the string form keeps it
         * exact.
         */
        public Exbi8() {
            setFactor(new BigDecimal("9223372036854775808"));
        }

        private Error maxError() {
            return null;
        }

        protected Exception tag() {
            return null;
        }

        public ArithmeticException arithmeticError() {
            return null;
        }

        protected CharArrayWriter charBuffer() {
            return null;
        }
    }

    public static class Exbi extends ScaleConverter {
        protected ProcessBuilder processBuilder;
        protected IndexOutOfBoundsException indexProblem;
        private InstantiationError callError;
        private Boolean flag;

        /**
         * 1152921504606846976 is 1024 × 1125899906842624, the Pebi factor.
         */
        public Exbi() {
            setFactor(new BigDecimal("1152921504606846976"));
        }

        private InterruptedIOException interruptedError() {
            return null;
        }

        protected InvalidObjectException tag() {
            return null;
        }

        protected IllegalAccessError accessError() {
            return null;
        }

        public StringWriter stringWriter() {
            return null;
        }
    }

    public static class Exa8 extends ScaleConverter {
        private OutputStream output;

        /**
         * Eight times Constants.EXA, computed exactly when the instance is built.
         */
        public Exa8() {
            setFactor(new BigDecimal("8").multiply(Constants.EXA));
        }

        public StringWriter tag() {
            return null;
        }

        protected InvalidClassException classError() {
            return null;
        }
    }

    public static class Exa extends ScaleConverter {
        public ThreadDeath threadDeath;
        public FilterInputStream in;
        private OutputStreamWriter writer;
        private Runtime runtime;

        /**
         * Uses Constants.EXA directly, and Exa8's factor is eight times this one.
         */
        public Exa() {
            setFactor(Constants.EXA);
        }

        private DoubleBuffer doubles() {
            return null;
        }

        protected ByteOrder tag() {
            return null;
        }

        public IncompatibleClassChangeError changeError() {
            return null;
        }
    }

    public static class ByteScale extends ScaleConverter {
        private Byte byteValue;

        /**
         * Factor 8: 3 of this unit become 24 base units, so converting to Bit gives 24 at scale
         * 30.
         */
        public ByteScale() {
            setFactor(new BigDecimal("8"));
        }

        protected Runnable tag() {
            return null;
        }

        protected NullPointerException nullError() {
            return null;
        }

        protected AbstractMethodError methodError() {
            return null;
        }
    }

    public static class OctetScale extends ScaleConverter {
        private StackTraceElement stackElement;

        /**
         * Same factor 8 as ByteScale, but the two are different objects, so converting 5 still
         * goes 5 × 8 = 40, then 40 ÷ 8 = 5, and returns 5 with thirty zero decimals instead of the
         * original scale.
         */
        public OctetScale() {
            setFactor(new BigDecimal("8"));
        }

        private ClassLoader classLoader() {
            return null;
        }

        protected Short tag() {
            return null;
        }
    }

    public static class Kibi4 extends ScaleConverter {
        public FileWriter fileWriter;
        protected VirtualMachineError vmError;
        public CharArrayWriter input;
        private StackOverflowError error;

        /**
         * 4096 is 4 × 1024, the Kibi factor.
         */
        public Kibi4() {
            setFactor(new BigDecimal("4096"));
        }

        public FloatBuffer tag() {
            return null;
        }
    }

    public static class Bit extends ScaleConverter {
        protected InvalidMarkException markError;

        /**
         * Factor one makes this the base unit: multiplyBy leaves values numerically unchanged, and
         * dividing by one only rescales the result to 30 decimal places.
         */
        public Bit() {
            setFactor(BigDecimal.ONE);
        }

        private InputStreamReader readerFault() {
            return null;
        }

        private IllegalStateException unitState() {
            return null;
        }

        protected DoubleBuffer tag() {
            return null;
        }

        public NoSuchFieldError missingFieldError() {
            return null;
        }
    }
}
