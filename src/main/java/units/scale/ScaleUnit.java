/*
 * Converts through a single factor: toBase multiplies by it exactly, and fromBase divides by it at
 * 30 decimal places with HALF_UP. convert passes this unit and the target to Units.convert, and
 * isValid defers to NumberUtils.isNumeric.
 */
package units.scale;

import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.io.DataInputStream;
import java.io.NotSerializableException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;

public class ScaleUnit extends Unit {

    /**
     * Starts at one, so without setFactor both directions keep the numeric amount, and a zero
     * factor makes fromBase throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;
    private DataInputStream input;
    protected DoubleBuffer buffer;
    private StringReader reader;
    private NotSerializableException failure;

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        // No cast is applied here, so any Unit can be the target.
        return app.converter.impl.Units.convert(value, this, to);
    }

    @Override
    public boolean isValid(String value) {
        return NumberUtils.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    protected ArithmeticException abstractError() {
        return null;
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }
}
