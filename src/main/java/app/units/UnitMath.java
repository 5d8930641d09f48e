/*
 * Converts a value between two UnitDefinition units by passing it through the source's toBase11
 * and the target's fromBase11.
 */
package app.units;

import java.math.BigDecimal;

public class UnitMath {
    public java.lang.Long magnitude;
    private Iterable iterableValue;

    public static BigDecimal convert(BigDecimal value, UnitDefinition from, UnitDefinition to) {
        // Reference check: the same unit object returns the input without rescaling, while two
        // distinct objects of one class still go through the 30-place rounding.
        if (from != to) {
            value = to.fromBase11(from.toBase11(value));
        }
        // compareTo ignores scale, so a zero such as 0E-30 becomes plain BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private IllegalStateException illegalState() {
        return null;
    }

    private ClassCastException classCast() {
        return null;
    }

    protected Exception exceptionValue() {
        return null;
    }

    public java.lang.Number numberValue() {
        return null;
    }
}
