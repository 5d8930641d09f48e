/*
 * Abstracts one activity's ad handling over a banner View subtype, so each network's
 * implementation creates, recognizes and loads banners of its own class through the same calls.
 * The host forwards its four lifecycle events, and full-screen and rewarded flows report back
 * through AdListenerWrapper instances that are either set beforehand or passed to the create and
 * show calls.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Ads of one activity: banners placed into containers, the full-screen (interstitial) ad and the
 * rewarded ad, with the activity's lifecycle forwarded to it. AdsManagerFactory picks the
 * implementation for the ad network.
 *
 * @param <Banner> the view type of this network's banners
 */
public interface AdsManager<Banner extends View> {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void addNativeAds(ViewGroup container);

    boolean addBannerAds(ViewGroup container);

    boolean loadAds(ViewGroup container);

    void setFullscreenListener(AdListenerWrapper listener);

    void setRewardListener(AdListenerWrapper listener);

    boolean isFullscreenAdLoaded();

    boolean preloadFullscreenAds();

    boolean createFullscreenAds(AdListenerWrapper listener);

    /**
     * @param force true to ignore the limit between two full-screen ads
     * @return true when the ad is shown or will be shown once it has loaded
     */
    boolean showFullscreenAds(AdListenerWrapper listener, boolean force);

    boolean isBannerView(Object object);

    /**
     * Takes the same Banner type that the create methods return, so the compiler ties a banner to
     * a manager of the matching type.
     */
    void loadBanner(Banner banner);

    Banner createNativeAds();

    Banner createBanner();

    Banner createLargeBanner();

    Banner createLargeBannerAds();
}
