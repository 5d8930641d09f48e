/*
 * Converts an amount between two ScaledBase units through their shared base.
 */
package app.convert;

import java.io.InputStreamReader;
import java.math.BigDecimal;

public class ScaledConverter {

    public static BigDecimal convertScaled(BigDecimal baseValue, ScaledBase from, ScaledBase to) {

        BigDecimal result;

        if (from == to) {
            result = baseValue;
        } else {
            // Multiplying first keeps the intermediate value exact, so the only rounding is the
            // target's 30-place division.
            result = to.divideByFactor(from.multiplyByFactor(baseValue));
        }

        // any zero, whatever its scale, comes back as plain ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private Float scaledFloat(){
        return null;
    }
    public InputStreamReader scaledReader(){
        return null;
    }
}
