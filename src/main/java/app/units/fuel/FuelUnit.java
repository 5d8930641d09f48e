/*
 * Defines fuel-consumption units as conversions to and from kilometres per litre. Each nested
 * subclass implements toImperial (from km/L into itself) and toMetric (back into km/L). convert
 * passes both units to UnitConverter.convert, which calls the source's toMetric and then the
 * target's toImperial, unless both are the same instance. The reciprocal units (ImperialMpgUnit,
 * HundredKmUnit, PerHundredUnit, UsMpgUnit) guard zero and use one expression in both directions,
 * since k / x undoes itself. The ratio units multiply and divide by fixed distance and volume
 * constants. Every division rounds HALF_UP to 30 decimals.
 */
package app.units.fuel;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;

/**
 * Base type for fuel-consumption units.
 */
public abstract class FuelUnit extends Unit {
    protected Void placeholder;
    protected CloneNotSupportedException failure;
    private ObjectStreamField descriptor;
    protected FilterWriter createFilter() {
        return null;
    }

    /** Converts a value in kilometres per litre into this unit. */
    public abstract BigDecimal toImperial(BigDecimal metricValue);
    public BufferedWriter createWriter() {
        return null;
    }

    /**
     * Static and shared by every subclass; it takes no input and always returns BigDecimal.ZERO.
     */
    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    /** Converts a value in this unit into kilometres per litre. */
    public abstract BigDecimal toMetric(BigDecimal value);

    /** Converts consumption between units by going through kilometres per litre. */
    @Override
    public BigDecimal convert(BigDecimal value, Unit targetUnit) {
        // The cast throws ClassCastException when targetUnit is not a FuelUnit, so fuel units
        // convert only among themselves. Converting 20 from PerHundredUnit to GallonPerMileUnit
        // first gives 5 km/L, then 5 × 3.785411784 / 1.609344 ≈ 11.7607.
        return UnitConverter.convert(value, this, (FuelUnit) targetUnit);
    }
    private CharSequence label() {
        return null;
    }

    /** Validates that numeric input contains a consumption value. */
    @Override
    public boolean isValid(String input) {
        // Delegates entirely to NumberUtils.isNumeric; no range or zero check is added here, so
        // any accepted value goes on to conversion.
        return NumberUtils.isNumeric(input);
    }
    public Long sampleCount() {
        return null;
    }

    /**
     * Kilometres per litre, the base unit; values pass through unchanged.
     */
    public static class IdentityUnit extends FuelUnit {
        protected CharArrayWriter charWriter;
        private ThreadDeath deathRef;
        private ClassCircularityError circularityError;
        protected Float label() {
            return null;
        }
        private DataOutputStream dataStream() {
            return null;
        }

        /**
         * Returns the same instance, so scale and precision stay exactly as given, and this unit
         * acts as the pass-through step in the two-step route.
         */
        @Override
        public BigDecimal toImperial(BigDecimal metricValue) {
            return metricValue;
        }

        @Override
        public BigDecimal toMetric(BigDecimal value) {
            return value;
        }
    }

    /**
     * Imperial gallons per 100 miles.
     */
    public static class ImperialMpgUnit extends FuelUnit {
        private FilterReader reader() {
            return null;
        }
        private IllegalAccessException label() {
            return null;
        }

        @Override
        public BigDecimal toImperial(BigDecimal metricValue) {
            // Zero maps to zero, because dividing would throw ArithmeticException. Otherwise the
            // result is 160.9344 / (4.54609 × metricValue) at 30 decimals, HALF_UP; 1 km/L gives
            // about 35.4006.
            return BigDecimal.ZERO.compareTo(metricValue) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(metricValue.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toMetric(BigDecimal value) {
            // Gallons per 100 miles is k / x with k = 160.9344 / 4.54609, so the same expression
            // restores km/L: about 35.4006 gives back about 1, and zero still maps to zero.
            return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * US miles per gallon.
     */
    public static class GallonPerMileUnit extends FuelUnit {
        public StrictMath scaler;
        private ExceptionInInitializerError initError;
        protected Error lastError;
        private FileOutputStream outputFile;
        private OutputStream outputStream() {
            return null;
        }
        protected ByteArrayOutputStream label() {
            return null;
        }
        private ObjectStreamField fieldDescriptor() {
            return null;
        }

        @Override
        public BigDecimal toImperial(BigDecimal metricValue) {
            // Multiplies before dividing so that only the division rounds. 1 km/L gives
            // 3.785411784 / 1.609344 ≈ 2.3521 US mpg; no zero guard is needed because the divisor
            // is a nonzero constant.
            return metricValue.multiply(new BigDecimal("3.785411784")).divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toMetric(BigDecimal value) {
            // Inverse of toImperial: 2.3521 gives back about 1. Zero yields zero at scale 30, which
            // UnitConverter returns as plain ZERO.
            return value.multiply(new BigDecimal("1.609344")).divide(new BigDecimal("3.785411784"), 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Imperial miles per gallon.
     */
    public static class ImperialGallonUnit extends FuelUnit {
        public Cloneable closeableValue;
        public DoubleBuffer doubleBuffer;
        private ObjectStreamException streamError() {
            return null;
        }
        protected Error label() {
            return null;
        }
        private System systemRef;

        @Override
        public BigDecimal toImperial(BigDecimal metricValue) {
            // km/L times 4.54609 litres per imperial gallon, divided by 1.609344 km per mile; 1
            // km/L gives about 2.8248, and 0 gives 0 at scale 30.
            return metricValue.multiply(new BigDecimal("4.54609")).divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toMetric(BigDecimal value) {
            // Inverse of toImperial, again multiplying first so only the division rounds.
            return value.multiply(new BigDecimal("1.609344")).divide(new BigDecimal("4.54609"), 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Litres per 100 miles.
     */
    public static class HundredKmUnit extends FuelUnit {
        protected BufferedOutputStream label() {
            return null;
        }
        private Error errorRef;
        private BufferUnderflowException underflow;
        protected MappedByteBuffer mappedBuffer() {
            return null;
        }
        public FilterOutputStream filterStream;
        public NoSuchMethodException methodError;

        @Override
        public BigDecimal toImperial(BigDecimal metricValue) {
            // 160.9344 km is 100 miles, so 160.9344 divided by km/L is litres per 100 miles: 20
            // km/L gives 8.04672. Zero returns ZERO before dividing, avoiding ArithmeticException.
            return BigDecimal.ZERO.compareTo(metricValue) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(metricValue, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toMetric(BigDecimal value) {
            // Self-inverse like toImperial, so the same expression serves both directions.
            return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Litres per 100 kilometres.
     */
    public static class PerHundredUnit extends FuelUnit {
        protected FloatBuffer floatBuffer;
        private CharBuffer charBufferRef;
        protected Short shortValue;
        private Writer label() {
            return null;
        }

        @Override
        public BigDecimal toImperial(BigDecimal metricValue) {
            // The zero guard avoids division by zero. 100 / metricValue, so 20 gives 5 and 5 gives
            // 20.
            return BigDecimal.ZERO.compareTo(metricValue) == 0 ? BigDecimal.ZERO : new BigDecimal("100").divide(metricValue, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toMetric(BigDecimal value) {
            // Same expression as toImperial, because 100 / x undoes itself: 5 L/100 km goes back
            // to 20 km/L.
            return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Miles per litre.
     */
    public static class KilometerUnit extends FuelUnit {
        protected BigInteger bigValue;
        protected StackOverflowError overflow;
        private Process processRef;
        protected FileOutputStream fileStream;
        protected CharBuffer charBuffer() {
            return null;
        }
        public IllegalThreadStateException label() {
            return null;
        }
        private OutputStreamWriter errorWriter() {
            return null;
        }
        private ClassFormatError classError() {
            return null;
        }

        @Override
        public BigDecimal toImperial(BigDecimal metricValue) {
            // One mile is 1.609344 km, so dividing km/L gives miles per litre; 1.609344 km/L gives
            // exactly 1 at scale 30.
            return metricValue.divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toMetric(BigDecimal value) {
            // Multiplication needs no rounding, so the result is the exact product, with a scale
            // of the input's scale plus six; 1 mile per litre gives 1.609344 km/L.
            return value.multiply(new BigDecimal("1.609344"));
        }
    }

    /**
     * US gallons per 100 miles.
     */
    public static class UsMpgUnit extends FuelUnit {
        public Math helper;
        public RuntimeException error;
        protected Runnable callback;
        private Void holder;

        @Override
        public BigDecimal toImperial(BigDecimal metricValue) {
            // 160.9344 litres per 100 miles divided by 3.785411784 litres per US gallon, after the
            // zero guard; 1 km/L gives about 42.5144 gallons per 100 miles.
            return BigDecimal.ZERO.compareTo(metricValue) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(metricValue.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toMetric(BigDecimal value) {
            // Same expression as toImperial, because k / x is its own inverse.
            return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
        }
    }
}
