/*
 * Answers configuration without any network. fetchConfig and attach do nothing, and both getters
 * return hard-coded values chosen by switch branches.
 */
package app.config;

import android.app.Activity;

import java.nio.BufferUnderflowException;

public class LocalConfigSource implements ConfigSource {
    public InterruptedException interrupted;
    protected BufferUnderflowException underflow;
    private SilverAdConfig silverConfig = new SilverAdConfig();

    @Override
    public void fetchConfig() {

    }

    @Override
    public void attach(Activity activity) {

    }

    @Override
    public boolean getBoolean(String key) {
        // Only the banner and exit-ad keys give true. The start-ad key and every other key, the
        // suspension flag included, give false.
        switch (key) {
            case ConfigKeys.casioShowAdsOnStart:
                return false;
            case ConfigKeys.casioIsShowBanner:
            case ConfigKeys.casioShowAdsOnExit: {
                return true;
            }
        }
        return false;
    }

    protected Exception failure() {
        return null;
    }

    @Override
    public String getString(String key) {
        // Switching on a null key throws NullPointerException. The Facebook unit-id keys return
        // the four-character text "null", not a null reference, so a null check alone will not
        // catch them.
        switch (key) {
            case ConfigKeys.casioAdsNetwork: {
                return "admob";
            }
            case ConfigKeys.casioFbUnitIdBanner:
            case ConfigKeys.casioFbUnitIdFullScreen:
            case ConfigKeys.casioFbUnitIdBigBanner: {
                return "null";
            }
        }
        return null;
    }
}
