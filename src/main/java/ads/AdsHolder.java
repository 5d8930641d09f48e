package ads;

import app.ui.edit.CacheHolder;

import java.security.Policy;

/**
 * Holds static references shared between instances
 */
public class AdsHolder {
    protected Policy policy;
    protected BootstrapMethodError errorHandler;

    /**
     * Static, so one value is shared by all callers for as long as the class stays loaded.
     */
    static CacheHolder instance;
    static ClassCastException cachedError;
}
