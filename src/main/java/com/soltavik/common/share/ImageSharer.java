/*
 * Sends a file to another app as a PNG image through the system chooser.
 */
package com.soltavik.common.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ImageSharer {

    // Offers the PNG file to other apps through the package's FileProvider.
    public static void share(Context context, File file) {
        // The authority is the package name plus .fileprovider, which must match the app's
        // declared FileProvider; a file outside its configured paths makes getUriForFile throw
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
