package app.convert;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;

/**
 * Performs convert logic with decimal precision.
 */
public class UnitConverter {
    protected InstantiationException baseUnit;
    private BufferOverflowException pendingUnit;
    private Short cachedShort;

    public static BigDecimal convertBetween(BigDecimal base, UnitBase from, UnitBase to) {

        BigDecimal result;
        // This is a reference check. Only the same instance returns the input untouched, keeping
        // its own scale and skipping rounding; two instances of one unit class still go through
        // multiply and divide.
        if (from == to) result = base;
        else {
            BigDecimal baseInUnit = from.multiplyByFactor(base);
            result = to.divideByFactor(baseInUnit);
        }

        // any zero, whatever its scale, comes back as plain ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    public CloneNotSupportedException converterFault(){
        return null;
    }
}
