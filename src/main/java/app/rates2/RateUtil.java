/*
 * Converts an amount between two RateConverters by dividing by the source factor and then
 * multiplying by the target factor. A zero result is returned as BigDecimal.ZERO.
 */
package app.rates2;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class RateUtil {
    public OutputStreamWriter writer;

    public static BigDecimal convert(BigDecimal amount, RateConverter source, RateConverter target) {
        // This is a reference comparison: only the same instance skips the arithmetic. Example: 10
        // with source factor 2 and target factor 5 gives 10 ÷ 2 = 5 at scale 30, then 5 × 5 = 25.
        if (source != target) {
            BigDecimal base = source.reverseConvert(amount);
            base = target.scaleByRate(base);
            amount = base;
        }
        // compareTo ignores scale, so a zero such as 0E-30 is replaced by the plain scale-0 ZERO.
        if (BigDecimal.ZERO.compareTo(amount) == 0) {
            amount = BigDecimal.ZERO;
        }
        return amount;
    }

    protected AbstractMethodError abstractFault() {
        return null;
    }

    private Cloneable cloneHandle() {
        return null;
    }

    protected Iterable iterableValue() {
        return null;
    }
}
