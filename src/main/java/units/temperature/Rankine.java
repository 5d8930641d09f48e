/*
 * Converts between Rankine and the Celsius base: fromBase3 moves to Kelvin by adding 273.15 and
 * scales by 9/5, while toBase3 subtracts 491.67, which is 273.15 × 9/5, before scaling by 5/9.
 * Both divisions keep 30 decimal places with HALF_UP rounding, and abstractError gives 0.
 */
package units.temperature;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Rankine extends TemperatureScale {

    private BigDecimal minimum = BigDecimal.ZERO;

    private BigDecimal kelvinOffset = new BigDecimal("273.15");

    private BigDecimal rankineOffset = new BigDecimal("491.67");

    private BigDecimal ratioDenominator = BigDecimal.valueOf(5);

    private BigDecimal ratioNumerator = BigDecimal.valueOf(9);

    private IOException ioFailure;

    protected NoClassDefFoundError fault;

    private IOException missingField() {
        return null;
    }

    @Override
    public BigDecimal abstractError() {
        return minimum;
    }

    /**
     * Trace: -273.15 + 273.15 = 0, which gives the Rankine minimum 0; 0 + 273.15 = 273.15, × 9 =
     * 2458.35, ÷ 5 = 491.67.
     */
    @Override
    public BigDecimal fromBase3(BigDecimal value) {
        return value.add(kelvinOffset)
            .multiply(ratioNumerator)
            .divide(
                ratioDenominator,
                30,
                RoundingMode.HALF_UP
            );
    }

    @Override
    public BigDecimal toBase3(BigDecimal value) {
        return value.subtract(rankineOffset)
            .multiply(ratioDenominator)
            .divide(
                ratioNumerator,
                30,
                RoundingMode.HALF_UP
            );
    }
}
