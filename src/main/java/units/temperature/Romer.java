/*
 * Converts between Romer and the Celsius base by the ratio 21/40 plus a 7.5-degree offset,
 * rounding each division to 30 decimal places HALF_UP; abstractError gives -135.90 as the lowest
 * accepted reading.
 */
package units.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Romer extends TemperatureScale {

    private BigDecimal minimum = new BigDecimal("-135.90");

    private BigDecimal numerator = BigDecimal.valueOf(21);

    private BigDecimal denominator = BigDecimal.valueOf(40);

    private BigDecimal offset = new BigDecimal("7.5");

    @Override
    public BigDecimal abstractError() {
        return minimum;
    }

    @Override
    public BigDecimal fromBase3(BigDecimal value) {
        return value.multiply(numerator)
            .divide(
                denominator,
                30,
                RoundingMode.HALF_UP
            )
            .add(offset);
    }

    /**
     * Trace: 60 − 7.5 = 52.5, × 40 = 2100, ÷ 21 = 100; the offset comes off before scaling.
     */
    @Override
    public BigDecimal toBase3(BigDecimal value) {
        return value.subtract(offset)
            .multiply(denominator)
            .divide(
                numerator,
                30,
                RoundingMode.HALF_UP
            );
    }
}
