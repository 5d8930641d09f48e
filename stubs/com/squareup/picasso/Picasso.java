// Stand-in for com.squareup.picasso.Picasso (its 2.71828 release with get() is an AAR that needs
// AndroidX, so it is not used). Loads a local file into an ImageView at once, on the calling thread.
package com.squareup.picasso;

import java.io.File;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(File file) {
        return new RequestCreator(file);
    }
}
