/*
 * Reads one colour attribute from the context's theme, either as a single colour or as a state
 * list, and recycles the attribute array before returning.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

// Colours that the context's theme gives to an attribute.
public class ThemeUtils {

    public static int getColorFromAttr(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        // An attribute the theme does not set gives 0, which is a fully transparent colour.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    public static ColorStateList getColorStateList(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        ColorStateList colors = a.getColorStateList(0);
        a.recycle();
        return colors;
    }
}
