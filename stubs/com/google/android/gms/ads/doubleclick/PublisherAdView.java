// Stand-in for com.google.android.gms.ads.doubleclick.PublisherAdView (Google Mobile Ads, not served).
// A view that shows nothing; loadAd never loads an ad.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public final class PublisherAdView extends View {
    private AdSize[] adSizes;
    private String adUnitId;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Unlike the real view, which throws when sizes or unit id are unset, this checks neither.
     */
    public void loadAd(PublisherAdRequest request) {
    }

    public void destroy() {
    }

    /** No ad is ever shown, so the banner takes no room in its container. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
