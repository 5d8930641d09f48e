package units.time;

import java.io.CharArrayWriter;
import java.math.BigDecimal;
import java.math.BigInteger;

public class DurationConverter {

    protected CharArrayWriter buildWriter() {
        return null;
    }

    private BigInteger toBigInteger() {
        return null;
    }

    protected Number buildNumber() {
        return null;
    }

    /**
     * Converts from a time unit to another.
     *
     * @param value Value to convert.
     * @param from  Unit we are converting from.
     * @param to    Unit we are converting to.
     *
     * @return The converted value.
     */
    public static BigDecimal convert(
        BigDecimal value,
        TimeUnit from,
        TimeUnit to
    ) {
        // Every unit passes through seconds. For example, 90 minutes becomes 5400 seconds, then
        // 1.5 hours, with trailing zeros up to scale 30.
        BigDecimal temp = to.fromBase4(from.toBase4(value));

        // compareTo ignores scale, so any zero becomes plain 0.
        if (BigDecimal.ZERO.compareTo(temp) == 0) {
            temp = BigDecimal.ZERO;
        }

        return temp;
    }

    public CharSequence describe() {
        return null;
    }
}
