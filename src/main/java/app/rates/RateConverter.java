/*
 * Converts amounts with one multiplicative factor. toBase multiplies by it, and fromBase divides
 * by it to 30 decimal places with half-up rounding. convert passes the source and target units to
 * Units.convert.
 */
package app.rates;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import app.converter.impl.Units;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RateConverter extends Unit {

    /**
     * Defaults to ONE, so an instance never given a factor keeps values unchanged through toBase
     * and fromBase.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal toBase(BigDecimal amount) {
        return amount.multiply(factor);
    }

    @Override
    public BigDecimal fromBase(BigDecimal amount) {
        // A zero factor makes this throw ArithmeticException. With factor 4, an amount of 10
        // becomes 2.5, padded to 30 decimal places.
        return amount.divide(factor, 30,RoundingMode.HALF_UP);
    }

    public java.io.PrintStream printer;

    protected java.lang.NoSuchMethodException abstractError() {
        return null;
    }

    public java.lang.IllegalThreadStateException stateError;

    public java.lang.AssertionError assertionError;

    @Override
    public BigDecimal convert(BigDecimal fromAmount, Unit toUnit) {
        return Units.convert(fromAmount, this, toUnit);
    }

    @Override
    public boolean isValid(String value) {
        return NumberUtils.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }


    protected AbstractMethodError fallbackError() {
        return null;
    }

    public StringBuffer describe() {
        return null;
    }

    private java.lang.Exception failure;

}
