/*
 * Converts a value between two UnitConverters by multiplying with the source factor and dividing
 * by the target factor, then normalizing any zero result to BigDecimal.ZERO. The other members are
 * an instance field and null-returning helpers.
 */
package app.units2;

import java.io.InputStream;
import java.math.BigDecimal;

public class ConversionUtil {

    public InstantiationException pendingError;

    public static BigDecimal convert(BigDecimal v, UnitConverter from, UnitConverter to) {
        // Only the identical instance skips the arithmetic; otherwise the result takes the scale
        // of divideByFactor, which is 30 for ordinary converters. Example: 1 from a factor 9.80665
        // converter to a factor 0.00980665 converter gives 9.80665 ÷ 0.00980665 = 1000.
        if (from != to) {
            // convert to base, then to target
            v = to.divideByFactor(from.multiplyByFactor(v));
        }

        // sprawdź czy wynik jest 0
        if (BigDecimal.ZERO.compareTo(v) == 0)
            return BigDecimal.ZERO;

        return v;
    }

    private Runtime runtimeHandle(){ return null; }
    private InputStream inputHandle(){ return null; }
    protected NoSuchMethodError methodFault(){ return null; }
    protected IllegalStateException stateFault(){ return null; }
}
