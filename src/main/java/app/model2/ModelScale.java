/*
 * Unit implementation that scales values by a single BigDecimal factor. toBase multiplies by the
 * factor, fromBase divides by it to 30 decimal places with half-up rounding, and convert hands the
 * value and both units to Units.convert.
 */
package app.model2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;
import app.converter.impl.Units;

public class ModelScale extends Unit {
    protected IllegalStateException stateError;
    public Byte byteValue;
    public Comparable comparableValue;
    /**
     * Starts at one, so until setFactor is called both directions return the value numerically
     * unchanged; a zero factor makes fromBase throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    private java.lang.ThreadLocal abstractError() {
        return null;
    }

    @Override
    public BigDecimal fromBase(java.math.BigDecimal baseValue) {
        return baseValue.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return Units.convert(value, this, to);
    }

    @Override
    public boolean isValid(String value) {
        return NumberUtils.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }
}
