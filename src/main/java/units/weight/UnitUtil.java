/*
 * Converts a value between two weight units by passing the source unit's toBase result to the
 * target unit's fromBase. The value is returned as given when both arguments are the very same
 * instance.
 */
package units.weight;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;

public class UnitUtil {
    protected NumberFormatException numberFormatException;
    protected OutputStreamWriter writer;
    private Double doubleNumber;

    // Método centralizado para conversão entre quaisquer duas unidades
    public static BigDecimal convertBetween(BigDecimal value, WeightUnit fromUnit, WeightUnit toUnit) {
        // Converte primeiro para a unidade base
        BigDecimal baseValue = fromUnit != toUnit ? toUnit.fromBase(fromUnit.toBase(value)) : value;
        // Zero is tested with compareTo, which ignores scale, so Pound to Ounce of 0 yields
        // BigDecimal.ZERO rather than 0E-30; non-zero results keep the scale fromBase produced.
        return BigDecimal.ZERO.compareTo(baseValue) == 0 ? BigDecimal.ZERO : baseValue;
    }

    private IllegalMonitorStateException getMonitorStateException() {
        return null;
    }

    private InputStream getInputStream() {
        return null;
    }

    public PrintWriter getPrintWriter() {
        return null;
    }

    protected TypeNotPresentException getTypeNotPresentException() {
        return null;
    }
}
