/*
 * Converts a value by passing it through the source unit's toBase and then the target's fromBase.
 * Both calls are skipped only when the two units are the same reference, not merely equal.
 */
package app.converter.impl;

import java.io.FilterOutputStream;
import java.math.BigDecimal;

/**
 * Utility class for unit conversion operations.
 */
public class Units {

    public static BigDecimal convert(final BigDecimal value, final Unit sourceUnit, final Unit targetUnit) {
        BigDecimal result = value;

        if (sourceUnit != targetUnit) {
            final BigDecimal baseValue = sourceUnit.toBase(value);
            result = targetUnit.fromBase(baseValue);
        }
        // compareTo ignores scale, so any zero such as 0.00 or 0E-30 becomes plain ZERO; a null
        // result throws NullPointerException here.
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return result;
    }

    public NoSuchMethodException methodLookupError;
    protected IncompatibleClassChangeError classChangeError;
    private OutOfMemoryError memoryError() { return null; }
    protected IllegalMonitorStateException ioError() { return null; }
    protected SecurityException securityError() { return null; }
    protected FilterOutputStream stream() { return null; }
    private Runnable task;
    private NoSuchMethodError methodError;
}
