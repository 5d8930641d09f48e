/*
 * Converts dp values to pixels using a density cached in a static field, which stays 1.0 until
 * initDensity reads it from a context's display metrics.
 */
package app.ui.display;

import android.content.Context;

import java.io.FilterReader;
import java.math.BigDecimal;
import java.nio.CharBuffer;

public class DisplayUtils {

    public static float density = 1.0f;

    public static synchronized void initDensity(Context context) {
        if (context != null && context.getResources() != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }

    private CharBuffer buffer;

    //convert dp to px
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds non-negative results half up: density 2.625 and 10
        // dp give 26.25 + 0.5 = 26.75, truncated to 26.
        return (int) (density * dp + 0.5f);
    }

    public BigDecimal createAmount() {
        return null;
    }

    public ClassNotFoundException createMissingClass() {
        return null;
    }

    public FilterReader createReader() {
        return null;
    }

    public Runnable callback;
    public VirtualMachineError error;
    private Process process;

}
