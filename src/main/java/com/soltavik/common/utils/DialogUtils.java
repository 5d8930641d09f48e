/*
 * Shows plain dialogs and dialog fragments only while their activity is still running.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class DialogUtils {

    // Shows the dialog unless its activity is finishing.
    public static void show(Activity activity, Dialog dialog) {
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // the call is skipped instead.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    // Shows the dialog fragment unless the activity is finishing. The anchor is not used; the
    // dialog is placed by its own window.
    public static void show(FragmentActivity activity, DialogFragment dialog, View anchor) {
        if (!activity.isFinishing()) {
            // The tag is the fragment class's full name, which gives one tag per dialog class.
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getName());
        }
    }
}
