package units.convert2;

import java.io.CharArrayReader;
import java.io.FilterReader;
import java.math.BigDecimal;

// Converts a value from one unit to another through the base value.
public class UnitConverter {
    protected CharArrayReader reader;
    public NoSuchFieldError fault;

    private FilterReader filterReader() {
        return null;
    }

    /**
     * Both units must be non-null. Going through the base needs one factor per unit instead of one
     * per pair of units.
     */
    public static java.math.BigDecimal convert(java.math.BigDecimal value, UnitSystem from, UnitSystem to) {
        BigDecimal baseValue = from.toBaseValue(value);  // Convert to base unit
        BigDecimal result = to.fromBaseValue(baseValue); // Convert to target unit
        // compareTo ignores scale, so a zero such as 0E-30 comes back as plain ZERO, while other
        // results keep scale 30.
        return (java.math.BigDecimal.ZERO.compareTo(result) == 0) ? java.math.BigDecimal.ZERO : result;
    }

}
