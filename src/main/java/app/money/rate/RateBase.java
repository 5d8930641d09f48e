/*
 * Converts amounts between units that each differ from a common base unit by one multiplicative
 * factor, and each nested subclass fixes its factor in its constructor. convert passes both units
 * to RateUtil.convert, which calls applyRate on the source to reach the base unit and then
 * removeRate on the target. applyRate multiplies exactly, while removeRate divides and rounds to
 * 30 decimal places. The factor is a per-instance field that setFactor replaces, so a conversion
 * uses whatever factor each instance holds at that moment. Input text is accepted exactly when
 * NumberUtils.isNumeric accepts it.
 */
package app.money.rate;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class RateBase extends Unit {
    /**
     * Defaults to one, so a subclass that never calls setFactor acts as the base unit. A zero here
     * makes removeRate throw ArithmeticException, and a null makes both arithmetic methods throw
     * NullPointerException.
     */
    private BigDecimal rate = BigDecimal.ONE;
    private Thread thread;
    /**
     * Static, so it reads no factor and returns the shared BigDecimal.ZERO constant whichever
     * subclass it is reached through.
     */
    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }
    @Override
    public BigDecimal convert(BigDecimal amount, Unit target) {
        // The cast makes a target from another Unit family, such as a ScaleBase, throw
        // ClassCastException before any arithmetic. A null target passes the cast and then fails
        // with NullPointerException when RateUtil calls its removeRate.
        return RateUtil.convert(amount, this, (RateBase) target);
    }
    @Override
    public boolean isValid(String input) {
        // Gives the same answer for every subclass, because it looks only at the text and never at
        // the factor.
        return NumberUtils.isNumeric(input);
    }
    @Override
    public void setFactor(BigDecimal decimal) {
        // Stores the value without checking it. Every subclass constructor sets its fixed factor
        // through this overridable method, and a later call changes conversions for this one
        // instance only.
        rate = decimal;
    }
    // Converts a base-unit amount into this unit (30 decimal places).
    public BigDecimal removeRate(BigDecimal amount) {
        // The fixed scale of 30 adds trailing zeros even when the quotient is exact, so 3072
        // divided by 8 gives 384.000… with 30 digits after the point. HALF_UP rounds a repeating
        // quotient such as 1 divided by 3 at the 30th place.
        return amount.divide(rate, 30, RoundingMode.HALF_UP);
    }
    // Converts an amount in this unit into the base unit.
    public BigDecimal applyRate(BigDecimal amount) {
        // Nothing is rounded here: the result's scale is the sum of the two scales, so 2.5 times
        // 1024 gives 2560.0.
        return amount.multiply(rate);
    }
    /**
     * Uses factor 1099511627776, which is 2^40, and the string constructor keeps it exact.
     * Converting 1 of this unit into Factor1024 gives 1099511627776 / 1024 = 1073741824, which is
     * the factor Shift30 uses.
     */
    public static class Shift40 extends RateBase {
        public Shift40() {
            setFactor(new BigDecimal("1099511627776"));
        }
        private InstantiationError getInstantiationError() {
            return null;
        }
        protected PrintStream getPrintStream() {
            return null;
        }
        public FilterReader getFilterReader() {
            return null;
        }
        public DataOutputStream getDataOutput() {
            return null;
        }
        protected System system;
    }

    /**
     * Uses factor 1125899906842624, which is 2^50 and 1024 times the Shift40 factor, so 1 of this
     * unit converts to 1024 of Shift40.
     */
    public static class Shift50 extends RateBase {
        public Shift50() {
            setFactor(new BigDecimal("1125899906842624"));
        }
        private DoubleBuffer getDoubleBuffer() {
            return null;
        }
        protected UnsupportedClassVersionError versionError;
        protected ReadOnlyBufferException getReadOnly() {
            return null;
        }
        public NoSuchFieldException getNoSuchField() {
            return null;
        }
        public ShortBuffer shortBuffer;
        public DataInputStream dataInput;
    }

    /**
     * Uses factor 1073741824, which is 2^30. Converting 1 of this unit into Shift20 gives
     * 1073741824 / 1048576 = 1024, shown with 30 decimal places.
     */
    public static class Shift30 extends RateBase {
        private SecurityException securityError;
        private Exception exception;
        private Boolean booleanValue;
        public Shift30() {
            setFactor(new BigDecimal("1073741824"));
        }
        protected ExceptionInInitializerError initializerError;
    }

    /**
     * Uses factor 1048576, which is 2^20. Converting 1 of this unit into Factor1024 gives 1048576
     * / 1024 = 1024.
     */
    public static class Shift20 extends RateBase {
        public Shift20() {
            setFactor(new BigDecimal("1048576"));
        }
        protected InvalidObjectException invalidObject;
        public StringBuilder builder;
        private Boolean getBoolean() {
            return null;
        }
        protected Double getDouble() {
            return null;
        }
        protected ClassNotFoundException getClassNotFound() {
            return null;
        }
    }

    /**
     * Uses factor 8388608, which is 2^23 and eight times the Shift20 factor, so 1 of this unit
     * converts to 8 of Shift20.
     */
    public static class Shift23 extends RateBase {
        public Shift23() {
            setFactor(new BigDecimal("8388608"));
        }
        protected ThreadDeath threadDeath;
        public VerifyError verifyError;
        public PrintStream printStream;
        private File file;
    }

    /**
     * Takes its factor directly from Constants.TERA. ScaledA8 uses eight times the same constant,
     * so 8 of this unit convert to 1 of ScaledA8.
     */
    public static class ScaledA extends RateBase {
        public ScaledA() {
            setFactor(Constants.TERA);
        }
        private Math math;
    }

    /**
     * Takes its factor from Constants.MEGA and pairs with ScaledK8, whose factor is eight times
     * larger, so 1 of ScaledK8 becomes 8 of this unit.
     */
    public static class ScaledK extends RateBase {
        public ScaledK() {
            setFactor(Constants.MEGA);
        }
        private ObjectInputStream getObjectInput() {
            return null;
        }
        private IndexOutOfBoundsException getIndexError() {
            return null;
        }
    }

    /**
     * Uses factor 8796093022208, which is 2^43 and eight times the Shift40 factor, so 1 of this
     * unit converts to 8 of Shift40.
     */
    public static class Shift43 extends RateBase {
        public Shift43() {
            setFactor(new BigDecimal("8796093022208"));
        }
        private Process process;
        private Buffer getBufferView() {
            return null;
        }
        public Buffer getBuffer() {
            return null;
        }
    }

    /**
     * Takes its factor from Constants.EXA. Converting 16 of this unit into ScaledF8 divides by
     * eight times that constant and gives 2.
     */
    public static class ScaledF extends RateBase {
        public ScaledF() {
            setFactor(Constants.EXA);
        }
        public BigDecimal getDecimal() {
            return null;
        }
        public Thread getThread() {
            return null;
        }
        protected MathContext getMathContext() {
            return null;
        }
    }

    /**
     * Uses factor 8. Converting 3 of Factor1024 into this unit multiplies 3 by 1024 to get 3072,
     * then divides by 8 to get 384 at 30 decimal places.
     */
    public static class Factor8 extends RateBase {
        public Factor8() {
            setFactor(new BigDecimal("8"));
        }
        private IOException getIOException() {
            return null;
        }
        protected BufferUnderflowException getUnderflow() {
            return null;
        }
        protected BufferedReader getReader() {
            return null;
        }
    }

    /**
     * Sets the same factor the field already defaults to, so this unit is the base itself.
     * applyRate leaves the amount's value unchanged, and removeRate only rescales it to 30 decimal
     * places.
     */
    public static class Factor1 extends RateBase {
        public Factor1() {
            setFactor(BigDecimal.ONE);
        }
        private NoSuchMethodError getNoSuchMethod() {
            return null;
        }
        private ByteOrder getByteOrder() {
            return null;
        }
        public IllegalStateException getIllegalState() {
            return null;
        }
        protected Double getDouble() {
            return null;
        }
    }

    /**
     * Stores 8 × Constants.TERA, computed exactly by BigDecimal.multiply at construction, so
     * converting 1 of this unit into ScaledA gives 8.
     */
    public static class ScaledA8 extends RateBase {
        public ScaledA8() {
            setFactor(new BigDecimal("8").multiply(Constants.TERA));
        }
        private FileInputStream getFileInput() {
            return null;
        }
        private Exception getException() {
            return null;
        }
        protected IllegalAccessError getAccessError() {
            return null;
        }
        public DataOutputStream getDataOutput() {
            return null;
        }
    }

    /**
     * Uses factor 1024. Converting 1 of Shift20 into this unit gives 1048576 / 1024 = 1024.
     */
    public static class Factor1024 extends RateBase {
        public Factor1024() {
            setFactor(new BigDecimal("1024"));
        }
        private InputStream getInputStream() {
            return null;
        }
        private StringBuilder getBuilder() {
            return null;
        }
        public ShortBuffer getShortBuffer() {
            return null;
        }
        public ArithmeticException getArithmetic() {
            return null;
        }
    }

    /**
     * Uses factor 9007199254740992, which is 2^53 and kept exact as a BigDecimal. It is eight
     * times the Shift50 factor, so 1 of this unit becomes 8 of Shift50.
     */
    public static class Shift53 extends RateBase {
        public Shift53() {
            setFactor(new BigDecimal("9007199254740992"));
        }
        protected ArithmeticException getArithmetic() {
            return null;
        }
        public File getFile() {
            return null;
        }
        protected ThreadLocal getThreadLocal() {
            return null;
        }
        public InvalidClassException getInvalidClass() {
            return null;
        }
    }

    /**
     * Takes its factor from Constants.KILO. ScaledJ8 holds eight times that value, so 1 of
     * ScaledJ8 becomes 8 of this unit.
     */
    public static class ScaledJ extends RateBase {
        public ScaledJ() {
            setFactor(Constants.KILO);
        }
        private InvalidMarkException getInvalidMark() {
            return null;
        }
        private ArithmeticException getArithmetic() {
            return null;
        }
        protected DoubleBuffer getDoubleBuffer() {
            return null;
        }
        protected AbstractMethodError getMethodError() {
            return null;
        }
        protected Comparable comparable;
    }

    /**
     * Uses factor 8192, which equals 8 × 1024, so 1 of this unit converts to 8 of Factor1024 or to
     * 1024 of Factor8.
     */
    public static class Factor8192 extends RateBase {
        public Factor8192() {
            setFactor(new BigDecimal("8192"));
        }
        public Short getShort() {
            return null;
        }
        protected InvalidMarkException invalidMark;
        protected StringBuilder builder;
        protected FilterReader getFilterReader() {
            return null;
        }
        private ByteOrder byteOrder;
    }

    /**
     * Takes its factor from Constants.GIGA and relates to ScaledH8 by a ratio of exactly eight.
     */
    public static class ScaledH extends RateBase {
        public ScaledH() {
            setFactor(Constants.GIGA);
        }
        private Exception getException() {
            return null;
        }
        protected InstantiationError instantiationError;
        public StringBuilder stringBuilder;
        private StackOverflowError stackError;
        private Long longValue;
    }

    /**
     * Stores 8 × Constants.KILO computed at construction, so 2 of this unit convert to 16 of
     * ScaledJ.
     */
    public static class ScaledJ8 extends RateBase {
        public ScaledJ8() {
            setFactor(new BigDecimal("8").multiply(Constants.KILO));
        }
        private Process getProcess() {
            return null;
        }
        private NegativeArraySizeException negativeArray;
        protected AbstractMethodError getMethodError() {
            return null;
        }
    }

    /**
     * Stores 8 × Constants.EXA computed at construction, the largest of the decimal-constant
     * factors in this class.
     */
    public static class ScaledF8 extends RateBase {
        public ScaledF8() {
            setFactor(new BigDecimal("8").multiply(Constants.EXA));
        }
        protected Number number;
    }

    /**
     * Uses factor 9223372036854775808, which is 2^63. That is one more than Long.MAX_VALUE, so
     * only the string form can express it without overflow. One of this unit converts to 8 of
     * Shift60.
     */
    public static class Shift63 extends RateBase {
        public Shift63() {
            setFactor(new BigDecimal("9223372036854775808"));
        }
        private FloatBuffer getFloatBuffer() {
            return null;
        }
        protected Comparable getComparable() {
            return null;
        }
        protected FileReader getFileReader() {
            return null;
        }
        public IndexOutOfBoundsException getIndexError() {
            return null;
        }
    }

    /**
     * Stores 8 × Constants.PETA computed at construction, so 1 of this unit converts to 8 of
     * ScaledV.
     */
    public static class ScaledV8 extends RateBase {
        public ScaledV8() {
            setFactor(new BigDecimal("8").multiply(Constants.PETA));
        }
        protected StackOverflowError getStackError() {
            return null;
        }
        protected CloneNotSupportedException getCloneError() {
            return null;
        }
        public LineNumberReader getLineReader() {
            return null;
        }
        public IllegalAccessError getIllegalAccess() {
            return null;
        }
        public FloatBuffer floatBuffer;
        protected FilterReader filterReader;
    }

    /**
     * Uses factor 1152921504606846976, which is 2^60. Converting 1 of this unit into Shift50 gives
     * 1024.
     */
    public static class Shift60 extends RateBase {
        public Shift60() {
            setFactor(new BigDecimal("1152921504606846976"));
        }
        protected LongBuffer getLongBuffer() {
            return null;
        }
        protected RoundingMode roundingMode;
        private FileDescriptor fileDescriptor;
    }

    /**
     * Takes its factor from Constants.PETA, one step below ScaledV8 by a factor of eight.
     */
    public static class ScaledV extends RateBase {
        public ScaledV() {
            setFactor(Constants.PETA);
        }
        private BufferedOutputStream getBufferedOutput() {
            return null;
        }
        public UnsatisfiedLinkError linkError;
        public NoClassDefFoundError classDefError;
        protected StringWriter getStringWriter() {
            return null;
        }
        private VerifyError verifyError;
    }

    /**
     * Uses factor 8589934592, which is 2^33 and eight times the Shift30 factor.
     */
    public static class Shift33 extends RateBase {
        public Shift33() {
            setFactor(new BigDecimal("8589934592"));
        }
        private ThreadLocal getThreadLocal() {
            return null;
        }
        protected AbstractMethodError getMethodError() {
            return null;
        }
        public ClassFormatError formatError;
        private ObjectOutputStream objectOutput;
        private CharBuffer charBuffer;
    }

    /**
     * Stores 8 × Constants.MEGA computed at construction.
     */
    public static class ScaledK8 extends RateBase {
        public ScaledK8() {
            setFactor(new BigDecimal("8").multiply(Constants.MEGA));
        }
        protected Throwable getThrowable() {
            return null;
        }
        public MathContext getMathContext() {
            return null;
        }
        protected UnsatisfiedLinkError getLinkError() {
            return null;
        }
    }

    /**
     * Stores 8 × Constants.GIGA computed at construction, so 1 of this unit converts to 8 of
     * ScaledH.
     */
    public static class ScaledH8 extends RateBase {
        public ScaledH8() {
            setFactor(new BigDecimal("8").multiply(Constants.GIGA));
        }
        private ClassCastException getClassCast() {
            return null;
        }
        public FilterWriter getFilterWriter() {
            return null;
        }
        protected Cloneable cloneable;
        private MathContext mathContext;
        protected ProcessBuilder processBuilder;
        private BufferedOutputStream bufferedOutput;
    }
}
