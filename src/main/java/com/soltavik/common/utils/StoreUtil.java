/*
 * Opens a package's store page through a market: address, which only an installed store app can
 * handle.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class StoreUtil {

    // Opens the package's page in the store app; without a store app nothing happens.
    public static void openAppPage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The failure is only printed, so the caller gets no sign that the page did not open.
            e.printStackTrace();
        }
    }
}
