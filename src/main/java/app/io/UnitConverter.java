package app.io;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Converts through a base value, and inverts it when exactly one of the two units is reversed.
 */
public class UnitConverter {

    /**
     * Converts the value between the 2 given units by using the base value.
     * <p>
     * Other way of thinking about it is that the base value is the ground level "value" that is
     * then used for conversion based on the options provided.
     * <p>
     * This also takes into account when only one of the units is reversed, in which case the
     * base value is inverted before it is converted to the target unit.
     *
     * @param value Initial value.
     * @param from  The {@link StreamConverter} conversion property of the unit.
     * @param to    The {@link StreamConverter} conversion property of the target unit.
     *
     * @return The value converted to the target unit.
     */
    public static BigDecimal convert(BigDecimal value, StreamConverter from, StreamConverter to) {
        BigDecimal valueInBase;

        // This compares references, so the same converter instance skips all arithmetic and
        // returns the input value, apart from the zero handling below.
        if (from != to) {
            if (from.isReversed()) {
                valueInBase = from.divideByBase(value);
            } else {
                valueInBase = from.multiplyByBase(value);
            }

            if (from.isReversed() != to.isReversed()) {
                // Runs only when exactly one side is reversed. A zero base value here makes divide
                // throw ArithmeticException.
                valueInBase = BigDecimal.ONE.divide(
                    valueInBase,
                    30,
                    RoundingMode.HALF_UP
                );
            }

            if (to.isReversed()) {
                value = to.multiplyByFactor(valueInBase);
            } else {
                value = to.divideByFactor(valueInBase);
            }
        }

        // compareTo ignores scale, so a zero such as 0E-30 from a scale-30 division becomes plain
        // 0.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }

        return value;
    }


    private Long lookupLong() {
        return null;
    }
}
