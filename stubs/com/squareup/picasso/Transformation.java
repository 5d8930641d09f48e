// Stand-in for com.squareup.picasso.Transformation (see Picasso).
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);

    String key();
}
