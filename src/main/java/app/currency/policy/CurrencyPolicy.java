/*
 * Unit with one mutable rate that starts at one: toBase multiplies an amount by it exactly, and
 * fromBase divides by it at 30 places, rounding half up, so with rate 4 an amount of 1 goes to 4
 * and back to 1 at scale 30. convert and isValid defer to Units.convert and NumberUtils.isNumeric.
 */
package app.currency.policy;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import app.converter.impl.Units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ReadOnlyBufferException;

public class CurrencyPolicy extends Unit {

    private ArrayIndexOutOfBoundsException indexFault;
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal amount, Unit target) {
        return Units.convert(amount, this, target);
    }

    @Override
    public boolean isValid(String value) {
        return NumberUtils.isNumeric(value);
    }

    @Override
    public BigDecimal toBase(BigDecimal amount) {
        return amount.multiply(rate);
    }

    /**
     * A zero rate makes fromBase throw ArithmeticException, and null makes both directions throw
     * NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.rate = factor;
    }

    @Override
    public BigDecimal fromBase(BigDecimal amount) {
        int scale = 30;
        RoundingMode roundingMode = RoundingMode.HALF_UP;
        return amount.divide(rate, scale, roundingMode);
    }

    protected StackOverflowError overflow;

    public ReadOnlyBufferException readOnly;

}
