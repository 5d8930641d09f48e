/*
 * Converts between ScaledUnit instances through the base unit, multiplying by the source factor
 * and dividing by the target factor.
 */
package units.time2;

import java.math.BigDecimal;

public class ConversionUtil {

    public java.io.FileInputStream stream;
    private java.lang.InstantiationException instanceError;

    public static BigDecimal convert(BigDecimal value, ScaledUnit from, ScaledUnit to) {
        // Пересчёт через базовую единицу; ноль любого масштаба приводится к BigDecimal.ZERO
        value = from != to ? to.fromBase6(from.toBase6(value)) : value;
        return (BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value);
    }

    protected java.lang.NullPointerException nullResult() {
        return null;
    }

    protected java.lang.ProcessBuilder createBuilder() {
        return null;
    }
}
