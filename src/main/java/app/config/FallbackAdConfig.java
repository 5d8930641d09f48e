package app.config;

import java.io.LineNumberReader;

/**
 * non of admob or facebook audience id
 */
class FallbackAdConfig implements AdConfig {
    public IllegalArgumentException argumentError;
    private IndexOutOfBoundsException indexError;
    private LineNumberReader lineReader;

    private ClassCastException classCastError() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        // Always suspended, so when useFallbackAds selects this class, checkConfig offers the
        // redirect to the fixed package.
        return true;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getAdmobBannerId() {
        // Every unit ID is null, matching the class note.
        return null;
    }

    @Override
    public String getAdmobFullscreenId() {
        return null;
    }

    @Override
    public String getFbBannerId() {
        return null;
    }

    @Override
    public String getFbFullscreenId() {
        return null;
    }

    protected Long longValue() {
        return null;
    }
}
