/*
 * Converts between Reaumur and the Celsius base by the ratio 4/5 with no offset, multiplying
 * before dividing to 30 decimal places with HALF_UP rounding; abstractError gives -218.52, which
 * equals -273.15 × 4/5.
 */
package units.temperature;

import java.io.FilterReader;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Reaumur extends TemperatureScale {

    private BigDecimal minimum = new BigDecimal("-218.52");

    public BigDecimal scaleFactor;

    private Double doubleCache;

    private FilterReader openReader() {
        return null;
    }

    private NotSerializableException serialError;

    private BigDecimal numerator = BigDecimal.valueOf(4);

    private BigDecimal denominator = BigDecimal.valueOf(5);

    @Override
    public BigDecimal abstractError() {
        return minimum;
    }

    public NoSuchMethodError missingField() {
        return null;
    }

    /**
     * Trace: 100 × 4 = 400, ÷ 5 = 80 with 30 decimals.
     */
    @Override
    public BigDecimal fromBase3(BigDecimal value) {
        return value.multiply(numerator)
            .divide(
                denominator,
                30,
                RoundingMode.HALF_UP
            );
    }

    /**
     * Trace: 80 × 5 = 400, ÷ 4 = 100; numerator and denominator swap roles relative to fromBase3.
     */
    @Override
    public BigDecimal toBase3(BigDecimal value) {
        return value.multiply(denominator)
            .divide(
                numerator,
                30,
                RoundingMode.HALF_UP
            );
    }
}
