/*
 * Formats a number in engineering notation with at most optimalDigits optional fraction digits.
 * The pattern has three integer '#' places, which makes DecimalFormat keep the exponent a multiple
 * of three. The result is logged when debugging is on.
 */
package c.f.a.format;

import com.soltavik.common.debug.DebugLog;

import java.text.DecimalFormat;

class EngineeringFormatter {
    private static final String TAG = "EngineerFlatter";

    public String format(Number number, int optimalDigits) {
        // Zero or negative digits give the pattern "###E0", with no fraction part.
        StringBuilder pattern = optimalDigits <= 0 ? new StringBuilder("###") : new StringBuilder("###.");

        for (int i = 0; i < optimalDigits; i++) {
            pattern.append("#");
        }
        pattern.append("E0");
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString());
        decimalFormat.setDecimalFormatSymbols(FormatUtils.createSymbols());
        String result = decimalFormat.format(number);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("formatEng() returned: " + result));
        }
        return result;
    }
}
