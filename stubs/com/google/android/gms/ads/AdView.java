// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads, not served).
// A view that shows nothing; loadAd never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Unlike the real AdView, which throws when the ad size or unit id is unset, this checks
     * neither.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    /** No ad is ever shown, so the banner takes no room in its container. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
