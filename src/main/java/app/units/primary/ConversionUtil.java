/*
 * Holds the static conversion step behind UnitConverter.convert: the value goes into the base unit
 * through the source factor, then out through the target factor. The other members only hold
 * fields or return null.
 */
package app.units.primary;

import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public class ConversionUtil{

    private Exception failure;
    protected FilterWriter filterWriter;
    private IllegalMonitorStateException monitorState;
    public String label;


    // Converts through the base unit; a result equal to zero is returned as plain ZERO.
    public static BigDecimal convert(BigDecimal value, UnitConverter source, UnitConverter target) {
        // Compares references, not factors: converting with the same instance returns the input at
        // its own scale, while two instances with equal factors still go through divide.
        if (source != target) {
            // Example: 3.57 in a StringConverter (factor 10) to a LinkConverter (factor 17.85)
            // gives 35.7 in the base unit, then 35.7 / 17.85 = 2 at 30 decimal places.
            value = target.divide(source.multiply(value));
        }
        // compareTo ignores scale, so 0.00 and 0E-30 both come back as ZERO with scale 0.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    protected Number number() {

        return null;
    }

    protected ObjectStreamField field() {

        return null;
    }

    private FilterReader reader() {

        return null;
    }

    private MappedByteBuffer mappedBuffer() {

        return null;
    }
}
