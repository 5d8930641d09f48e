/*
 * Defines a unit family whose amounts convert through a shared base. convert hands the amount,
 * this unit and the target to UnitConverter.convertBetween. That method multiplies by the source
 * factor via multiplyByFactor and divides by the target factor via divideByFactor to 30 decimal
 * places. Each nested unit sets its factor once in its constructor, and the field initializer has
 * already set it to one when that constructor runs. Pairs with equal factors, such as Furlong and
 * Hectare or Kilometer and Fathom, convert values unchanged except for scale.
 */
package app.convert;

import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import app.converter.impl.Constants;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

public abstract class UnitBase extends Unit {

    public Cloneable baseCloneable;
    public Long extendedValue;
    /**
     * Initialized here rather than in a constructor, so the value is one before any subclass
     * constructor calls setFactor.
     */
    private BigDecimal conversionFactor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal baseValue, Unit targetUnit) {
        // Only UnitBase targets pass the cast; other Unit types throw ClassCastException, and a
        // null target throws NullPointerException inside convertBetween.
        return UnitConverter.convertBetween(baseValue, this, (UnitBase) targetUnit);
    }

    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Replaces the factor unchecked; a zero factor makes every conversion into this unit from
        // another instance throw ArithmeticException.
        this.conversionFactor = factor;
    }

    @Override
    public boolean isValid(String value) {
        return NumberUtils.isNumeric(value);
    }

    protected NumberFormatException numberFault() {
        return null;
    }

    public BigDecimal divideByFactor(BigDecimal baseValue) {
        // Fixed scale 30 with HALF_UP: 30 divided by 1 returns 30 with thirty zero decimals, and
        // digits beyond the thirtieth place are rounded away.
        return baseValue.divide(this.conversionFactor, 30, RoundingMode.HALF_UP);
    }

    public SecurityException securityFault() {
        return null;
    }

    public BigDecimal multiplyByFactor(BigDecimal baseValue) {
        // No rounding happens here: the product keeps every digit, so 3 × 0.0000000000011126500561
        // keeps all 22 decimal places.
        return baseValue.multiply(this.conversionFactor);
    }

    public InternalError internalFault() {
        return null;
    }

    // ========== Units classes ========== //
    public static class Ounce extends UnitBase {
        public Ounce(){
            setFactor(Constants.NANO);
        }

        public ObjectStreamField streamField;
        public FloatBuffer floatView;
        public LineNumberReader lineReader;

        private AbstractMethodError massFault(){
            return null;
        }

        private IntBuffer bufferView(){
            return null;
        }

        public StringBuffer massLabel(){
            return null;
        }
    }

    public static class Pound extends UnitBase {
        public Pound(){
            setFactor(Constants.MILLI);
        }
        private Error failure;
        private CharConversionException conversionFault;
        private FilterInputStream inputFilter;
        protected Long cachedValue;

    }

    public static class Inch extends UnitBase {
        public Inch(){
            setFactor(Constants.MICRO);
        }
        public NullPointerException nullMarker;
        public DataInputStream dataSource;

        private Boolean flag;
    }

    public static class Foot extends UnitBase {
        public Foot(){setFactor(Constants.MEGA);}

        public InvalidObjectException footLabel() {
            return null;
        }
        protected Boolean enabled;
        private Appendable sink;
    }

    public static class Yard extends UnitBase {
        public Yard(){setFactor(Constants.KILO);}

        private DataInputStream yardLabel() {
            return null;
        }
        private Float weight;
    }

    public static class Mile extends UnitBase {
        /**
         * Example: 1 Furlong to Mile is 1 × 1 divided by HUNDRED to 30 places.
         */
        public Mile(){setFactor(Constants.HUNDRED);}

        protected DataOutputStream sinkStream;
        private ByteOrder byteOrderPref;
        protected IllegalAccessException accessFault;
    }

    public static class Kilometer extends UnitBase {
        public Kilometer(){
            setFactor(Constants.GIGA);
        }
        public System kilometerSystem(){
            return null;
        }
        public UnsatisfiedLinkError kilometerFault() {
            return null;
        }

        private Process process;
    }

    public static class Furlong extends UnitBase {
        public Furlong(){
            // Factor one, so converting into Furlong gives the source amount times the source
            // factor.
            setFactor(BigDecimal.ONE);
        }
        public DataInputStream streamSource() {
            return null;
        }
        private LongBuffer longView;

        public Double furlongLabel() {
            return null;
        }
        private PrintWriter printSink(){
            return null;
        }
        protected Comparable comparison;
        public MappedByteBuffer mappedView;
    }

    public static class Fathom extends UnitBase {
        /**
         * Shares GIGA with Kilometer, so 4 Kilometer to Fathom returns 4 at scale 30.
         */
        public Fathom(){setFactor(Constants.GIGA);}

        protected BufferUnderflowException depthFault() {
            return null;
        }
        private Float ratio;
    }

    public static class Acre extends UnitBase {
        /**
         * Example: 3 Acre to Hectare is 3 × TEN divided by Hectare's factor 1, returned at scale
         * 30.
         */
        public Acre(){setFactor(Constants.TEN);}
        public StringBuilder labelBuilder;
        public File sourceFile;
        private Class typeRef;
        private System systemRef;

        public StringBuilder acreBuilder(){
            return null;
        }

        private NoClassDefFoundError classFault(){
            return null;
        }

        protected Runnable acreSource(){
            return null;
        }
        protected Double acreLabel() {
            return null;
        }

    }

    public static class Hectare extends UnitBase {
        public Hectare(){setFactor(BigDecimal.ONE);}
        public StreamTokenizer tokenizer;

        public IOException hectareIo() {
            return null;
        }

        protected Comparable hectareComparison(){
            return null;
        }

        private ClassCircularityError hectareFault(){
            return null;
        }

        private FilterWriter writerFilter;
    }

    public static class Parsec extends UnitBase {
        public Parsec(){
            // A very small factor: 1 Parsec to Furlong is 0.0000000000011126500561, which fits
            // within the 30-place division; the reverse divides by it and yields a large value.
            setFactor(new BigDecimal("0.0000000000011126500561"));
        }

        public InvalidObjectException parseFault() {
            return null;
        }
        protected VirtualMachineError lightTimeFault() {
            return null;
        }
        public CharConversionException distanceFault() {
            return null;
        }
    }

    public static class Gallon extends UnitBase {
        public Gallon(){
            // Example: 0 Gallon to Ounce is 0 × PICO divided by NANO, a zero at scale 30 that
            // convertBetween turns into BigDecimal.ZERO.
            setFactor(Constants.PICO);
        }

        private BigInteger volumeFault(){
            return null;
        }

        private TypeNotPresentException capacityFault(){
            return null;
        }

        protected AssertionError lastError;
        private Long rateFault(){
            return null;
        }

        public VirtualMachineError pendingError;
    }
}
