/*
 * Declares the default config values, read by key as booleans or strings, with defaults() giving
 * every value at once as a map.
 */
package app.config;

import java.util.Map;

/**
 * Default remote-config values, answered while the remote source is not started.
 */
public interface ConfigStore {

    boolean getBoolean(String key);

    String getString(String key);

    /**
     * Fills the defaults and returns them, keyed as in {@link ConfigKeys}.
     */
    Map<String, Object> defaults();
}
