// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads, not served).
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code the stand-in ads report: the ad server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
