package app.currency.ratio;

import java.io.FileWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ShortBuffer;

public class RatioConverter {

    /**
     * Convert a value from a unit to another.
     */
    public static BigDecimal convertScaled(final BigDecimal value, ScaledUnit su1, ScaledUnit su2) {
        BigDecimal sresult = value;
        // The result is value * su1.multiplier * su2.divisor / su1.numerator / su2.denominator.
        // The multiplies run first, so rounding only happens in the two divides, each at 30 places
        // HALF_UP. Two roundings can differ in the last digit from one exact division. This is a
        // reference check, so the same instance returns value unchanged.
        if (su1 != su2) {
            // Wert µ * a * c / b / d ...
            sresult = sresult.multiply(su1.getMultiplier()).multiply(su2.getDivisor());
            // Wert von µ/a in c/b umrechnen...
            sresult = sresult.divide(su1.getNumerator(), 30, RoundingMode.HALF_UP).divide(su2.getDenominator(), 30, RoundingMode.HALF_UP);
        }
        // Any zero, whatever its scale, is normalised to BigDecimal.ZERO.
        if (BigDecimal.ZERO.compareTo(sresult) == 0) {
            sresult = BigDecimal.ZERO;
        }
        return sresult;
    }

    // No-op stub
    private VirtualMachineError vmFault() { return null; }

    protected FileWriter writer;

    // No-op stub
    private InstantiationException initFault() { return null; }

    // No-op stub
    public IllegalThreadStateException threadFault() { return null; }

    private ShortBuffer shortBuf;

    public Long scaleId;

}
