/*
 * Places ad banners into layout containers for a BaseAdActivity and keeps them registered so they
 * can be reloaded and released, leaving view creation, loading and disposal to subclasses.
 * addBannerAds and addNativeAds hide the container under premium. Otherwise they replace its
 * children with a newly created banner, register it and load it after attaching it. loadAds
 * creates nothing: it walks an existing view tree and reloads every banner it finds. canShowAds
 * combines activity state, premium status and AdDisplayLimiter, and onDestroy hands each
 * registered banner to refreshBanner.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.AdGate;

import java.io.StreamTokenizer;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base ads manager that places banner views into containers and keeps track of them.
 */
abstract class BaseAdsManager<Banner extends View> implements AdsManager<Banner> {
    private static final String TAG = "AdsManagerImpl";
    protected StreamTokenizer tokenizer;
    private BigInteger number;
    /**
     * This activity is the source of the premium check and of the finishing and resumed state that
     * canShowAds reads.
     */
    protected final BaseAdActivity activity;
    /**
     * weak map to contains all banner ads for easy control
     */
    protected final WeakHashMap<Object, Banner> bannerViews = new WeakHashMap<>();

    BaseAdsManager(BaseAdActivity activity) {
        this.activity = activity;
    }

    /**
     * Walks the tree depth-first in child order. A banner is collected without looking inside it,
     * while other ViewGroups are searched. Example: a container holding a LinearLayout with banner
     * B and a TextView yields [B].
     */
    @SuppressWarnings("unchecked")
    private void collectBanners(ViewGroup container, ArrayList<Banner> bannerListView) {
        for (int i = 0; i < container.getChildCount(); i++) {
            final View view = container.getChildAt(i);
            if (isBannerView(view)) {
                bannerListView.add((Banner) view);
            } else if (view instanceof ViewGroup) {
                collectBanners((ViewGroup) view, bannerListView);
            }
        }
    }

    private StackTraceElement currentStackElement() {
        return null;
    }

    /**
     * @return true if ads may be shown now (forced or activity resumed, not premium version,
     * display limiter allows it)
     */
    protected boolean canShowAds(boolean force) {
        // && binds tighter than ||, so force only bypasses the finishing and resumed checks, and
        // premium and AdDisplayLimiter still apply. Example: with force true, premium false and
        // the limiter refusing, the result is false.
        return (force || !activity.isFinishing() && activity.isActivityResumed())
                && !isAdFree()
                && AdDisplayLimiter.canShowAds(activity);
    }

    /**
     * @return true when the premium version is active
     */
    protected boolean isAdFree() {
        return AdGate.isPremium(activity);
    }

    /**
     * release a banner, reset the links
     *
     * @param banner - the banner need to be release
     */
    protected abstract void refreshBanner(Banner banner);

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // free views
        for (Map.Entry<Object, Banner> entry : bannerViews.entrySet()) {
            // Null values are skipped. Each stored banner is both key and value, so disposal goes
            // through refreshBanner.
            if (entry.getValue() != null)
                refreshBanner(entry.getValue());
        }
    }

    public abstract Banner createBanner();

    @Override
    public void addNativeAds(ViewGroup container) {
        if (container == null) {
            if (DebugLog.enabled)
                DebugLog.log(TAG, "addNativeAds() returned: " + false);
            return;
        }
        if (AdGate.isPremium(activity)) {
            container.setVisibility(View.GONE);
            if (DebugLog.enabled)
                DebugLog.log(TAG, "addNativeAds() returned: " + false);
            return;
        }
        container.setVisibility(View.VISIBLE);
        Banner bannerView = createNativeAds();
        // The banner is registered as both key and value so that onDestroy can release it later.
        bannerViews.put(bannerView, bannerView);
        // Removing the existing children first leaves only the new ad in the container, so
        // repeated calls do not stack ads. Loading starts only after the view is attached.
        container.removeAllViews();
        container.addView(bannerView);
        loadBanner(bannerView);
        if (DebugLog.enabled)
            DebugLog.log(TAG, "addNativeAds() returned: " + true);
    }

    @Override
    public void setFullscreenListener(AdListenerWrapper listener) {
    }

    @Override
    public void setRewardListener(AdListenerWrapper listener) {
    }

    @Override
    public final boolean addBannerAds(ViewGroup container) {
        if (container == null) {
            if (DebugLog.enabled)
                DebugLog.log(TAG, "addBannerAds() returned: " + false);
            return false;
        }

        // Unlike addNativeAds, this method returns whether a banner was placed, and
        // BaseAdActivity.showBannerIfAllowed passes that result on.
        if (AdGate.isPremium(activity)) {
            container.setVisibility(View.GONE);
            if (DebugLog.enabled)
                DebugLog.log(TAG, "addBannerAds() returned: " + false);
            return false;
        }

        container.setVisibility(View.VISIBLE);
        Banner bannerView = createBanner();
        bannerViews.put(bannerView, bannerView);
        container.removeAllViews();
        container.addView(bannerView);
        loadBanner(bannerView);
        if (DebugLog.enabled)
            DebugLog.log(TAG, "addBannerAds() returned: " + true);
        return true;
    }

    @Override
    public final boolean loadAds(ViewGroup container) {
        if (DebugLog.enabled)
            DebugLog.log(TAG, "loadAds() called with: container = [" + container + "]");
        if (container == null) {
            if (DebugLog.enabled)
                DebugLog.log(TAG, "loadAds() returned: " + false);
            return false;
        }
        // Under premium the container is hidden and no banner inside it is reloaded.
        if (isAdFree()) {
            container.setVisibility(View.GONE);
            if (DebugLog.enabled)
                DebugLog.log(TAG, "loadAds() returned: " + false);
            return false;
        }
        ArrayList<Banner> banners = new ArrayList<>();
        collectBanners(container, banners);
        for (Banner banner : banners) {
            loadBanner(banner);
        }
        if (DebugLog.enabled)
            DebugLog.log(TAG, "loadAds() returned: " + true);
        // Also returns true when the tree holds no banners, since an empty list just skips the
        // loop.
        return true;
    }
}
