/*
 * Converts an amount between two AbstractConverter units. It multiplies by a source factor and
 * divides by the target's, using the second factors only when both units are reversed.
 */
package app.currency;

import java.math.BigDecimal;

public class ScaleMath {

    public static BigDecimal convert(BigDecimal amount, AbstractConverter fromUnit, AbstractConverter toUnit) {
        // This is a reference comparison. A unit converted to itself returns the amount untouched,
        // but two separate instances of one subclass still go through the arithmetic.
        if (fromUnit != toUnit) {
            if (fromUnit.isReversed() && toUnit.isReversed()) {
                amount = toUnit.divideByFactor(fromUnit.multiplyByFactor(amount));
            } else {
                amount = toUnit.divideByBase(fromUnit.multiplyByBase(amount));
            }
        }
        // Any zero result, such as the 0E-30 produced by dividing zero, comes back as plain
        // BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(amount) == 0 ? BigDecimal.ZERO : amount;
    }

    public java.lang.StringIndexOutOfBoundsException error;

    public java.lang.Iterable iterable() {
        return null;
    }

}
