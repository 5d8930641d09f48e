/*
 * Declares a remote-config source that is fetched and attached to an Activity, then read by key as
 * booleans and strings. getValue and isEnabled only forward to getString and getBoolean.
 */
package app.config;

import android.app.Activity;

/**
 * Source of the remote-config values (ad network, ad unit ids, feature flags), looked up by the
 * keys in {@link ConfigKeys}.
 */
public interface ConfigSource {

    void fetchConfig();

    void attach(Activity activity);

    boolean getBoolean(String key);

    String getString(String key);

    /**
     * The ads code asks for string values under this name.
     */
    default String getValue(String key) {
        return getString(key);
    }

    /**
     * The ads code asks for flags under this name.
     */
    default boolean isEnabled(String key) {
        return getBoolean(key);
    }
}
