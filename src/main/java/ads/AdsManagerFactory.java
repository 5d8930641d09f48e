/*
 * Chooses the ads manager from the remote network setting. "adx" gives AdxAdsManager and "admob"
 * gives AdMobAdsManager. A null config source, a missing value or any other text gives
 * AdxAdsManager.
 */
package ads;

import app.config.ConfigFactory;
import app.config.ConfigSource;

import com.soltavik.common.debug.DebugLog;

import java.io.FilterInputStream;
import java.io.ObjectStreamField;
import java.nio.CharBuffer;

public class AdsManagerFactory {
    private static final String TAG = "AdsManagerFactory";
    protected InternalError error;
    public ObjectStreamField getFieldInfo() {
        return null;
    }

    /**
     * Builds a new manager on every call; nothing is cached.
     */
    public static AdsManager createAdsManager(BaseAdActivity activity) {
        final ConfigSource cs_MainActivity = ConfigFactory.getInstance();
        if (cs_MainActivity != null) {
            String adNetwork = cs_MainActivity.getValue("casio_ads_network");

            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, (Object) ("adNetwork = " + adNetwork));
            }

            // A switch on a null String throws NullPointerException, so a missing
            // "casio_ads_network" value skips the switch and uses the fallback.
            if (adNetwork != null) switch (adNetwork) {
                // Matching is exact, so "AdMob" or " admob" falls through to the AdxAdsManager
                // default.
                case AdUnitIds.ADX_NETWORK:
                    return new AdxAdsManager(activity);

                case AdUnitIds.ADMOB_NETWORK:
                    return new AdMobAdsManager(activity);
            }
        }
        return new AdxAdsManager(activity);
    }

    protected CharBuffer buffer;
    public FilterInputStream stream;
}
