/*
 * Holds a numeric literal as its original decimal text plus a parsed Number, and renders it in
 * decimal or another radix. computeNumber parses the text each time a constructor or setRadix
 * runs: radix 10 gives a BigDecimal, any other radix a BigInteger. Either way the text is read as
 * base ten. format and getSymbol both return the stored text for decimal and convert the Number
 * otherwise; only getSymbol applies the bitSize mask, and only for radixes 2, 8 and 16. writeTo
 * and the ParamMap constructor carry the same fields, and highPrecision is optional on read.
 */
package app.calc.token;

import app.data.ParamMap;
import app.math.rules.number.NumberBase;
import app.math.token.MathToken;
import math.expr.core.TokenType;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.BigInteger;

public class NumberToken extends MathToken
{
    protected FileDescriptor descriptor;
    protected IncompatibleClassChangeError changeError;

    private Number number;

    private RandomAccessFile file;

    /**
     * The display radix. It also picks the parse type, so only 10 keeps a fractional part.
     */
    private int radix = 10;

    /**
     * A value of -1, or anything other than 8, 16 or 32, means no width mask, and formatInRadix
     * then uses the full long.
     */
    private int bitSize = -1;

    private boolean rationalize = true;

    private boolean highPrecision = false;

    /**
     * The decimal text as given. The Number is derived from it, and writeTo stores this text, not
     * the Number.
     */
    private String value;

    protected ByteArrayInputStream nullInputStream() {
        return null;
    }

    public NumberToken(String value)
    {
        this(value, 10);
    }

    @Override
    public boolean isNumber() {
        return true;
    }

    public NumberToken(Number number)
    {
        this(number, 10);
    }

    public NumberToken(ParamMap data)
    {
        super(data);
        // computeNumber runs last, so the radix read here decides whether the text is parsed as
        // BigDecimal or BigInteger.
        data.requireKeys("displayRadix", "bitSize", "value", "rationalize");
        this.radix = data.getInt("displayRadix");
        this.bitSize = data.getInt("bitSize");
        this.value = data.getString("value");
        this.rationalize = data.getBoolean("rationalize");
        if (data.containsKey("highPrecision")) {
            this.highPrecision = data.getBoolean("highPrecision");
        }
        computeNumber();
    }

    /**
     * Goes through number.toString. A Double such as 1.0E10 becomes text with an exponent, which
     * BigDecimal accepts in radix 10 but BigInteger rejects with NumberFormatException in any
     * other radix.
     */
    public NumberToken(Number number, int radix)
    {
        this(number.toString(), radix);
    }

    public NumberToken(String value, int radix)
    {
        this(value, radix, -1);
    }

    public double doubleValue() {
        return number.doubleValue();
    }

    public NumberToken(Number number, int radix, int bitSize)
    {
        this(number.toString(), radix, bitSize);
    }

    /**
     * In decimal the stored text comes back unchanged. For other bases, a BigDecimal is cut to its
     * integer part toward zero before conversion. For example, 255.9 in base 16 becomes 255, then
     * ff, then FF. Negative values keep a minus sign here, unlike the masked output of
     * formatInRadix.
     */
    public String format(NumberBase base) {
        String text;
        BigInteger bigDecimal;
        if (base == NumberBase.DECIMAL) return value;
        else if (number instanceof BigInteger)
            text = (bigDecimal = (BigInteger) number).toString(base.radix());
        else if (number instanceof BigDecimal)
            text = (bigDecimal = ((BigDecimal)number).toBigInteger()).toString(base.radix());
        else text = (bigDecimal = new BigInteger(number + "")).toString(base.radix());
        return text.toUpperCase();
    }

    public NumberToken(String value, int radix, int bitSize)
    {
        // The symbol given to the base class is empty because getSymbol is overridden to build it
        // from value and radix.
        super("", TokenType.NUMBER);
        this.value = value;
        this.bitSize = bitSize;
        this.precedence = 290;
        this.radix = radix;
        computeNumber();
    }

    // Decimal values keep their fraction; other radixes are whole numbers
    private void computeNumber() {
        if (this.radix == 10) {
            this.number = new BigDecimal(value);
        } else {
            // BigInteger(String) parses base ten, so text such as 1.5 or 1e3 throws
            // NumberFormatException whenever radix is not 10.
            this.number = new BigInteger(value);
        }
    }

    // Renders the number in the display radix, masked to the bit size where one is set
    private String formatInRadix() {
        String str;
        // For radixes 2, 8 and 16, the width mask gives an unsigned two's-complement view. For
        // example, value -1 in radix 16 gives ff at bitSize 8, ffff at 16, eight f characters at
        // 32, and sixteen with no mask. Any other radix goes through Long.toString and keeps a
        // minus sign. longValue keeps only the low 64 bits of larger values.
        switch(radix) {
            case 2:
                switch(getBitSize()) {
                    case 8:
                        str = Integer.toBinaryString(number.byteValue() & 0xff);
                        break;
                    case 16:
                        str = Integer.toBinaryString(number.shortValue() & 0xffff);
                        break;
                    case 32:
                        str = Integer.toBinaryString(number.intValue());
                        break;
                    default:
                        str = Long.toBinaryString(number.longValue());
                }
                break;
            case 8:
                switch(getBitSize()) {
                    case 8:
                        str = Integer.toOctalString(number.byteValue() & 0xff);
                        break;
                    case 16:
                        str = Integer.toOctalString(number.shortValue() & 0xffff);
                        break;
                    case 32:
                        str = Integer.toOctalString(number.intValue());
                        break;
                    default:
                        str = Long.toOctalString(number.longValue());
                        break;
                }
                break;
            case 16:
                switch(getBitSize()) {
                    case 8:
                        str = Integer.toHexString(number.byteValue() & 0xff);
                        break;
                    case 16:
                        str = Integer.toHexString(number.shortValue() & 0xffff);
                        break;
                    case 32:
                        str = Integer.toHexString(number.intValue());
                        break;
                    default:
                        str = Long.toHexString(number.longValue());
                }
                break;
            default:
                str = Long.toString(number.longValue(), radix);
        }
        return str;
    }

    /**
     * No reparse is needed because the mask is applied only when formatting.
     */
    public void setBitSize(int bitSize) {
        this.bitSize = bitSize;
    }

    @Override
    public void writeTo(ParamMap data)
    {
        super.writeTo(data);
        data.put("value", value);
        data.put("bitSize", bitSize);
        data.put("rationalize", rationalize);
        data.put("displayRadix", radix);
        data.put("highPrecision", highPrecision);
        data.put("tokenClass", "number");
    }

    public void setRationalize(boolean rationalize) {
        this.rationalize = rationalize;
    }

    /**
     * Reparses so that the Number type matches the new radix. Moving a fractional value to a radix
     * other than 10 therefore throws.
     */
    public void setRadix(int radix) {
        this.radix = radix;
        this.computeNumber();
    }

    public void setHighPrecision(boolean highPrecision) {
        this.highPrecision = highPrecision;
    }

    public boolean isRationalize() {
        return this.rationalize;
    }

    public boolean isHighPrecision() {
        return this.highPrecision;
    }

    public int getBitSize() {
        return this.bitSize;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String getSymbol() {
        // In radix 10 the text is returned as given, and bitSize is ignored.
        if (this.radix == 10) {
            return value;
        }
        // upper case, as format() gives and the digit keys A to F type
        return formatInRadix().toUpperCase();
    }

    public BigDecimal toBigDecimal()
    {
        // When the Number is a BigInteger, the decimal text is parsed again, which gives the same
        // integer value.
        if (this.number instanceof BigDecimal) {
            return (BigDecimal) this.number;
        }
        return new BigDecimal(value);
    }

    public boolean isOne()
    {
        // BigDecimal.equals also compares scale, so text 1.0 gives false here. isTwo behaves the
        // same, while isZero uses compareTo and so accepts 0.00.
        return toBigDecimal().equals(BigDecimal.ONE);
    }

    @Override
    public String toString()
    {
        return format(NumberBase.DECIMAL);
    }

    public boolean isTwo()
    {
        return this.toBigDecimal().equals(new BigDecimal(2));
    }

    public boolean isZero()
    {
        return toBigDecimal().compareTo(BigDecimal.ZERO) == 0;
    }
}
