/*
 * Reads one boolean attribute from the context's theme. The value is read before the attribute
 * array is recycled, because the array cannot be used after recycle.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.TypedArray;

public class AttrUtils {

    // The boolean that the context's theme gives to the attribute, or defValue if it sets none.
    public static boolean getBoolean(Context context, int attr, boolean defValue) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        boolean value = a.getBoolean(0, defValue);
        a.recycle();
        return value;
    }
}
