/*
 * Converts whole dp and sp values to pixels using the context's display metrics, rounded to the
 * nearest pixel.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.util.TypedValue;

public class UnitUtils {

    // The conversions read the display metrics of the context they are given, so there is
    // nothing to set up here.
    public static void init(Context context) {
    }

    public static int dpToPx(Context context, int dp) {
        // Example: at density 1.5, dpToPx(3) is 4.5, which Math.round turns into 5; sp values also
        // scale with the user's font size.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
