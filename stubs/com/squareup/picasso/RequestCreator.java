// Stand-in for com.squareup.picasso.RequestCreator (see Picasso): decodes the local file and sets
// it on the ImageView; the callback hears onSuccess, or onError when the file can't be decoded.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

public class RequestCreator {
    private final File file;

    RequestCreator(File file) {
        this.file = file;
    }

    public void into(ImageView target) {
        into(target, null);
    }

    public void into(ImageView target, Callback callback) {
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        // A null file also reports onError here; Picasso then shows the placeholder and calls no
        // callback.
        if (bitmap == null) {
            if (callback != null) callback.onError(new IOException("Cannot decode " + file));
            return;
        }
        target.setImageBitmap(bitmap);
        if (callback != null) callback.onSuccess();
    }
}
