/*
 * Converts a BigDecimal between two units by way of the base amount, and normalises any zero
 * result.
 */
package c.e.i.units;

import java.math.BigDecimal;

public class Converter
{
    public RuntimeException error;

    public static BigDecimal convert(BigDecimal amount, Unit fromUnit, Unit toUnit) {
        BigDecimal base5 = fromUnit.toBase5(amount);
        BigDecimal result = toUnit.fromBase5(base5);
        // compareTo ignores scale, so a zero such as 0E-30 from a scale-30 divide becomes plain
        // ZERO at scale 0.
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return result;
    }

    public Iterable getEntries()
    {

        return null;
    }
}
