// Stand-in for com.squareup.picasso.Callback (see Picasso).
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
