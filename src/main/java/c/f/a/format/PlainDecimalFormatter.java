/*
 * Writes a numeric string out in full, without an exponent, and keeps every fraction digit it has,
 * trailing zeros included. A non-number comes back unchanged, logged when debugging is on.
 */
package c.f.a.format;

import com.soltavik.common.debug.DebugLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class PlainDecimalFormatter {
    private static final String TAG = "BigDecimalFormatter";

    public String formatExactly(String value) {
        if (!FormatUtils.isNumber(value)) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "formatExactly: not a number '" + value + "'");
            }
            return value;
        }

        BigDecimal number = new BigDecimal(value);
        // toPlainString drops the exponent, so "1E+3" becomes "1000".
        BigDecimal bigDecimal = new BigDecimal(number.toPlainString());
        String plainString = bigDecimal.toPlainString();
        DecimalFormat format = new DecimalFormat();
        format.setDecimalFormatSymbols(FormatUtils.createSymbols());
        if (plainString.contains(".")) {
            // The minimum fraction digits are set to the count after the point, which also raises
            // the maximum. For example, "2.5E-5" becomes "0.000025" with all six places kept.
            int minimumFractionDigit = plainString.substring(plainString.indexOf(".") + 1).length();
            format.setMinimumFractionDigits(minimumFractionDigit);
        }
        return format.format(bigDecimal);
    }
}
