package app.currency.convert;

import java.io.FileNotFoundException;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

public class Rates {

    /**
     * Konvertiere einen Wert von einer Einheit in eine andere.
     */
    public static BigDecimal convertBetween(final BigDecimal value, RateConverter uc1, RateConverter uc2) {
        BigDecimal uresult = value;
        // This is a reference check. The same instance on both sides returns value untouched with
        // its own scale. Distinct instances, even of one class, go through the base and come back
        // at scale 30.
        if (uc1 != uc2) {
            // Wert auf Basis-Einheit umrechnen...
            uresult = uc1.toBaseValue(value);
            // Wert von Basis-Einheit in Ziel-Einheit umrechnen...
            uresult = uc2.fromBaseValue(uresult);
        }
        // Any zero, whatever its scale (0.000 or 0E-30), becomes plain BigDecimal.ZERO, so only
        // one zero form is returned.
        if (BigDecimal.ZERO.compareTo(uresult) == 0) {
            uresult = BigDecimal.ZERO;
        }
        return uresult;
    }

    // No-op stub
    public SequenceInputStream openStream() { return null; }

    public UnsupportedOperationException fallback;

    // No-op stub
    private Exception lastFault() { return null; }

    // No-op stub
    protected FileNotFoundException missingFile() { return null; }

    protected CharSequence label;

}
