/*
 * Formats a numeric string with no grouping and up to eleven fraction digits, dropping trailing
 * zeros. It switches to the scientific form only when the input's own exponent is 20 or more, or
 * -10 or less. A string that does not parse as a BigDecimal comes back unchanged.
 */
package c.f.a.format;

import com.soltavik.common.debug.DebugLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class AdaptiveDecimalFormatter {
    private static final String TAG = "BigDecimalFormatter";

    public String formatAdaptive(String value) {
        if (!FormatUtils.isNumber(value)) {
            DebugLog.log(TAG, "formatExactly: not a number '" + value + "'");
            return value;
        }
        int decimalDigit = 11;
        DecimalFormatSymbols symbols = FormatUtils.createSymbols();
        // Builds the pattern "###0." followed by eleven '#', so "1.50" prints as "1.5".
        String pattern = FormatUtils.getPattern() + "." + FormatUtils.repeat("#", decimalDigit);
        if (value.contains("E") || value.contains("e")) {
            try {
                String[] split = value.split("[Ee]");
                BigDecimal exponent = new BigDecimal(split[1]);
                //exponent >= 20 or <= -10, scientific notation
                if (exponent.compareTo(new BigDecimal(20)) >= 0 || exponent.compareTo(new BigDecimal(-10)) <= 0) {
                    // Appending "E0" turns the same pattern into an exponent form.
                    pattern += "E0";
                    DecimalFormat decimalFormat = new DecimalFormat(pattern, symbols);
                    return decimalFormat.format(new BigDecimal(value));
                }
            } catch (Exception e) {
                // If reading the exponent fails, the input is returned as it came.
                return value;
            }
        }
        // Exponents strictly between -10 and 20 reach this line and are written out in plain
        // digits.
        DecimalFormat decimalFormat = new DecimalFormat(pattern, symbols);
        return decimalFormat.format(new BigDecimal(value));
    }

}
