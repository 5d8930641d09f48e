/*
 * Formats a number in scientific notation with one integer digit and exactly optimalDigits
 * fraction digits. For example, two digits give "1.23E4" for 12345.
 */
package c.f.a.format;

import java.text.DecimalFormat;

class ScientificFormatter {
    public String formatScientific(Number number, int optimalDigits) {
        // Zero or fewer digits give "0E0", a mantissa with no fraction.
        StringBuilder pattern = optimalDigits <= 0 ? new StringBuilder("0") : new StringBuilder("0.");
        for (int i = 0; i < optimalDigits; i++) {
            pattern.append("0");
        }
        pattern.append("E0");
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), FormatUtils.createSymbols());
        return decimalFormat.format(number);
    }
}
