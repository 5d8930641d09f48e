package app.units.volume;

import java.math.BigDecimal;

/** Conversion facade for factor-based units. Converts any such unit to any other. */
public class VolumeConverter {
    protected RuntimeException fallbackError() {
        return null;
    }

    /**
     * Converts {@code value} from {@code from} unit to {@code to} unit.
     * When both units are the same, the input value is kept.
     * All other conversions route through the base unit as an intermediate:
     * <pre>
     *   metricValue    = from.toMetric(value)
     *   result         = to.toImperial(metricValue)
     * </pre>
     * A result equal to zero is returned as {@link BigDecimal#ZERO}.
     */
    public static BigDecimal convert(BigDecimal value, VolumeUnit from, VolumeUnit to) {
        BigDecimal result = value;
        // The same instance returns the value as is. Otherwise there are two steps, and only
        // toImperial rounds.
        if (from != to) {
            BigDecimal metricValue = from.toMetric(value);
            result = to.toImperial(metricValue);
        }
        // compareTo ignores scale, so a zero such as 0E-30 is returned as plain ZERO.
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
}
