/*
 * Reads the STAT frequency flag from the app's default shared preferences on every call to
 * isEnabled, so a changed setting takes effect on the next call without building a new instance.
 */
package stat.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The frequency setting of STAT mode: when enabled, the data table has a frequency column after
 * the x (and y) columns. Read from the default preferences; on unless set otherwise.
 */
public class StatSettings {

    /**
     * Has package access, so other code in this package can use the same preference key.
     */
    static final String KEY_FREQUENCY = "pref_stat_frequency";

    private final SharedPreferences preferences;

    public StatSettings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isEnabled() {
        return preferences.getBoolean(KEY_FREQUENCY, true);
    }
}
