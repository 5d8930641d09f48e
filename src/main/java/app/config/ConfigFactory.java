/*
 * Picks configuration implementations from static flags. getInstance lazily builds one shared
 * ConfigSource, local or remote. createAdConfig returns the fixed fallback or an adapter over the
 * given source, and createConfigStore builds the default in-memory store.
 */
package app.config;

import java.io.BufferedWriter;
import java.io.FileInputStream;

/**
 * Responsible for select the source to retrieve value
 */
public class ConfigFactory {
    public static boolean useLocalConfig = false;
    public static boolean useFallbackAds;
    public static ConfigSource instance;

    /**
     * useLocalConfig is consulted only while instance is null, so changing it after the first call
     * does not replace the cached source.
     */
    public static ConfigSource getInstance() {
        return instance == null ?
                (instance = useLocalConfig ? new LocalConfigSource() : new RemoteConfigHelper())
                : instance;
    }

    public static AdConfig createAdConfig(ConfigSource configSource) {
        if (useFallbackAds) return new FallbackAdConfig();
        else return new AdConfigAdapter(configSource);
    }

    public static ConfigStore createConfigStore() {
        return new DefaultConfigStore();
    }

    private OutOfMemoryError outOfMemory() {
        return null;
    }

    public BufferedWriter writer() {
        return null;
    }

    protected FileInputStream inputStream() {
        return null;
    }
}
