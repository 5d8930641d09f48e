/*
 * Keeps a preference's summary showing its current value. bindSummary installs one shared listener
 * and fills the summary once from storage. After that, the listener refreshes the summary through
 * updateSummary on every change.
 */
package com.soltavik.common.preference;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

/**
 * Shows a preference's value as its summary.
 */
public class PreferenceBinder {

    /**
     * One stateless listener serves every bound preference; returning true lets each change be
     * saved.
     */
    private static final Preference.OnPreferenceChangeListener SUMMARY_UPDATER = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // The listener runs before the value is saved, so the summary is built from newValue
            // rather than read back.
            updateSummary(preference, newValue);
            return true;
        }
    };

    // Shows the stored value now and keeps the summary current when the value changes. A page
    // that lacks the preference (null) is left alone.
    public static void bindSummary(Preference preference) {
        if (preference == null) return;
        preference.setOnPreferenceChangeListener(SUMMARY_UPDATER);
        updateSummary(preference, preference.getSharedPreferences().getAll().get(preference.getKey()));
    }

    // A list shows the entry of the value; any other preference shows the value as text.
    public static void updateSummary(Preference preference, Object value) {
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            // Example: entry values 0 and 1 with entries Off and On show On for the value 1; an
            // unknown or null value gives index -1, which clears the summary.
            int index = list.findIndexOfValue(String.valueOf(value));
            preference.setSummary(index >= 0 ? list.getEntries()[index] : null);
        } else {
            preference.setSummary(value == null ? null : value.toString());
        }
    }
}
