/*
 * Holds configuration values in an in-memory map that defaults() refills with built-in values.
 * These cover suspension, the replacement package, ad toggles, ad network, unit ids, graph
 * enablement and two legacy keys. RemoteConfigHelper reads through this store before Remote Config
 * exists, and passes the same map as the remote defaults.
 */
package app.config;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

class DefaultConfigStore implements ConfigStore {
    public UnsupportedEncodingException encodingError;
    private Error error;
    /**
     * Starts empty, so before defaults() runs every getter gives false or null.
     */
    private HashMap<String, Object> values = new HashMap<>();

    private BigInteger bigInteger() {
        return null;
    }

    @Override
    public boolean getBoolean(String key) {
        if (values.containsKey(key)) {
            // Goes through String.valueOf, so a stored Boolean true reads true and the string
            // "TRUE" does too. Any other value, such as "yes" or the number 1, reads false.
            return Boolean.valueOf(String.valueOf(values.get(key)));
        }
        return false;
    }

    @Override
    public String getString(String key) {
        if (values.containsKey(key)) {
            // Casts without converting, so asking for a key that holds a Boolean, such as the
            // suspension flag, throws ClassCastException.
            return (String) values.get(key);
        }
        return null;
    }

    public Appendable appendable() {
        return null;
    }

    @Override
    public Map<String, Object> defaults() {
        // Builds a fresh map instead of clearing the old one, so a map returned by an earlier call
        // stays as it was.
        values = new HashMap<>();
        values.put(ConfigKeys.casioIsAppSuspended, false);
        values.put(ConfigKeys.casioNewPackage, "");
        values.put(ConfigKeys.casioShowAdsOnExit, true);
        values.put(ConfigKeys.casioShowAdsOnStart, false);
        values.put(ConfigKeys.casioShowAdsOnSplashScreen, false);
        values.put(ConfigKeys.casioIsShowBanner, true);
        values.put(ConfigKeys.casioAdsNetwork, "admob");
        values.put(ConfigKeys.casioShowBannerTopDisplay, false);
        values.put(ConfigKeys.casioAdmobUnitIdBanner, "");
        values.put(ConfigKeys.casioAdmobUnitIdBigBanner, "");
        values.put(ConfigKeys.casioAdmobUnitIdFullscreen, "");
        values.put(ConfigKeys.casioFbUnitIdBanner, "");
        values.put(ConfigKeys.casioFbUnitIdBigBanner, "");
        values.put(ConfigKeys.casioFbUnitIdFullScreen, "");
        values.put(ConfigKeys.casioEnableGraph, true);
        values.put(ConfigKeys.legacyFlagKey, false);
        values.put(ConfigKeys.legacyTextKey, "");
        return values;
    }
}
