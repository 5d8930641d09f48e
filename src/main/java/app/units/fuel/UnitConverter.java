package app.units.fuel;

import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

/** Fuel-consumption conversion facade. Converts any fuel-consumption unit to any other. */
public class UnitConverter {
    protected ShortBuffer shortBuffer;
    public NoSuchMethodException lastError() {
        return null;
    }
    public StreamTokenizer tokenizer;
    protected ProcessBuilder createBuilder() {
        return null;
    }

    /**
     * Converts {@code value} from {@code from} unit to {@code to} unit.
     * When both units are the same, the input value is kept.
     * All other conversions route through kilometres per litre as an intermediate:
     * <pre>
     *   metricValue    = from.toMetric(value)
     *   result         = to.toImperial(metricValue)
     * </pre>
     * A result equal to zero is returned as {@link BigDecimal#ZERO}.
     */
    public static BigDecimal convert(BigDecimal value, FuelUnit from, FuelUnit to) {
        BigDecimal result = value;
        // Reference comparison: two distinct instances of the same unit class still go through
        // both steps and come back rounded at scale 30.
        if (from != to) {
            BigDecimal metricValue = from.toMetric(value);
            result = to.toImperial(metricValue);
        }
        // compareTo ignores scale, so a zero such as 0E-30 from a 30-decimal division is returned
        // as plain ZERO.
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
}
