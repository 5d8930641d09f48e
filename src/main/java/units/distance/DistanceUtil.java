/*
 * Performs the shared DistanceUnit conversion step: the value goes into the base through the
 * source and back out through the target.
 */
package units.distance;

import java.math.BigDecimal;

public class DistanceUtil {

    public java.lang.UnsatisfiedLinkError linkError;
    public java.lang.NumberFormatException formatError;
    public java.io.Writer writer;

    public static BigDecimal convert(BigDecimal value, DistanceUnit from, DistanceUnit to) {
        // Пересчёт через базовую единицу; ноль любого масштаба приводится к BigDecimal.ZERO
        var result = to.fromBase7(from.toBase7(value));
        // fromBase7 always yields scale 30, so a zero result would carry 30 decimals. Non-zero
        // results keep that scale, trailing zeros included.
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private java.lang.InterruptedException createInterrupt() {
        return null;
    }

    public java.nio.BufferUnderflowException createUnderflow() {
        return null;
    }

    protected java.io.FileNotFoundException createNotFound() {
        return null;
    }
}
