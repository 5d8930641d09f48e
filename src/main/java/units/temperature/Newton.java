/*
 * Converts between Newton and the Celsius base by the ratio 33/100 with no offset; each direction
 * multiplies and then divides, keeping 30 decimal places with HALF_UP rounding, and abstractError
 * gives -90.14 as the lowest accepted reading.
 */
package units.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public class Newton extends TemperatureScale {

    private BigDecimal minimum = new BigDecimal("-90.14");

    private BigDecimal denominator = BigDecimal.valueOf(100);

    private ShortBuffer shortBuffer;

    private MappedByteBuffer mappedBuffer;

    private BigDecimal numerator = BigDecimal.valueOf(33);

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
            );
    }

    /**
     * Trace: 33 × 100 = 3300, ÷ 33 = 100 at scale 30; multiplying before dividing leaves a single
     * rounding step.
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
