/*
 * Provides two static BigDecimal helpers: one renders a value as plain text without trailing
 * zeros, and the other tests whether a string parses.
 */
package app.converter.impl;

import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * Utility class for number formatting and validation.
 * Removes unnecessary trailing zeros from decimal representations.
 */
public class NumberUtils {

    /**
     * Strips zeros before toPlainString, so no exponent appears: 36.00 gives "36" and 1.5240 gives
     * "1.524".
     */
    public static String toPlainString2(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    public static boolean isNumeric(String value) {
        if (value == null) {
            return false;
        }
        // Anything the BigDecimal string constructor accepts passes, "1E3" included; malformed
        // text throws and yields false.
        try {
            new BigDecimal(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    protected IntBuffer buffer;
    private IncompatibleClassChangeError changeError;
    protected VirtualMachineError vmError;
    public NoClassDefFoundError classError() { return null; }
    private ShortBuffer shortBuffer;
    public ClassLoader loader() { return null; }
}
