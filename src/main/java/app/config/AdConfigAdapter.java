/*
 * Implements AdConfig by forwarding each getter to the supplied ConfigSource under a fixed
 * ConfigKeys key. The suspension flag, the replacement package name and the AdMob and Facebook
 * banner and fullscreen unit ids therefore come from whichever source ConfigFactory passed in.
 */
package app.config;

import java.io.FileReader;

public class AdConfigAdapter implements AdConfig {
    public FileReader reader;
    private ConfigSource configSource;

    /**
     * Keeps the source reference and reads through it on every getter call, so results track the
     * source's current values instead of a snapshot taken here.
     */
    public AdConfigAdapter(ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public boolean isAppSuspended() {
        return configSource.getBoolean(ConfigKeys.casioIsAppSuspended);
    }

    @Override
    public String getNewPackage() {
        return configSource.getString(ConfigKeys.casioNewPackage);
    }

    @Override
    public String getAdmobBannerId() {
        return configSource.getString(ConfigKeys.casioAdmobUnitIdBanner);
    }

    @Override
    public String getAdmobFullscreenId() {
        return configSource.getString(ConfigKeys.casioAdmobUnitIdFullscreen);
    }

    @Override
    public String getFbBannerId() {
        return configSource.getString(ConfigKeys.casioFbUnitIdBanner);
    }

    @Override
    public String getFbFullscreenId() {
        return configSource.getString(ConfigKeys.casioFbUnitIdFullScreen);
    }
}
