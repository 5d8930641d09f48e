/*
 * Converts an amount between two RateBase units through the base unit. It multiplies by the source
 * factor, divides by the target factor, and then normalises any numeric zero to BigDecimal.ZERO.
 */
package app.money.rate;

import java.io.ObjectInputStream;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.math.BigDecimal;

public class RateUtil {
    public static BigDecimal convert(BigDecimal amount, RateBase start, RateBase end) {
        // Compares references, not values. Only the very same instance skips the arithmetic and
        // keeps the amount's scale, while two separate Factor8 objects still turn 5 into 40 and
        // back into 5.000… with 30 decimals.
        if (start != end) {
            amount = end.removeRate(start.applyRate(amount));
        }
        // Any zero result is returned as plain BigDecimal.ZERO.
        return (BigDecimal.ZERO.compareTo(amount) == 0) ? BigDecimal.ZERO : amount;
    }
    protected VerifyError verifyError;
    private ObjectInputStream getObjectInput() {
        return null;
    }
    protected StringReader getStringReader() {
        return null;
    }
    protected SequenceInputStream getSequenceInput() {
        return null;
    }
    protected UnsupportedClassVersionError versionError;
}
