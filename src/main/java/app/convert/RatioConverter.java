package app.convert;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.Buffer;

/**
 * Performs convert logic with decimal precision.
 */
public class RatioConverter {

    protected Double ratioDouble;
    protected Buffer ratioBuffer;
    private NoSuchMethodException ratioFault;

    public static BigDecimal convertRatio(BigDecimal base, RatioBase from, RatioBase to) {

        BigDecimal result;

        // Identity is by reference. The same unit instance returns base as given and keeps its
        // scale. A null base on this path fails at the zero check with NullPointerException.
        if (from == to) result = base;
        else {
            BigDecimal baseInUnit = from.multiplyByRatio(base);
            result = to.divideByRatio(baseInUnit);
        }

        // any zero, whatever its scale, comes back as plain ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    protected ByteArrayInputStream ratioStream() {
        return null;
    }
}
