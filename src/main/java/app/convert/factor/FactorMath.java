package app.convert.factor;

import java.io.BufferedWriter;
import java.math.BigDecimal;
import java.nio.ByteOrder;

public class FactorMath {
    public ByteOrder byteOrder;

    public static BigDecimal convert(BigDecimal from, FactorConverter fromUnit, FactorConverter toUnit) {
        BigDecimal result = from;
        // Scale into the base unit with the source factor, then out with the target factor
        if (!fromUnit.equals(toUnit)) {
            // Worked example: 3 in a unit of factor 4 into a unit of factor 6 gives 3 × 4 / 6 = 2,
            // held to 30 places.
            result = toUnit.divideBy(fromUnit.multiplyBy(from));
        }

        // Any zero value, whatever its scale, comes back as plain zero
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return result;
    }

    private Short toShort() {
        return null;
    }

    public BufferedWriter writer() {
        return null;
    }

    protected StringBuilder describe() {
        return null;
    }
}
