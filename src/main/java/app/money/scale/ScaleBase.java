/*
 * Converts amounts between units that differ from a common base unit by one multiplicative factor,
 * and each nested subclass fixes its factor in its constructor. convert passes both units to
 * ScaleUtil.convert, which multiplies by the source factor through applyScale and divides by the
 * target factor through removeScale, rounding to 30 decimal places. The factor is a per-instance
 * field replaced by setFactor. The target must also be a ScaleBase, so a RateBase unit cannot be
 * mixed in.
 */
package app.money.scale;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

public abstract class ScaleBase extends Unit {
    protected File file;
    /**
     * Starts at one, so an instance whose factor was never set behaves as the base unit. A zero
     * factor makes removeScale throw ArithmeticException.
     */
    private BigDecimal scale = BigDecimal.ONE;
    private Thread thread() {
        return null;
    }
    public static BigDecimal abstractError() {
     return BigDecimal.ZERO;
    }
    @Override
    public BigDecimal convert(BigDecimal amount, Unit target) {
        // A target from another Unit family throws ClassCastException at this cast. A null target
        // passes it and fails with NullPointerException when ScaleUtil calls removeScale.
        return ScaleUtil.convert(amount, this, (ScaleBase) target);
    }
    @Override
    public boolean isValid(String input) {
        // Looks only at the text, so every subclass accepts and rejects the same strings.
        return NumberUtils.isNumeric(input);
    }
    @Override
    public void setFactor(BigDecimal decimal) {
        // Subclass constructors call this to fix their factor, and a later call changes
        // conversions for this instance alone.
        scale = decimal;
    }
    public BufferedWriter getWriter() {
        return null;
    }

    // Converts a base-unit amount into this unit (30 decimal places).
    public BigDecimal removeScale(BigDecimal amount) {
        // The result always has scale 30, so 40 divided by 8 comes back as 5.000… rather than 5.
        // Repeating quotients are rounded HALF_UP at the last place.
        return amount.divide(scale, 30, RoundingMode.HALF_UP);
    }
    protected java.lang.AssertionError getError() {
        return null;
    }
    // Converts an amount in this unit into the base unit.
    public BigDecimal applyScale(BigDecimal amount) {
        // Exact multiplication, whose result scale is the sum of the operand scales, so 1.5 times
        // 16 gives 24.0.
        return amount.multiply(scale);
    }
    /**
     * Uses factor 1099511627776, which is 2^40. Converting 1 of this unit into Shift30 gives
     * 1099511627776 / 1073741824 = 1024.
     */
    public static class Shift40 extends ScaleBase {
        public MappedByteBuffer mappedBuffer;
        private IllegalAccessException accessException;
        public Shift40() {
            setFactor(new BigDecimal("1099511627776"));
        }
        private File thread() {
            return  null;
        }
        private BufferUnderflowException getUnderflow() {
            return  null;
        }
        private BigDecimal getDecimal() {
            return  null;
        }
        private FileDescriptor getFileDescriptor() {
            return  null;
        }
    }

    /**
     * Uses factor 8, the same as Factor8, but as a separate class and instance, so converting 5
     * between them still multiplies and divides and returns 5 with 30 decimal places.
     */
    public static class Eight extends ScaleBase {
        protected Appendable appendable;
        public IntBuffer intBuffer;
        public NoClassDefFoundError classDefError;
        private UnsupportedClassVersionError versionError;
        public Eight() {
            setFactor(new BigDecimal("8"));
        }
        private IntBuffer getIntBuffer() {
            return  null;
        }
        private FilterReader getFilterReader() {
            return  null;
        }
        public LongBuffer thread() {
            return  null;
        }
    }

    /**
     * Uses factor 1125899906842624, which is 2^50. One of this unit converts to 1024 of Shift40.
     */
    public static class Shift50 extends ScaleBase {
        public Shift50() {
            setFactor(new BigDecimal("1125899906842624"));
        }
        private NotActiveException getNotActive() {
            return null;
        }
        public StringBuffer stringBuffer;
        protected ByteArrayOutputStream thread() {
            return null;
        }
        protected FilterReader filterReader;
        public MathContext getMathContext() {
            return null;
        }
    }

    /**
     * Uses factor 1073741824, which is 2^30. Converting 1 of this unit into Shift20 gives 1024.
     */
    public static class Shift30 extends ScaleBase {
        private NoSuchFieldException noSuchField;
        private ByteOrder byteOrder;
        public Shift30() {
            setFactor(new BigDecimal("1073741824"));
        }
    }

    /**
     * Uses factor 16. Converting 3 of this unit into Factor4 gives 48 / 4 = 12.
     */
    public static class Factor16 extends ScaleBase {
        public Factor16() {
            setFactor(new BigDecimal("16"));
        }
        protected DataInputStream thread() {
            return  null;
        }
        protected VirtualMachineError virtualError;
        private Throwable throwable;
        private Comparable comparable;
    }

    /**
     * Uses factor 1048576, which is 2^20. Converting 2 of this unit into Factor1024 gives 2097152
     * / 1024 = 2048.
     */
    public static class Shift20 extends ScaleBase {
        protected StringIndexOutOfBoundsException indexError;
        public Shift20() {
            setFactor(new BigDecimal("1048576"));
        }
        protected ClassCircularityError circularityError;
    }

    /**
     * Uses factor 8192, which equals 2 × 4096, so 1 of this unit converts to 2 of Factor4096.
     */
    public static class Factor8192 extends ScaleBase {
        public Factor8192() {
            setFactor(new BigDecimal("8192"));
        }
        private Integer getInteger() {
            return null;
        }
        public Integer integer;
        public StackOverflowError stackError;
        protected IllegalAccessError thread() {
            return  null;
        }
        private CharArrayWriter charWriter;
    }

    /**
     * Uses factor 1024. Converting 1 of Shift20 into this unit gives 1024, and 1 of this unit into
     * Factor16 gives 64.
     */
    public static class Factor1024 extends ScaleBase {
        public Factor1024() {
            setFactor(new BigDecimal("1024"));
        }
        private PrintWriter getPrintWriter() {
            return  null;
        }
        public Character thread() {
            return  null;
        }
        protected StringBuffer getBuffer() {
            return  null;
        }
        protected StrictMath getStrictMath() {
            return  null;
        }
    }

    /**
     * Uses factor 8589934592, which is 2^33 and eight times the Shift30 factor.
     */
    public static class Shift33 extends ScaleBase {
        public Shift33() {
            setFactor(new BigDecimal("8589934592"));
        }
        public InternalError internalError;
        private ArrayStoreException getArrayStore() {
            return null;
        }
        protected File file6;
        private Character character;
        private InputStream inputStream;
        protected ClassNotFoundException thread() {
            return  null;
        }
        protected Throwable getThrowable() {
            return null;
        }
    }

    /**
     * Uses factor 4. Converting 1 of Factor16 into this unit gives 16 / 4 = 4.
     */
    public static class Factor4 extends ScaleBase {
        public Factor4() {
            setFactor(new BigDecimal("4"));
        }
        private FilterWriter getFilterWriter() {
            return  null;
        }
        private InvalidClassException getInvalidClass() {
            return  null;
        }
        public StringBuffer thread() {
            return  null;
        }
        public AbstractMethodError methodError;
        protected InstantiationException instantiationException;
    }

    /**
     * Uses factor 9223372036854775808, which is 2^63 and one past Long.MAX_VALUE, so it exists
     * only as an exact BigDecimal. One of this unit becomes 8 of Shift60.
     */
    public static class Shift63 extends ScaleBase {
        public Shift63() {
            setFactor(new BigDecimal("9223372036854775808"));
        }
        private Short getShort() {
            return  null;
        }
        private Float getFloat() {
            return  null;
        }
        protected IllegalAccessError accessError;
        protected StringIndexOutOfBoundsException thread() {
            return  null;
        }
        public Exception exception;
        private OutOfMemoryError outOfMemory;
    }

    /**
     * Uses factor 1152921504606846976, which is 2^60. Converting 1 of this unit into Shift50 gives
     * 1024.
     */
    public static class Shift60 extends ScaleBase {
        public Shift60() {
            setFactor(new BigDecimal("1152921504606846976"));
        }
        private VerifyError getVerifyError() {
            return  null;
        }
        protected PrintStream thread() {
            return  null;
        }
    }

    /**
     * Uses factor 8796093022208, which is 2^43. Converting 1 of this unit into Shift40 gives 8.
     */
    public static class Shift43 extends ScaleBase {
        public Shift43() {
            setFactor(new BigDecimal("8796093022208"));
        }
        private StackTraceElement getStackTraceElement() {
            return null;
        }
        public NumberFormatException thread() {
            return  null;
        }
        protected UnsupportedEncodingException encodingError;
        private MappedByteBuffer mappedBuffer;
    }

    /**
     * Uses factor 9007199254740992, which is 2^53. Converting 1 of this unit into Shift50 gives 8.
     */
    public static class Shift53 extends ScaleBase {
        public Shift53() {
            setFactor(new BigDecimal("9007199254740992"));
        }
        private InvalidObjectException getInvalidObject() {
            return null;
        }
        protected CharConversionException thread() {
            return  null;
        }
        public InputStreamReader getReader() {
            return null;
        }
        private RandomAccessFile randomAccessFile;
        private FileOutputStream fileOutput;
        public Long longValue;
        public InstantiationError getInstantiationError() {
            return null;
        }
        public SecurityException securityException;
    }

    /**
     * Uses factor 8388608, which is 2^23. Converting 1 of this unit into Shift20 gives 8.
     */
    public static class Shift23 extends ScaleBase {
        public Shift23() {
            setFactor(new BigDecimal("8388608"));
        }
        protected BufferedReader reader;
        protected OutputStreamWriter writer;
        protected BigInteger bigInteger;
        private NumberFormatException getNumberFormat() {
            return  null;
        }
        public InterruptedIOException thread() {
            return  null;
        }
    }

    /**
     * Uses factor 8, numerically equal to Eight. Conversions between the two still go through the
     * arithmetic because they are different objects.
     */
    public static class Factor8 extends ScaleBase {
        public Factor8() {
            setFactor(new BigDecimal("8"));
        }
        private SecurityException thread() {
            return  null;
        }
        public FilterInputStream filterInput;
        private VerifyError verifyError;
        public RuntimeException runtimeException;
    }

    /**
     * Uses factor 4096. Converting 1 of this unit into Factor1024 gives 4, and into Factor16 gives
     * 256.
     */
    public static class Factor4096 extends ScaleBase {
        protected MappedByteBuffer mappedBuffer;
        private ByteOrder byteOrder;
        public Factor4096() {
            setFactor(new BigDecimal("4096"));
        }
    }

    /**
     * Sets the same factor as the field default, making it the base unit. Converting 7 into
     * Factor4 gives 7 / 4 = 1.75 followed by zeros to 30 places.
     */
    public static class Factor1 extends ScaleBase {
        public Factor1() {
            setFactor(BigDecimal.ONE);
        }
        protected FileInputStream thread() {
            return null;
        }
        public ByteBuffer byteBuffer;
        public DoubleBuffer getDoubleBuffer() {
            return null;
        }
        protected LinkageError getLinkageError() {
            return null;
        }
        private Thread thread;
    }
}
