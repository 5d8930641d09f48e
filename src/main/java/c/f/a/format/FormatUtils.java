/*
 * Shared helpers for the formatters: US symbols with '.' as the separator, an integer pattern
 * without grouping, a string repeater and a number check.
 */
package c.f.a.format;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class FormatUtils {
    static String repeat(String pattern, int count) {
        StringBuilder fractionDigits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            fractionDigits.append(pattern);
        }
        return fractionDigits.toString();
    }

    static DecimalFormatSymbols createSymbols() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        return symbols;
    }

    /**
     * A value counts as a number only if the BigDecimal constructor accepts it, so null gives
     * false.
     */
    static boolean isNumber(String value) {
        try {
            new BigDecimal(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @return pattern for NumberFormat
     */
    static String getPattern() {
        // The pattern has no ',', so formatted results never contain grouping separators.
        return "###0";
    }
}
