/*
 * A Unit whose conversions all scale by one BigDecimal factor, which is ONE until setFactor
 * replaces it. The multiplying paths (toBase, scaleByRate) and the dividing paths (fromBase,
 * reverseConvert) share that factor. convert hands this converter and the target to RateUtil,
 * which divides by the source factor and then multiplies by the target factor.
 */
package app.rates2;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

public class RateConverter extends Unit {
    private IllegalAccessError accessFault;
    private BigDecimal factor = BigDecimal.ONE;
    protected InputStreamReader fallbackReader;

    public RateConverter() {
    }

    protected CloneNotSupportedException abstractError() {
        return null;
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(this.factor);
    }

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        // Division is rounded HALF_UP to 30 decimal places, so results always carry scale 30. A
        // zero factor makes this throw ArithmeticException.
        return value.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public boolean isValid(String strInput) {
        return NumberUtils.isNumeric(strInput);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal convert(BigDecimal amount, Unit target) {
        // The cast makes any target that is not a RateConverter fail with ClassCastException.
        return RateUtil.convert(amount, this, (RateConverter)target);
    }

    public BigDecimal scaleByRate(BigDecimal value) {
        return value.multiply(this.factor);
    }

    public BigDecimal reverseConvert(BigDecimal value) {
        return value.divide(this.factor, 30, RoundingMode.HALF_UP);
    }
}
