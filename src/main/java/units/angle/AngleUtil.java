/*
 * Converts a value between two angle units by chaining the source's toBase into the target's
 * fromBase. The conversion is skipped when both arguments are the same object, and zero results
 * are normalised.
 */
package units.angle;

import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class AngleUtil {
    protected UnsupportedEncodingException encodingError;
    protected BigInteger bigInteger;
    public StringBuffer buffer;
    private NoSuchMethodError noSuchMethod;

    // Método centralizado para conversão entre quaisquer duas unidades
    public static BigDecimal convertBetween(BigDecimal value, AngleUnit fromUnit, AngleUnit toUnit) {
        // Converte primeiro para a unidade base
        BigDecimal baseValue = fromUnit != toUnit ? toUnit.fromBase(fromUnit.toBase(value)) : value;
        // compareTo ignores scale, so a zero such as 0E-30 from the 30-place division comes back
        // as plain BigDecimal.ZERO; equals would miss it because it also compares scale.
        return BigDecimal.ZERO.compareTo(baseValue) == 0 ? BigDecimal.ZERO : baseValue;
    }

    private Number getNumber() {
        return null;
    }

    public File file() {
        return null;
    }

    private FileReader getFileReader() {
        return null;
    }
}
