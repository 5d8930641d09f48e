/*
 * Drives AdMob interstitial, rewarded and banner ads for a BaseAdActivity. AdGate can block
 * loading, and AdDisplayLimiter spaces full-screen shows. createFullscreenAds builds
 * interstitialAd and starts its load. showFullscreenAds shows the ad at once if it is loaded and
 * the interval allows; otherwise it installs a listener that shows it on load.
 * setFullscreenListener loads a rewarded ad into rewardedAd, and setRewardListener shows it, first
 * loading or waiting when it is absent or not ready. The rewarded ad follows the activity's
 * onResume, onPause and onDestroy.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.AdGate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.NotSerializableException;
import java.nio.Buffer;

public class AdMobAdsManager extends BaseAdsManager {

    private static final String TAG = "AdMobAdsManager";

    /**
     * Null until createFullscreenAds gets past AdGate; each later call replaces it with a fresh
     * instance and listener.
     */
    private InterstitialAd interstitialAd;

    /**
     * Set by setFullscreenListener; while it is null, setRewardListener loads one first and the
     * lifecycle methods skip it.
     */
    private RewardedVideoAd rewardedAd;
    public String adUnitId;

    private AssertionError getAssertionError() {
        return null;
    }

    /**
     * Returns false without touching the limiter when fullScreenAd.isLoaded() is false.
     */
    private boolean tryShowInterstitial(InterstitialAd fullScreenAd, boolean ignoreInterval) {
        if (!fullScreenAd.isLoaded()) return false;
        if (canShowAds(ignoreInterval)) {
            // The time is recorded before show() runs, so the interval counts from this attempt.
            AdDisplayLimiter.markShown();
            fullScreenAd.show();
            return true;
        } else if (DebugLog.DEBUG) {
            DebugLog.warn(TAG, "show: " +
                    "Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
            return false;
        }
        return false;
    }

    /**
     * Each interstitial load gets a new builder, which passes through
     * AdRequestConfigurator.setAdListener before build().
     */
    private AdRequest buildAdRequest() {
        AdRequestConfigurator adRequestConfigurator = new AdRequestConfigurator();
        AdRequest.Builder admobAdBuilder = new AdRequest.Builder();

        adRequestConfigurator.setAdListener(admobAdBuilder);

        return admobAdBuilder.build();
    }

    @Override
    protected void refreshBanner(View view) {
        // Refreshing only calls destroy() on the banner; no new request is loaded here.
        destroyBanner((AdView) view);
    }

    @Override
    public void addNativeAds(ViewGroup parent) {
        super.addNativeAds(parent);
    }

    private void configureRequest(AdRequest.Builder builder) {
    }

    private NotSerializableException pendingError;

    private IllegalMonitorStateException getIllegalStateError() {
        return null;
    }

    /**
     * Package-private; instances are made by AdsManagerFactory.createAdsManager.
     */
    AdMobAdsManager(BaseAdActivity activity) {
        super(activity);

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public boolean isFullscreenAdLoaded() {
        // Reports false while AdGate blocks the activity, even if an ad loaded earlier.
        if (AdGate.isBlocked(activity)) return false;
        // interstitialAd stays null until createFullscreenAds gets past the AdGate check.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public boolean preloadFullscreenAds() {
        // Preloading is createFullscreenAds with no caller listener, so the inner wrapper's null
        // checks turn its callbacks into log-only calls.
        return createFullscreenAds(null);
    }

    @Override
    public boolean createFullscreenAds(final AdListenerWrapper listener) {
        // When blocked, interstitialAd keeps its previous value and nothing loads.
        if (AdGate.isBlocked(activity)) {
            if (DebugLog.DEBUG) DebugLog.log(TAG, "createFullscreenAds() returned: false");
            return false;
        }
        // A new instance replaces any earlier one, so a listener that showFullscreenAds set on the
        // old instance gets no further events.
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        // Forwards load, close and error to the caller's listener when one is given; clicks, opens
        // and impressions end in AdListenerWrapper's final no-op methods.
        interstitialAd.setAdListener((AdListener) new AdListenerWrapper() {
            @Override
            public void onLoaded() {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "AdmobAdsManager.onLoaded");
                if (listener != null) listener.onLoaded();
            }

            @Override
            public void onClosed() {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "onClosed() called");
                if (listener != null) listener.onClosed();
            }

            @Override
            public void onError() {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "onError() called");
                if (listener != null) {
                    listener.onError();
                }
            }
        });
        // loadAd only starts the request, so true means a load began; readiness arrives later
        // through onLoaded or onError.
        interstitialAd.loadAd(buildAdRequest());
        if (DebugLog.DEBUG) DebugLog.log(TAG, "createFullscreenAds() returned: true");
        return true;
    }


    @Override
    public boolean showFullscreenAds(final AdListenerWrapper listener, final boolean ignoreInterval) {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "showFullScreenAds() called");
        // With no interstitial yet, a preload starts here; a false result means AdGate blocked it.
        if (interstitialAd == null) {
            if (!preloadFullscreenAds()) {
                if (DebugLog.DEBUG) {
                    DebugLog.warn(TAG, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                }
                return false;
            }else if (isAdFree()){
                if (DebugLog.DEBUG) {
                    DebugLog.warn(TAG, "showFullScreenAds: Premium version, can't show ads");
                }
                return false;
            }
        }
        if (tryShowInterstitial(interstitialAd,ignoreInterval)) {
            // The caller's listener is installed only after show() has run, replacing the one set at
            // creation.
            interstitialAd.setAdListener((AdListener) listener);
            return true;
        } else {
            // When isLoaded() is false, a wrapper retries the show on load with the same ignoreInterval
            // and forwards only close to the caller.
            boolean requireAds = interstitialAd.isLoaded();
            if (!requireAds) {
                // show the ad as soon as it has finished loading
                interstitialAd.setAdListener((AdListener) new AdListenerWrapper() {
                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        // The result is ignored, so a refused show at this point is not reported
                        // to the caller.
                        tryShowInterstitial(interstitialAd, ignoreInterval);
                    }

                    @Override
                    public void onClosed() {
                        super.onClosed();
                        if (listener != null) {
                            listener.onClosed();
                        }
                    }
                });
                // True here means a show was scheduled, not that one happened.
                return true;
            }
            // Reached when isLoaded() is true but the interval has not passed.
            return false;
        }
    }

    @Override
    public boolean isBannerView(Object object){
        return object instanceof AdView;
    }

    /**
     * loadBanner and refreshBanner both cast to AdView, so any other view type throws
     * ClassCastException; isBannerView lets callers check first.
     */
    @Override
    public void loadBanner(View view) {
        loadBannerAd((AdView) view);
    }

    /**
     * Drives the rewarded ad: it fetches the rewarded instance for the activity, attaches
     * rewardAdsLn and loads with the reward unit id. That id may be the text "null" when remote
     * config lacks it.
     */
    @Override
    public void setFullscreenListener(AdListenerWrapper rewardAdsLn) {
        super.setFullscreenListener(rewardAdsLn);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdxAdsManager.createRewardAds");
        }
        // Each call replaces rewardedAd with the object from
        // MobileAds.getRewardedVideoAdInstance(activity) and starts a new load.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedAd.setRewardedVideoAdListener(rewardAdsLn);
        AdRequest.Builder builder = new AdRequest.Builder();
        configureRequest(builder);
        rewardedAd.loadAd(AdUnitIds.getRewardUnitId(),
                builder.build());
    }

    /**
     * Builds a BANNER-size AdView with the banner unit id but does not load it; loadBanner or
     * loadBannerAd must run before it shows anything.
     */
    public AdView getStackLocation() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "createSmallBannerAds() called");
        }
        AdView startView = new AdView(activity);
        startView.setAdSize(AdSize.BANNER);
        startView.setAdUnitId(AdUnitIds.getBannerUnitId());
        return startView;

    }

    protected void destroyBanner(AdView view) {
        view.destroy();
    }

    /**
     * Native slots get a LARGE_BANNER AdView from createMediumBanner, not a native ad format.
     */
    @Override
    public View createNativeAds() {
        return createMediumBanner();
    }

    @Override
    public View createBanner() {
        return getStackLocation();
    }

    @Override
    public View createLargeBannerAds() {
        return createLargeBanner();
    }

    /**
     * Example: on a first call with rewardedAd null, setFullscreenListener starts a load. Its
     * onLoaded calls this method again, finds the ad loaded, attaches rewardAdsLn and calls
     * show().
     */
    @Override
    public void setRewardListener(final AdListenerWrapper rewardAdsLn) {
        super.setRewardListener(rewardAdsLn);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdxAdsManager.showRewardAds");
        }
        RewardedVideoAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            if (rewardedAd.isLoaded()) {
                // The listener is attached before show(), so rewardAdsLn receives open, completion
                // and close events for this showing.
                this.rewardedAd.setRewardedVideoAdListener(rewardAdsLn);
                this.rewardedAd.show();
            } else {
                // retry once the reward ad has finished loading
                this.rewardedAd.setRewardedVideoAdListener(new AdListenerWrapper() {
                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        AdMobAdsManager.this.setRewardListener(rewardAdsLn);
                    }
                });
            }
        } else {
            setFullscreenListener(new AdListenerWrapper() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    AdMobAdsManager.this.setRewardListener(rewardAdsLn);
                }
            });
        }
    }

    /**
     * Banners load with a plain request that does not pass through AdRequestConfigurator.
     */
    public void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public AdView createMediumBanner() {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        mAdView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return mAdView;
    }

    /**
     * Both larger sizes, LARGE_BANNER and MEDIUM_RECTANGLE, share the big-banner unit id.
     */
    public AdView createLargeBanner() {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return mAdView;
    }

    /**
     * The rewarded ad is resumed before the base class runs; onPause and onDestroy also act on it
     * before calling super.
     */
    @Override
    public void onResume() {
        if (rewardedAd != null) rewardedAd.resume(activity);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (rewardedAd != null) rewardedAd.pause(activity);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) rewardedAd.destroy(activity);
        super.onDestroy();
    }

    public Buffer getBuffer() {
        return null;
    }
}
