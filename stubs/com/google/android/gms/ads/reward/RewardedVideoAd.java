// Stand-in for com.google.android.gms.ads.reward.RewardedVideoAd (Google Mobile Ads, not served).
// loadAd never loads: the listener set at that time gets onRewardedVideoAdFailedToLoad at once.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        fail();
    }

    public void loadAd(String adUnitId, PublisherAdRequest request) {
        fail();
    }

    /**
     * The failure callback runs inside loadAd; the real ad reports its load result later, after
     * loading.
     */
    private void fail() {
        if (listener != null) listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }
}
