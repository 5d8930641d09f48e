package ads;

import com.soltavik.common.debug.DebugLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * A thin wrapper around all three listener types, grouping together
 * all three of them and presenting them as if only one listener.
 */
public abstract class AdListenerWrapper extends AdListener implements AdCallback, RewardedVideoAdListener {

    private static final String TAG = "AdListenerWrapper";

    /**
     * Subclasses override only onLoaded, onClosed, onError and onRewarded; the final methods route
     * both listener paths into these.
     */
    @Override
    public void onLoaded() {
        //override
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        // The int argument is dropped, so subclasses only learn that an error happened.
        onError();
    }

    @Override
    public final void onAdClicked() {
        //admob event
    }

    @Override
    public final void onAdClosed() {
        // Both onAdClosed() and onRewardedVideoAdClosed() end in onClosed.
        onClosed();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        //admob event
    }

    @Override
    public final void onAdOpened() {
        //admob event
    }

    @Override
    public final void onAdLoaded() {
        // Both onAdLoaded() and onRewardedVideoAdLoaded() end in onLoaded, so one override covers
        // either source.
        onLoaded();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        //admob event
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewarded");
        }
    }

    @Override
    public void onClosed() {
        //override
    }

    @Override
    public void onError() {
        //override
    }

    /**
     * {@link RewardedVideoAdListener}
     */

    @Override
    public final void onRewardedVideoAdOpened() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdOpened");
        }
    }

    @Override
    public final void onRewardedVideoStarted() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoStarted");
        }
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdClosed");
        }
        onClosed();
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdLeftApplication");
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoCompleted");
        }
        // Passes null as the reward item, so onRewarded overrides must accept null.
        onRewarded(null);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdLoaded");
        }
        onLoaded();
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdFailedToLoad");
        }
        // Like onAdFailedToLoad(int), the int argument is dropped before onError.
        onError();
    }
}
