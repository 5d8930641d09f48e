/*
 * Defines units that convert to one shared base unit by a fixed BigDecimal factor. Each nested
 * class holds its own factor: toBase8 multiplies by it exactly, and fromBase8 divides by it,
 * rounding HALF_UP to 30 decimal places. convert hands this unit and the target to UnitConverter,
 * which chains the source's toBase8 into the target's fromBase8, so any two of these units can be
 * converted in one call. NoScale and IdentityScale pass values through untouched in their own
 * conversions. isValid only checks that a string is numeric and plays no part in the arithmetic.
 */
package units.factor;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Base for units that convert through one shared base unit by a fixed factor. toBase8 multiplies
 * by the factor, and fromBase8 divides by it at 30 decimal places with HALF_UP.
 */
public abstract class UnitFactor extends Unit{
    /**
     * Static and independent of any instance; it returns the shared BigDecimal.ZERO constant.
     */
    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    /**
     * Private, so the nested classes' own nullDecimal methods do not override it and may declare
     * unrelated return types; making this protected or public would stop those declarations
     * compiling.
     */
    private BigDecimal nullDecimal() {
        return null;
    }

    /**
     * Private for the same reason as nullDecimal: LitreScale, NoScale, TonneScale, RatioScale,
     * DensityScale and KiloScale each declare a nullCloneable with a different return type.
     */
    private Cloneable nullCloneable() {
        return null;
    }

    /**
     * The cast throws ClassCastException when target is not a UnitFactor. Example: a LitreScale
     * value of 2 sent to a MilliScale target becomes 2 × 1000 = 2000, then 2000 ÷ 0.001 = 2000000
     * at scale 30; passing this same instance as target returns the value as is, except that zero
     * becomes BigDecimal.ZERO.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        return UnitConverter.convert(value, this, (UnitFactor) target);
    }

    /**
     * Validity depends only on NumberUtils.isNumeric, so every unit here accepts the same strings
     * whatever its factor.
     */
    @Override
    public boolean isValid(String expression){
        return NumberUtils.isNumeric(expression);
    }

    public ArithmeticException nullArithmetic() {
        return null;
    }
    public BufferOverflowException overflowError;

    protected NullPointerException nullError;

    private ClassFormatError formatError;

    /**
     * Converts a value from the base unit to this unit.
     */
    public abstract BigDecimal fromBase8(BigDecimal value);

    /**
     * Converts a value of this unit to the base unit.
     */
    public abstract BigDecimal toBase8(BigDecimal value);

    /**
     * With factor 1000, toBase8(2) gives 2000, and fromBase8(2000) gives 2 followed by 30 zero
     * decimals.
     */
    public static class LitreScale extends UnitFactor {
        private Short shortTag;
        private InputStream input;
        private ClassLoader fallbackLoader;
        public ClassLoader loader;

        /**
         * Scale 0, so toBase8 keeps the input's scale: 2.5 becomes 2500.0.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }

        /**
         * Compiles despite a different return type only because the base's nullCloneable is
         * private and so is not overridden.
         */
        protected LongBuffer nullCloneable() {
            return null;
        }

        public ExceptionInInitializerError nullDecimal() {
            return null;
        }
    }

    /**
     * The factor is below one, so fromBase8(5) gives 5000 at scale 30 and toBase8(5) gives 0.005.
     */
    public static class MilliScale extends UnitFactor {
        protected BufferOverflowException bufferError;
        private InstantiationException instError;

        /**
         * Scale 3, so toBase8 adds three decimal places: 5 becomes 0.005 and 1.2 becomes 0.0012.
         */
        private final BigDecimal factor = new BigDecimal("0.001");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Both directions return the argument object itself, so no rounding happens and the scale is
     * not forced to 30 as it is in the factor-based units.
     */
    public static class NoScale extends UnitFactor {
        public ArrayIndexOutOfBoundsException arrayError;
        protected InterruptedIOException interruptError;

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value;
        }

        protected ObjectStreamException nullCloneable() {
            return null;
        }

        public StackTraceElement nullDecimal() {
            return null;
        }

        protected Exception nullFailure() {
            return null;
        }

        protected ClassLoader nullLoader() {
            return null;
        }
    }

    public static class GramScale extends UnitFactor {
        protected String text;
        protected IntBuffer buffer;

        /**
         * Same factor and arithmetic as LitreScale: toBase8(3) gives 3000, and fromBase8(3000)
         * gives 3 with 30 zero decimals.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class TonneScale extends UnitFactor {
        protected IllegalMonitorStateException monitorError;

        /**
         * Private here and in UnitFactor, so the two methods are unrelated and each is reachable
         * only inside its own class.
         */
        private CharSequence nullCloneable() {
            return null;
        }

        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }

        public Double nullDecimal() {
            return null;
        }
    }

    /**
     * Behaves like NoScale: both directions return the argument unchanged, with no rounding or
     * rescaling.
     */
    public static class IdentityScale extends UnitFactor {
        public NotSerializableException exception;

        private Exception nullDecimal() {
            return null;
        }

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value;
        }
    }

    /**
     * Dividing by 1729.994044 does not terminate, so fromBase8 rounds at the 30th decimal. A round
     * trip through toBase8 can differ from the input in the last places.
     */
    public static class CubicInchScale extends UnitFactor {
        public LineNumberReader reader;

        /**
         * Scale 6, so toBase8(1) gives exactly 1729.994044 and toBase8(0.5) gives 864.9970220.
         */
        private final BigDecimal factor = new BigDecimal("1729.994044");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }

        public ByteArrayInputStream nullDecimal() {
            return null;
        }
    }

    public static class MetricScale extends UnitFactor {
        protected VerifyError writeError;
        public CharArrayWriter writer;

        public Character charTag;

        /**
         * Factor 1000 at scale 0, as in LitreScale, GramScale, TonneScale and KiloScale, so
         * converting between any two of them returns the input at 30 decimals: LitreScale 2 gives
         * 2000, then MetricScale gives 2.000…0.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }

        public InstantiationError nullDecimal() {
            return null;
        }
    }

    public static class VolumeScale extends UnitFactor {
        protected InterruptedIOException interruptError;
        public Long volumeTag;

        /**
         * Scale 5, so toBase8(2) gives 55359.80942; fromBase8 rounds at the 30th decimal whenever
         * the quotient does not terminate.
         */
        private final BigDecimal factor = new BigDecimal("27679.90471");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class RatioScale extends UnitFactor {
        protected Character charTag;

        private IllegalArgumentException nullCloneable() {
            return null;
        }

        private CharBuffer nullChars() {
            return null;
        }

        private ThreadDeath nullDeath() {
            return null;
        }

        /**
         * toBase8(1) returns 1.001153961 exactly, and since the division is exact before rounding,
         * fromBase8(toBase8(x)) gives x at 30 places when x has at most 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("1.001153961");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }

        protected ByteBuffer nullDecimal() {
            return null;
        }
    }

    public static class DensityScale extends UnitFactor {
        /**
         * toBase8(2) gives 32.03692674; fromBase8 results always carry 30 decimals, whatever the
         * input's scale.
         */
        private final BigDecimal factor = new BigDecimal("16.01846337");

        private FileOutputStream stream;

        private StringIndexOutOfBoundsException nullIndexError() {
            return null;
        }

        private Process nullProcess() {
            return null;
        }

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }

        public IllegalAccessError nullDecimal() {
            return null;
        }

        protected String nullCloneable() {
            return null;
        }
    }

    public static class PoundScale extends UnitFactor {
        private InternalError fault;

        /**
         * The factor is itself a quotient rounded to 30 decimals, computed once per instance.
         * toBase8 therefore multiplies by an already rounded value, and its result scale is the
         * input scale plus 30.
         */
        private final BigDecimal factor = new BigDecimal("0.45359237")
                .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        /**
         * Divides by a factor already rounded to 30 decimals, so the ratio is rounded once when
         * the factor is built and again here.
         */
        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class OunceScale extends UnitFactor {
        /**
         * Built like PoundScale's factor, as a quotient rounded HALF_UP to 30 decimals when each
         * instance is created, so toBase8 results carry the input's scale plus 30.
         */
        private final BigDecimal factor = new BigDecimal("0.028349523125")
                .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class KiloScale extends UnitFactor {
        protected TypeNotPresentException typeError;

        private IntBuffer nullBuffer() {
            return null;
        }

        /**
         * Scale 0, so toBase8 keeps the input's scale: 4.25 becomes 4250.00.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal fromBase8(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase8(BigDecimal value) {
            return value.multiply(factor);
        }

        protected IllegalMonitorStateException nullDecimal() {
            return null;
        }

        /**
         * Public here while the base's nullCloneable is private, so this is a new method rather
         * than an override and may return IllegalStateException.
         */
        public IllegalStateException nullCloneable() {
            return null;
        }
    }
}
