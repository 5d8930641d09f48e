/*
 * Robolectric tests of ad manager selection and of the spacing between full-screen ads. A test may
 * replace the static ConfigFactory.instance, and tearDown clears it and resets the display
 * limiter, so no state carries over from one test into the next.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.config.ConfigFactory;
import app.config.LocalConfigSource;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.premium.PremiumActivity;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ads of a screen: the network named by the remote config picks the manager and its banner,
 * and full-screen ads are spaced at least four minutes apart.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerFactoryTest {

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
        AdDisplayLimiter.allowImmediateShow();
    }

    @Test
    public void adxNetworkPutsItsBannerInTheContainer() {
        // This config source overrides only the ad network key; every other key falls back to the
        // local defaults.
        ConfigFactory.instance = new LocalConfigSource() {
            @Override
            public String getString(String key) {
                return key.equals("casio_ads_network") ? AdUnitIds.ADX_NETWORK : super.getString(key);
            }
        };
        // Building the activity with setup runs its lifecycle, which is where the ads manager and
        // its banner are created.
        BaseAdActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertTrue(activity.getAdsManager() instanceof AdxAdsManager);
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.container_ad);
        assertTrue(banner.getChildAt(0) instanceof PublisherAdView);
    }

    @Test
    public void fullScreenAdsAreSpacedFourMinutesApart() {
        // Starts from a state where showing is allowed, so markShown alone is what blocks the next
        // check.
        AdDisplayLimiter.allowImmediateShow();
        assertTrue(AdDisplayLimiter.canShowAds(RuntimeEnvironment.getApplication()));
        AdDisplayLimiter.markShown();
        assertFalse(AdDisplayLimiter.canShowAds(RuntimeEnvironment.getApplication()));
    }
}
