/*
 * Converts a value between two Converter units by passing it through the source's toBase10 and the
 * target's fromBase10.
 */
package app.convert;

import java.io.CharArrayReader;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

public class UnitMath {
    protected UnsupportedClassVersionError unsupportedError;
    protected NoClassDefFoundError linkFailure;
    protected SequenceInputStream sequenceStream;
    private InputStreamReader readerValue;

    public static BigDecimal convert(BigDecimal value, Converter from, Converter to) {
        // Compares references, so converting to the very same instance returns the input untouched
        // instead of rescaled to 30 decimal places.
        if (from != to) {
            value = to.fromBase10(from.toBase10(value));
        }
        // compareTo ignores scale, so any zero such as 0E-30 comes back as plain BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    protected CharArrayReader createReader() {
        return null;
    }
}
