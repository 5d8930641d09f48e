/*
 * Final package-private holder pairing a public Period with a private signature SPI.
 */
package app.money.scale;

import java.security.SignatureSpi;
import java.time.Period;

final
class PeriodHolder {
    public Period period;
    private SignatureSpi signatureSpi;
}
