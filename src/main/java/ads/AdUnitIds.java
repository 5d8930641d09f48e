/*
 * Resolves AdMob and Facebook ad unit ids from the ConfigSource returned by
 * ConfigFactory.getInstance(). Each getter reads its own key and returns the remote value when it
 * is non-null and non-empty; otherwise it returns a built-in default. The AdMob banner,
 * big-banner, native and full-screen getters fall back to fixed unit-id strings. The AdMob reward
 * getter and every Facebook getter fall back to the literal text "null", not a null reference.
 * AdsManagerFactory matches the configured network name against the network constants.
 */
package ads;

import app.config.ConfigFactory;
import app.config.ConfigSource;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.nio.BufferOverflowException;

public class AdUnitIds {
    /**
     * AdsManagerFactory compares the configured network name with these values in exact,
     * case-sensitive switch cases.
     */
    public static final String ADMOB_NETWORK = "admob";
    public static final String ADX_NETWORK = "adx";
    public static final String FBADS_NETWORK = "fbads";
    public static final String[] TEST_DEVICE_IDS = {
            "264BF369EDA6E285D44F753047848C13",
            "7EB6303393F46DBD09DEB5F901E4E38F",
            "A3E09933A050FFF66167B4CA280A8B21",
            "1F747981898A3D27898498DE55FA9F83",
            "A66EECCC21EA0331EDCD852C6CC2756A",
            "D734613F6E945A5E023B485BD58FFAC0"
    };
    private FilterInputStream stream;


    public static String getBannerUnitId() {
        // getInstance() may return null; then no key is read and the default is returned at once.
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();
        /**
         * Ad Unit ID Banner
         */
        if (cs_AdUnitIds != null) {
            String remoteAdId = cs_AdUnitIds.getValue("casio_admob_unit_id_banner");

            // An empty string counts as missing, so clearing the remote value brings back the
            // default.
            if (remoteAdId != null && !remoteAdId.isEmpty()) {
                return remoteAdId;
            }
        }

        // getBigBannerUnitId falls back to this same string, so without remote values both banner
        // sizes share one unit id.
        return "ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA";

    }
    public static String getBigBannerUnitId() {
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();
        /**
         * Ad Unit ID Big Banner
         */

        if (cs_AdUnitIds != null) {
            String remoteBigBannerAdId = cs_AdUnitIds
                    .getValue("casio_admob_unit_id_big_banner");

            if (remoteBigBannerAdId != null && !remoteBigBannerAdId.isEmpty()) {
                return remoteBigBannerAdId;
            }
        }

        return "ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA";
    }
    /**
     * Ad Unit ID Native
     */

    public static String getNativeUnitId() {
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();

        if (cs_AdUnitIds != null) {
            String remoteAdId = cs_AdUnitIds.getValue("casio_admob_unit_id_native");

            if (remoteAdId != null && !remoteAdId.isEmpty()) {
                return remoteAdId;
            }
        }
        return "ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA";
    }

    public static String getFullscreenUnitId() {
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();
        /**
         * Ad Unit ID FullScreen
         */

        if (cs_AdUnitIds != null) {
            String remoteAdId = cs_AdUnitIds.getValue("casio_admob_unit_id_fullscreen");

            if (remoteAdId != null && !remoteAdId.isEmpty()) {
                return remoteAdId;
            }
        }
        // This default differs from the banner default, so full-screen requests keep their own
        // unit id without remote config.
        return "ca-app-pub-XXXXXXXXXXXXXXXX/BBBBBBBBBB";
    }


    public static String getRewardUnitId() {
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();
        /**
         * Ad Unit ID Reward
         */

        if (cs_AdUnitIds != null) {
            String remoteAdId = cs_AdUnitIds.getValue("casio_admob_unit_id_reward");

            if (remoteAdId != null && !remoteAdId.isEmpty()) {
                return remoteAdId;
            }
        }
        // Returns the four-letter text "null", which AdMobAdsManager.setFullscreenListener passes
        // on as the reward unit id; a null check cannot detect it.
        return "null";
    }


    /**
     * FB Ads Unit Ids
     */

    public static String getFbFullScreenUnitId() {
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();
        /**
         * Ad Unit ID FullScreen
         */

        if (cs_AdUnitIds != null) {
            // The Facebook getters use the same null-or-empty rule, so a caller has to compare
            // against the text "null" to spot a missing id.
            String remoteAdId = cs_AdUnitIds.getValue("casio_fb_unit_id_full_screen");

            if (remoteAdId != null && !remoteAdId.isEmpty()) {
                return remoteAdId;
            }
        }
        return "null";
    }
    /**
     * Ad Unit ID Banner
     */

    public static String getFbBannerUnitId() {
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();
        if (cs_AdUnitIds != null) {
            String remoteAdId = cs_AdUnitIds.getValue("casio_fb_unit_id_banner");

            if (remoteAdId != null && !remoteAdId.isEmpty()) {
                return remoteAdId;
            }
        }
        return "null";
    }

    public static String getFbBigBannerUnitId() {
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();
        if (cs_AdUnitIds != null) {
            String remoteBigBannerAdId = cs_AdUnitIds.getValue("casio_fb_unit_id_big_banner");

            if (remoteBigBannerAdId != null && !remoteBigBannerAdId.isEmpty()) {
                return remoteBigBannerAdId;
            }
        }
        return "null";
    }


    /**
     * Medium and big Facebook banners read the same key, so they always resolve to the same id.
     */
    public static String getFbMediumBannerUnitId() {
        return getFbBigBannerUnitId();

    }

    public static String getFbRewardUnitId() {
        ConfigSource cs_AdUnitIds = ConfigFactory.getInstance();
        /**
         * Ad Unit ID Reward
         */

        if (cs_AdUnitIds != null) {
            String remoteAdId = cs_AdUnitIds.getValue("casio_fb_unit_id_reward");

            if (remoteAdId != null && !remoteAdId.isEmpty()) {
                return remoteAdId;
            }
        }
        return "null";
    }

    public DataOutputStream getOutputStream() {
        return null;
    }

    protected BufferOverflowException getOverflowError() {
        return null;
    }

    protected Runnable getCleanupTask() {
        return null;
    }

    protected BufferOverflowException getBufferError() {
        return null;
    }
}
