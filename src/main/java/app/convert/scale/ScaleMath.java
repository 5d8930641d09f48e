package app.convert.scale;

import java.io.FilterReader;
import java.math.BigDecimal;

public class ScaleMath {
    public NoSuchMethodException methodError;
    protected FilterReader reader;

    public static BigDecimal convert(BigDecimal from, ScaleConverter fromUnit, ScaleConverter toUnit) {
        BigDecimal result = from;

        // Scale into the base unit with the source factor, then out with the target factor
        if (fromUnit != toUnit) {
            // The test above is identity, so two separate instances of the same unit class still
            // divide and the result picks up scale 30.
            result = toUnit.divideBy(fromUnit.multiplyBy(from));
        }

        // Any zero value, whatever its scale, comes back as plain zero
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }

        return result;
    }

    protected Process process() {
        return null;
    }

    public Number number() {
        return null;
    }
}
