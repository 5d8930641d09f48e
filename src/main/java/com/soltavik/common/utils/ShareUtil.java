/*
 * Opens the system chooser to send plain text; shareApp builds its text by appending packageName
 * to the store's details address.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShareUtil {

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title gives the chooser its default title.
        context.startActivity(Intent.createChooser(intent, null));
    }

    // Shares the app's store page address.
    public static void shareApp(Activity activity, String packageName) {
        shareText(activity, "https://play.google.com/store/apps/details?id=" + packageName);
    }
}
