/*
 * Formats a number with exactly optimalDigits fraction digits and no grouping, filling with zeros.
 * For example, two digits turn 3.14159 into "3.14".
 */
package c.f.a.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class FixedFormatter {
    public String formatFixed(Number number, int optimalDigits) {
        StringBuilder pattern = new StringBuilder(FormatUtils.getPattern() + ".");
        for (int i = 0; i < optimalDigits; i++) {
            pattern.append("0");
        }
        String fixString = pattern.toString();
        DecimalFormatSymbols symbols = FormatUtils.createSymbols();
        DecimalFormat decimalFormat = new DecimalFormat(fixString, symbols);
        return decimalFormat.format(number);
    }
}
