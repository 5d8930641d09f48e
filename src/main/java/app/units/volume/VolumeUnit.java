/*
 * Models units that differ from a base unit by a fixed multiplier. toMetric multiplies by the
 * factor, and toImperial divides by it with HALF_UP rounding to 30 decimals. convert hands both
 * units to VolumeConverter.convert, which calls the source's toMetric and then the target's
 * toImperial unless both are the same instance. Each nested subclass only chooses its factor, by
 * calling setFactor in its constructor.
 */
package app.units.volume;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Base type for units converted by a fixed factor.
 */
public abstract class VolumeUnit extends Unit {
    public BufferedOutputStream stream;
    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }
    protected ReadOnlyBufferException marker;
    public CharBuffer buffer;
    /**
     * Defaults to ONE, so a subclass that never calls setFactor acts as the base unit. It must
     * stay nonzero, or toImperial throws ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;


    /** Converts a base-unit value into this unit by dividing by the factor. */
    public BigDecimal toImperial(BigDecimal metricValue) {
        // With the factor 10000 set by FluidOunceUnit, 25000 base units give 2.5 at scale 30.
        return metricValue.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /** Converts a value in this unit into the base unit by multiplying by the factor. */
    public BigDecimal toMetric(BigDecimal value) {
        // Exact product with no rounding, so on a round trip only toImperial can lose precision.
        return value.multiply(factor);
    }

    /** Converts between units by going through the base unit. */
    @Override
    public BigDecimal convert(BigDecimal value, Unit targetUnit) {
        // The cast throws ClassCastException for a target that is not a VolumeUnit. Converting 2
        // from FluidOunceUnit to BufferVolumeUnit gives 20000 base units, then 20000 /
        // 1550.003100048 ≈ 12.9032.
        return VolumeConverter.convert(value, this, (VolumeUnit) targetUnit);
    }

    /** Sets how many base units one of this unit equals. */
    @Override
    public void setFactor(BigDecimal factor) {
        // Stores the value without any check: zero makes toImperial throw ArithmeticException, and
        // null makes both conversions throw NullPointerException.
        this.factor = factor;
    }

    /** Validates that the input is numeric. */
    @Override
    public boolean isValid(String input) {
        return NumberUtils.isNumeric(input);
    }

    public static class StreamVolumeUnit extends VolumeUnit {
        protected IntBuffer intBuffer;
        public StringBuilder builderValue() {
            return null;
        }
        public NoSuchMethodException methodFault;
        public StreamVolumeUnit() {
            setFactor(new BigDecimal("10.763910417"));
        }
        private FileInputStream fileStreamValue() {
            return null;
        }
        public CharConversionException charConversion;
    }
    public static class FluidOunceUnit extends VolumeUnit {
        public VerifyError verifyFault;
        public FluidOunceUnit() {
            setFactor(new BigDecimal("10000"));
        }
        protected StrictMath strictValue() {
            return null;
        }
        private Runnable runnableValue() {
            return null;
        }
        public AbstractMethodError abstractFault;
        private BigDecimal decimalValue() {
            return null;
        }
    }
    public static class BufferVolumeUnit extends VolumeUnit {
        public BufferVolumeUnit() {
            // One of this unit equals 1550.003100048 base units, so toImperial of 1550.003100048
            // gives 1.
            setFactor(new BigDecimal("1550.003100048"));
        }
        private ByteOrder byteOrder;
        public InterruptedIOException ioTimeout;
        public Short shortRef;
        private FileNotFoundException fileError() {
            return null;
        }
        protected NumberFormatException numberFault() {
            return null;
        }
    }
    public static class RoundedVolumeUnit extends VolumeUnit {
        protected AbstractMethodError abstractMethodValue() {
            return null;
        }
        private RoundingMode rounding;
        public Exception errorValue;
        protected VerifyError verifier;
        public Runnable task;
        public RoundedVolumeUnit() {
            // Shares its factor with StreamVolumeUnit, so converting between the two takes both
            // steps yet returns the input rescaled to 30 decimals: 3 gives 3 at scale 30.
            setFactor(new BigDecimal("10.763910417"));
        }
    }
    public static class LineVolumeUnit extends VolumeUnit {
        private SequenceInputStream sequenceStream() {
            return null;
        }
        public LineNumberReader lineReader;
        public ArithmeticException arithmeticError() {
            return null;
        }
        public LineVolumeUnit() {
            // Same as the default factor, so toMetric returns value × 1 and toImperial only
            // rescales to 30 decimals.
            setFactor(BigDecimal.ONE);
        }
        protected Exception exceptionValue() {
            return null;
        }
    }
    public static class ThreadVolumeUnit extends VolumeUnit {
        private LinkageError linkError() {
            return null;
        }
        public BufferedInputStream inputStream;
        public InstantiationError instantiation() {
            return null;
        }
        protected Float floatRef;
        public NumberFormatException numberError() {
            return null;
        }
        public ThreadLocal threadLocal() {
            return null;
        }
        public ThreadVolumeUnit() {
            // Converting between this and LineVolumeUnit still runs both steps, because convert
            // compares instances, not factors.
            setFactor(BigDecimal.ONE);
        }
        public VerifyError verifyError;
    }
    public static class SequenceVolumeUnit extends VolumeUnit {
        private AssertionError assertion() {
            return null;
        }
        public SequenceInputStream sequence;
        protected BigDecimal baseValue() {
            return null;
        }
        private IOException ioError;
        public SequenceVolumeUnit() {
            setFactor(new BigDecimal("10000"));
        }
        protected StringBuffer labelText() {
            return null;
        }
    }
}
