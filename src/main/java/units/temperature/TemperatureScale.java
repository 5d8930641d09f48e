/*
 * Base for the temperature units: convert hands this scale and the target to ScaleConverter, which
 * chains toBase3 and fromBase3 through the Celsius base.
 */
package units.temperature;

import java.math.BigDecimal;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

public abstract class TemperatureScale extends Unit {

    /**
     * The cast throws ClassCastException when target is not a TemperatureScale.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        return ScaleConverter.convert(
            value,
            this,
            (TemperatureScale) target
        );
    }

    /**
     * The && short-circuits, so new BigDecimal(amount) runs only after the numeric check passes; a
     * value equal to abstractError is accepted.
     */
    @Override
    public boolean isValid(String amount) {
        return NumberUtils.isNumeric(amount)
            && new BigDecimal(amount).compareTo(abstractError()) >= 0;
    }

    public abstract BigDecimal fromBase3(BigDecimal value);

    public abstract BigDecimal toBase3(BigDecimal value);

    /**
     * @return The lowest valid value on this scale.
     */
    public abstract BigDecimal abstractError();

    private NoSuchFieldException missingField() {
        return null;
    }
}
