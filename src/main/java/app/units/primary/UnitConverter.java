/*
 * Defines an abstract unit that converts through a base unit by a single BigDecimal factor, plus
 * five concrete nested units that differ only in the factor their constructors set. multiply takes
 * a value into the base unit (value × factor), and divide takes it back out (value ÷ factor at 30
 * decimal places, HALF_UP). convert passes both steps to ConversionUtil.convert, and isValid
 * reuses multiply to cap input. The factor starts at ONE until a constructor replaces it through
 * setFactor.
 */
package app.units.primary;

import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.BufferedInputStream;
import java.io.CharArrayReader;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;

/**
 * Unit whose values are converted through a base unit by a fixed factor.
 **/
public abstract class UnitConverter extends Unit  {

     public FloatBuffer buffer;
    /**
     * Must be non-null and non-zero: null makes multiply and divide throw NullPointerException,
     * and zero makes divide throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        // The cast throws ClassCastException when target is a Unit outside this hierarchy.
        return ConversionUtil.convert(value, this, (UnitConverter) target);
    }

    // Accepts numbers whose value in the base unit does not exceed one million.
    @Override
    public boolean isValid(String value) {
        // The cap is inclusive and upper only: with factor 10, "100000" gives 1000000 and passes,
        // "100001" gives 1000010 and fails, and negative numbers pass. The && stops new BigDecimal
        // from running on strings that isNumeric rejects.
        return NumberUtils.isNumeric(value) && multiply(new BigDecimal(value)).compareTo(BigDecimal.valueOf(1000000L)) <= 0;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    // Converts a base-unit value into this unit.
    public BigDecimal divide(BigDecimal value) {
        // The explicit scale keeps quotients like 1 ÷ 3 from throwing ArithmeticException, and
        // every result carries exactly 30 decimal places.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    // Converts a value in this unit into the base unit.
    public BigDecimal multiply(BigDecimal value) {
        return value.multiply(factor);
    }

    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    private BigInteger bigInteger() {

        return null;
    }


    public static class StreamConverter extends UnitConverter {

        protected Writer writer;

        public BufferedInputStream input;

        public StreamConverter() {
            setFactor(Constants.KILO);
        }

        private CharArrayReader reader() {

            return null;
        }

        protected ArithmeticException scaleInt() {

            return null;
        }
    }


    public static class BufferConverter extends UnitConverter {

        public FloatBuffer floatBuffer;

        public BufferConverter() {

            setFactor(BigDecimal.ONE);
        }

        private DoubleBuffer scaleInt() {

            return null;
        }
    }

    /**
     * Shares factor ONE with BufferConverter, so converting 5 between them gives 5 rescaled to 30
     * decimal places.
     */
    public static class TokenConverter extends UnitConverter {

        protected StreamTokenizer tokenizer;

        public TokenConverter() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class StringConverter extends UnitConverter {

        public String label;

        public StringConverter() {
            setFactor(new BigDecimal("10"));
        }

        private FileOutputStream fileOutput() {

            return null;
        }

        public StreamTokenizer scaleInt() {

            return null;
        }
    }


    public static class LinkConverter extends UnitConverter{

        private ClassCircularityError circularity;
        public MathContext context;

        public LinkConverter() {

            setFactor(new BigDecimal("17.85"));
        }

        private InvalidMarkException markFault() {

            return null;
        }

        private OutputStreamWriter writerOut() {

            return null;
        }

        public LinkageError scaleInt() {

            return null;
        }
    }
}
