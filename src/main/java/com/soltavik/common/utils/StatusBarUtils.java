/*
 * Colours the activity's status bar with the default colour of the given state list, which is the
 * colour used when no particular state applies.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.content.res.ColorStateList;

public class StatusBarUtils {

    public static void tintStatusBar(Activity activity, ColorStateList color) {
        activity.getWindow().setStatusBarColor(color.getDefaultColor());
    }
}
