package units.factor;

import java.io.FileOutputStream;
import java.io.LineNumberReader;
import java.math.BigDecimal;

/**
 * Converts values between {@link UnitFactor} units through their common base unit.
 */
public class UnitConverter {
    private LineNumberReader reader;

    private FileOutputStream nullFile() {
        return null;
    }

    private Process nullProcess() {
        return null;
    }

	/**
	 * Identity is checked by reference. Two separate instances of one class still take the round
	 * trip and get scale-30 rounding.
	 */
	public static BigDecimal convert(BigDecimal x, UnitFactor from, UnitFactor to) {
        BigDecimal v = x;
        // Convert to the base unit, then to the target unit
        if (from != to) {
            v = to.fromBase8(from.toBase8(v));
        }
        // normalize any zero (e.g. 0.000) to BigDecimal.ZERO
        if (BigDecimal.ZERO.compareTo(v) == 0) v = BigDecimal.ZERO;
        return v;
	}
}
