/*
 * Makes and shows a toast at once, from a string resource or from text; duration is
 * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
