// Stand-in for com.google.android.gms.ads.doubleclick.PublisherAdRequest and its Builder (Google Mobile Ads, not served).
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
