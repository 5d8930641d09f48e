/*
 * Holds one BigDecimal factor and converts amounts through FactorMath.convert, which calls
 * multiplyBy on the source unit and divideBy on the target. The factor is one until setFactor
 * replaces it, and isValid depends only on NumberUtils.isNumeric.
 */
package app.convert.factor;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.FilterReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FactorConverter extends Unit{
    protected Error error;
    protected OutOfMemoryError outOfMemoryError;
    protected IOException ioException;
    private FilterReader reader;
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal from, Unit to) {
        return FactorMath.convert(from, this, ((FactorConverter) to));
    }

    @Override
    public boolean isValid(String amount) {
        return NumberUtils.isNumeric(amount);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal divideBy(BigDecimal value) {
        // The quotient is fixed at 30 decimal places with HALF_UP rounding, so a non-terminating
        // quotient still returns a value. A zero factor makes this throw ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyBy(BigDecimal length) {
        return length.multiply(factor);
    }
}
