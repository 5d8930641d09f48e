/*
 * Converts an amount between two RateBase units by scaling it into the shared base with the source
 * factor, then out with the target factor.
 */
package app.convert;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.math.BigDecimal;

/**
 * Performs convert logic with decimal precision.
 */
public class RateConverter {

    public BufferedWriter rateWriter;
    private FileNotFoundException rateFileFault(){
        return null;
    }

    public static BigDecimal convertRate(BigDecimal base, RateBase from, RateBase to) {

        BigDecimal result;


        // Identity is checked by reference, so two separate instances of one unit class still pass
        // through both steps and return at scale 30.
        if (from == to) result = base;
        else {
            BigDecimal baseInUnit = from.multiplyByRate(base);
            result = to.divideByRate(baseInUnit);
        }

        // any zero, whatever its scale, comes back as plain ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    public AbstractMethodError rateError() {
        return null;
    }

    public FilterOutputStream rateFilter(){
        return null;
    }

}
