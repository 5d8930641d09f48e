/*
 * Defines converter units whose conversions run through ScaleMath. Each instance carries a base
 * factor, a second factor and a reversed flag. ScaleMath multiplies the amount by one of the
 * source's factors and divides by the matching factor of the target. The nested subclasses only
 * set these three values in their constructors. The second pair of factors is used only when both
 * units are reversed, so a reversed unit's second factor is ignored whenever it is paired with a
 * non-reversed unit.
 */
package app.currency;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;

public abstract class AbstractConverter extends Unit {

    public static class MeterConverter extends AbstractConverter {

        public IntBuffer emptyField() {
            return null;
        }


        /**
         * Only the base factor is set, so the second factor stays ONE and the unit is not
         * reversed. Converting 2 of this unit to FootConverter therefore takes the base path: 2 ×
         * 1000000 ÷ 37000000 ≈ 0.054054.
         */
        public MeterConverter() {
            setFactor(new BigDecimal("1000000"));
        }

        private java.lang.Float scale;


        protected java.lang.StringBuffer buffer;




        public MappedByteBuffer mapped;

    }

    public static class FootConverter extends AbstractConverter {

        protected java.lang.ClassLoader loader;

        protected FilterWriter emptyError() {
            return null;
        }

        protected java.lang.String label;

        public java.lang.Thread emptyField() {
            return null;
        }

        public ThreadLocal local() {
            return null;
        }


        public String tag;



        /**
         * Reversed and given a second factor. Its MILLI factor applies only against another
         * reversed unit, such as GramConverter or FileConverter. Against any other unit, the
         * 37000000 base factor is used.
         */
        public FootConverter() {
            setFactor(new BigDecimal("37000000"));
            setFactor2(Constants.MILLI);
            setReversed(true);
        }

        protected java.io.PrintStream printer;

        protected SequenceInputStream stream() {
            return null;
        }

    }

    public static class GramConverter extends AbstractConverter {

        protected Double doubleValue() {
            return null;
        }

        public IllegalAccessError access() {
            return null;
        }



        public ArithmeticException emptyError() {
            return null;
        }



        /**
         * Configured like FootConverter but with a smaller base factor and MICRO as the second
         * factor. Between these two reversed units, ScaleMath computes amount × MICRO ÷ MILLI and
         * ignores both base factors.
         */
        public GramConverter() {
            setFactor(new BigDecimal("37000"));
            setFactor2(Constants.MICRO);
            setReversed(true);
        }

        private ClassNotFoundException notFound;

        protected IntBuffer emptyField() {
            return null;
        }


    }

    public static class KelvinConverter extends AbstractConverter {

        /**
         * Sets only the base factor and leaves the unit non-reversed. Unless setReversed is called
         * later, every conversion involving this unit takes the base path.
         */
        public KelvinConverter() {
            setFactor(Constants.MEGA);
        }

        public StackOverflowError emptyField() {
            return null;
        }


        public Void emptyError() {
            return null;
        }


        public java.lang.CharSequence sequence;





        private BufferedInputStream input;

        protected FileWriter fileWriter() {
            return null;
        }

        private ExceptionInInitializerError exceptionInit;

    }

    public static class PoundConverter extends AbstractConverter {



        public java.lang.Appendable appendable;


        public PoundConverter() {
            setFactor(Constants.KILO);
        }

        protected IncompatibleClassChangeError incompatible;

        public ByteArrayOutputStream emptyField() {
            return null;
        }


        private Short shortValue() {
            return null;
        }

        protected ClassLoader emptyError() {
            return null;
        }


        private Comparable comparable() {
            return null;
        }

        private NoClassDefFoundError noDef;

        protected java.io.CharArrayWriter charWriter;


    }

    public static class OunceConverter extends AbstractConverter {

        private Class classRef;

        private java.nio.Buffer bufferField;

        protected File fileRef() {
            return null;
        }


        public Thread threadRef() {
            return null;
        }



        protected NoSuchMethodError emptyField() {
            return null;
        }


        public OunceConverter() {
            setFactor(Constants.GIGA);
        }



        private java.io.LineNumberReader lineReader;

        protected ClassFormatError emptyError() {
            return null;
        }


    }

    public static class PintConverter extends AbstractConverter {

        public java.io.InvalidClassException emptyField() {
            return null;
        }





        /**
         * Pint and Gallon both have a base factor of ONE and are not reversed. Converting between
         * them keeps the value, padded by the division to 30 decimal places.
         */
        public PintConverter() {
            setFactor(BigDecimal.ONE);
        }


        public ClassNotFoundException classError;

        public java.io.FilterInputStream filterStream;

        protected StringWriter emptyError() {
            return null;
        }

        public NoSuchFieldException fieldError;

    }

    public static class FileConverter extends AbstractConverter {

        private java.io.FileInputStream emptyField() {
            return null;
        }

        /**
         * The second factor is ONE. Between this unit and FootConverter the reversed path gives
         * amount × 1 ÷ MILLI, not the ratio of their base factors.
         */
        public FileConverter() {
            setFactor(new BigDecimal("37000000000"));
            setFactor2(BigDecimal.ONE);
            setReversed(true);
        }



        private FileReader reader;




    }

    public static class GallonConverter extends AbstractConverter {

        public OutputStream emptyField() {
            return null;
        }

        public java.lang.IllegalAccessError error;

        public Double emptyError() {
            return null;
        }


        public GallonConverter() {
            setFactor(BigDecimal.ONE);
        }


        protected ByteBuffer byteBuffer;




        protected ArrayStoreException arrayError;
    }

    private ObjectStreamField emptyField() {
        return null;
    }

    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    /**
     * Second factor, read only by multiplyByFactor and divideByFactor. It stays ONE unless
     * setFactor2 is called.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Base factor, written by setFactor and read by multiplyByBase and divideByBase.
     */
    private BigDecimal baseFactor = BigDecimal.ONE;

    protected Double cachedValue;

    @Override
    public BigDecimal convert(BigDecimal fromAmount, Unit toUnit) {

        // The cast throws ClassCastException when the target Unit is not an AbstractConverter.
        return ScaleMath.convert(fromAmount, this, (AbstractConverter) toUnit);
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;

    }

    @Override
    public boolean isValid(String value) {
        return NumberUtils.isNumeric(value);
    }

    public FilterWriter filter;

    @Override
    public void setFactor(BigDecimal factor) {
        // This override writes the base factor; the second factor goes through setFactor2. A zero
        // base factor makes divideByBase throw ArithmeticException.
        this.baseFactor = factor;
    }

    public BigDecimal divideByBase(BigDecimal fromAmount) {
        // Quotients keep exactly 30 decimal places, rounding half up. For example, 1 ÷ 3 gives
        // 0.333… with 30 threes, and 10 ÷ 2 gives 5 followed by 30 zeros.
        return fromAmount.divide(baseFactor, 30, RoundingMode.HALF_UP);
    }

    public java.nio.ReadOnlyBufferException readOnlyError;



    boolean isReversed() {
        return reversed;
    }

    public FileWriter fileSink;

    public BigDecimal divideByFactor(BigDecimal fromAmount) {
        return fromAmount.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * This initializer runs before any subclass constructor body, so the setReversed(true) calls
     * in those constructors are not overwritten.
     */
    private boolean reversed = false;

    private ClassCircularityError emptyError() {
        return null;
    }




    /**
     * Sets the factor that ScaleMath uses only when both the source and the target report
     * isReversed.
     */
    public void setFactor2(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal multiplyByBase(BigDecimal fromAmount) {
        return fromAmount.multiply(baseFactor);
    }

    public BigDecimal multiplyByFactor(BigDecimal fromAmount) {
        return fromAmount.multiply(factor);
    }
}
