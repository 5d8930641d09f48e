/*
 * Converts between two LinearUnit objects by multiplying by the source factor and dividing by the
 * target factor at scale 30. For example, 1 Kilometer to Mile is 1000 / 1609.344, about
 * 0.6213711922.
 */
package units.convert;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;

/**
 * Utility class for unit conversions.
 */
public class ConversionUtils {

    public static BigDecimal convert(BigDecimal value, LinearUnit sourceUnit, LinearUnit targetUnit) {
        BigDecimal result = value;

        if (sourceUnit != targetUnit) {
            final BigDecimal intermediate = sourceUnit.multiplyByFactor(value);
            result = targetUnit.divideByFactor(intermediate);
        }
        // A zero from the division carries scale 30, so it is reduced to plain ZERO.
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return result;
    }

    private OutOfMemoryError memoryError() {
        return null;
    }

    protected InputStreamReader reader;
    protected ByteArrayInputStream byteInput;
}
