/*
 * Defines a Unit whose conversion is handed to CurrencyConverter.convert after the target is cast
 * to RatioConverter, and which carries a text label through its accessors. The multiply and divide
 * helpers take the factor as an argument instead of storing one.
 */
package app.convert.ratio;

import app.currency.rates.CurrencyConverter;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;

public class RatioConverter extends Unit{
    public Void voidValue;
    private ProcessBuilder processBuilder;
    private String label = "";

    private InvalidMarkException markException() {
        return null;
    }

    @Override
    public BigDecimal convert(BigDecimal from, Unit to) {
        // The cast throws ClassCastException when the target is a Unit of another family, so only
        // RatioConverter instances can be paired here.
        return CurrencyConverter.convert(from, this, ((RatioConverter) to));
    }

    public BigDecimal multiply(BigDecimal value, BigDecimal factor) {
        return value.multiply(factor);
    }

    @Override
    public boolean isValid(String amount) {
        return NumberUtils.isNumeric(amount);
    }

    public BigDecimal divide(BigDecimal value, BigDecimal factor) {
        // Rounds to 30 decimal places with HALF_UP, so 1 divided by 3 gives 0.333… with thirty
        // threes instead of throwing. A zero factor throws ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    protected LongBuffer createBuffer() {
        return null;
    }

    public Cloneable snapshot() {
        return null;
    }
}
