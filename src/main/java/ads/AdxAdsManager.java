/*
 * Serves Google Mobile Ads publisher banners, an interstitial and a rewarded video ad for a
 * BaseAdActivity, filling in the view creation and loading hooks of BaseAdsManager. Small, large
 * and native views are built here with fixed sizes and unit ids, then placed and loaded by the
 * base class. createFullscreenAds creates and loads the interstitial, and showFullscreenAds shows
 * it only once it has loaded and canShowAds allows it. setFullscreenListener starts loading the
 * rewarded ad and setRewardListener shows it, retrying through load callbacks. The lifecycle
 * methods pass resume, pause and destroy on to the rewarded ad.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.AdGate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Ads manager that serves banner, interstitial and rewarded ads
 * through the Google mobile ads SDK publisher views.
 */
public class AdxAdsManager extends BaseAdsManager<View> {
    private static final String TAG2 = "AdxAdsManager";
    protected StringIndexOutOfBoundsException indexError;
    protected VirtualMachineError vmError;
    /**
     * interstitial ad
     */
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedAd;
    private Iterable items;
    private IllegalMonitorStateException monitorError;

    public AdxAdsManager(BaseAdActivity activity) {
        super(activity);
    }

    private void applyRequestOptions(PublisherAdRequest.Builder builder) {
    }

    /**
     * An AdRequestConfigurator works on the builder before it is built, so interstitial requests
     * go through it, while banner and rewarded requests use PublisherAdRequest builders passed
     * through applyRequestOptions.
     */
    private AdRequest buildAdRequest() {
        AdRequestConfigurator configurator = new AdRequestConfigurator();
        AdRequest.Builder adRequest = new AdRequest.Builder();
        configurator.setAdListener(adRequest);
        return adRequest.build();
    }

    /**
     * @return true if interstitial ad loaded successfully
     */
    @Override
    public boolean isFullscreenAdLoaded() {
        // Reports false under premium even if an interstitial has already loaded, and false before
        // createFullscreenAds has run.
        return !AdGate.isPremium(activity) && interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public boolean createFullscreenAds(final AdListenerWrapper adListenerWrapper) {
        // Under premium no interstitial is created and the field keeps its previous value, which
        // stays null unless an earlier call created one.
        if (AdGate.isPremium(activity)) {//disable when premium
            if (DebugLog.enabled)
                DebugLog.log(TAG2, "createFullscreenAds() returned: " + false);
            return false;
        }
        // Each call builds a new interstitial on the application context and replaces any earlier
        // one. Loading starts below, and showing waits until isLoaded turns true.
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        // The wrapper forwards load, close and error events to the caller's listener when one is
        // given. preloadFullscreenAds passes null, so in that case only the log entry is made.
        interstitialAd.setAdListener((AdListener) new AdListenerWrapper() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                if (adListenerWrapper != null) {
                    adListenerWrapper.onLoaded();
                }
                if (DebugLog.enabled)
                    DebugLog.log(TAG2, "AdxAdsManager.onLoaded");

            }

            @Override
            public void onClosed() {
                super.onClosed();
                if (adListenerWrapper != null) adListenerWrapper.onClosed();
            }

            @Override
            public void onError() {
                super.onError();
                if (adListenerWrapper != null) {
                    adListenerWrapper.onError();
                }
            }
        });
        interstitialAd.loadAd(buildAdRequest()); //load ad
        if (DebugLog.enabled)
            DebugLog.log(TAG2, "createFullscreenAds() returned: " + true);
        return true;
    }

    /**
     * @param listener - listen event of ad show screen
     * @param force    - true to ignore limit ad display
     * @return true if ads shown successfully, otherwise return false.
     */
    @Override
    public boolean showFullscreenAds(final AdListenerWrapper listener, final boolean force) {
        // With no interstitial yet, one is created through preloadFullscreenAds. That creation
        // fails only under premium, which gives false here.
        if (interstitialAd == null) {
            if (!preloadFullscreenAds()) {
                if (DebugLog.enabled)
                    DebugLog.warn(TAG2, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                return false;
            }
            if (isAdFree()) {
                if (DebugLog.enabled)
                    DebugLog.warn(TAG2, "showFullScreenAds: Premium version, can't show ads");
                return false;
            }

        }
        // On a first call the interstitial was just created and is still loading, so this returns
        // false. The else branch then defers the display: when loading finishes, the replacement
        // listener calls showIfIntervalElapsed again, while this call reports false.
        if (showIfIntervalElapsed(interstitialAd, force)) {
            // The caller's listener is attached only after show(), so it receives the events that
            // follow the display, such as closing.
            interstitialAd.setAdListener((AdListener) listener);
            return true;
        } else {
            if (!interstitialAd.isLoaded()) {
                // This listener replaces the forwarding one set in createFullscreenAds, and only
                // closing reaches the caller's listener. The deferred show still honours force and
                // the display limiter.
                interstitialAd.setAdListener((AdListener) new AdListenerWrapper() {
                    @Override
                    public void onLoaded() {
                        showIfIntervalElapsed(interstitialAd, force);
                    }

                    @Override
                    public void onClosed() {
                        if (listener != null) {
                            listener.onClosed();
                        }
                    }
                });
            }
            if (DebugLog.enabled)
                DebugLog.log(TAG2, "showFullScreenAds: Can't show ads in this time.");
            return false;
        }
    }

    /**
     * Shows the ad only when it has finished loading and canShowAds agrees. A loaded ad that is
     * blocked by the interval is kept for a later call.
     */
    private boolean showIfIntervalElapsed(InterstitialAd interstitialAd, boolean force) {
        if (interstitialAd.isLoaded()) {
            if (canShowAds(force)) {
                // The display is recorded with AdDisplayLimiter before show(), so the next
                // canShowAds check already sees it.
                AdDisplayLimiter.markShown();
                interstitialAd.show(); // show ads
                return true;
            } else {
                if (DebugLog.enabled)
                    DebugLog.warn(TAG2, "show: Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
            }
        }
        return false;
    }

    @Override
    protected void refreshBanner(View view) {
        // BaseAdsManager.onDestroy calls this for each registered banner, and here it destroys the
        // publisher view.
        disposeBanner((PublisherAdView) view);
    }

    @Override
    public void onResume() {
        // Only the rewarded ad needs forwarding here, and it exists once setFullscreenListener has
        // run.
        if (rewardedAd != null) {
            rewardedAd.resume(activity);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (rewardedAd != null) {
            rewardedAd.pause(activity);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy(activity);
        }
        super.onDestroy();
    }

    @Override
    public View createBanner() {
        return getStackLocation();
    }

    @Override
    public View createNativeAds() {
        return createFormulaAds();
    }

    @Override
    public View createLargeBanner() {
        return createLargeBannerAds();
    }

    @Override
    public void loadBanner(View banner) {
        // The cast holds for the PublisherAdViews created in this class and for the views that
        // isBannerView accepts.
        loadBannerAd((PublisherAdView) banner);
    }

    @Override
    public boolean isBannerView(Object object) {
        // Decides which views collectBanners in the base class treats as banners to reload.
        return object instanceof PublisherAdView;
    }

    public void loadBannerAd(PublisherAdView bannerView) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyRequestOptions(builder);
        bannerView.loadAd(builder.build());
    }

    protected void disposeBanner(PublisherAdView banner) {
        banner.destroy();
    }

    @Override
    public boolean preloadFullscreenAds() {
        return createFullscreenAds(null);
    }

    @Override
    public void setFullscreenListener(AdListenerWrapper listener) {
        // Besides the base call, this creates the rewarded ad and starts loading it with the given
        // listener. setRewardListener relies on this to have an ad to show.
        super.setFullscreenListener(listener);
        if (DebugLog.enabled)
            DebugLog.log(TAG2, "AdxAdsManager.createRewardAds");
        rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedAd.setRewardedVideoAdListener(listener);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyRequestOptions(builder);
        rewardedAd.loadAd(AdUnitIds.getRewardUnitId(), builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void addNativeAds(ViewGroup container) {
        super.addNativeAds(container);
    }

    /**
     * @param listener - listen event of ad show screen
     */
    @Override
    public void setRewardListener(final AdListenerWrapper listener) {
        super.setRewardListener(listener);
        if (DebugLog.enabled)
            DebugLog.log(TAG2, "AdxAdsManager.showRewardAds");
        // There are three cases. A loaded ad is shown at once with the caller's listener. An ad
        // still loading gets a listener that calls this method again on load. With no ad,
        // setFullscreenListener loads one and its onLoaded re-enters here, which then reaches the
        // loaded case.
        if (rewardedAd != null) {
            if (rewardedAd.isLoaded()) {
                rewardedAd.setRewardedVideoAdListener(listener);
                rewardedAd.show();
            } else {
                rewardedAd.setRewardedVideoAdListener(new AdListenerWrapper() {
                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        setRewardListener(listener);
                    }
                });
            }
        } else {
            setFullscreenListener(new AdListenerWrapper() {
                @Override
                public void onLoaded() {
                    setRewardListener(listener);
                }
            });
        }
    }

    /**
     * Creates a small banner view; the ad is loaded later.
     *
     * @return the new banner view
     */
    public PublisherAdView getStackLocation() {
        if (DebugLog.enabled)
            DebugLog.log(TAG2, "createSmallBannerAds() called");
        PublisherAdView bannerView = new PublisherAdView(activity);
        bannerView.setAdSizes(AdSize.BANNER);
        bannerView.setAdUnitId(AdUnitIds.getBannerUnitId());
        return bannerView;
    }

    public PublisherAdView createLargeBannerAds() {
        PublisherAdView bannerView = new PublisherAdView(activity);
        bannerView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        bannerView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return bannerView;
    }

    public PublisherAdView createFormulaAds() {
        if (DebugLog.enabled)
            DebugLog.log(TAG2, "createFormulaAds() called");
        PublisherAdView bannerView = new PublisherAdView(activity);
        // FLUID size lets this ad, which createNativeAds returns for the native slot, take its
        // height from its content.
        bannerView.setAdSizes(AdSize.FLUID);
        bannerView.setAdUnitId(AdUnitIds.getNativeUnitId());
        return bannerView;
    }
}
