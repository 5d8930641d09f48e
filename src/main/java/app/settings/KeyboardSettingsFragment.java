/*
 * Keyboard settings screen. It writes XML defaults, loads preferences_keyboard and binds summaries
 * for division sign and keyboard style. It then sends the five simple-keyboard button lists
 * through bindListPreference. Each of those lists gets HTML-rendered entry labels and a listener
 * that keeps the summary equal to the chosen entry.
 */
package app.settings;

import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.preference.PreferenceBinder;

import app.util.HtmlUtil;

public class KeyboardSettingsFragment extends BasePreferenceFragment {

    private Exception exception;

    protected Short shortValue;

    public static KeyboardSettingsFragment newInstance() {
        Bundle args = new Bundle();
        KeyboardSettingsFragment fragment = new KeyboardSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null preference is ignored. Otherwise this attaches a listener that shows the chosen entry
     * as the summary, rewrites the entries through HtmlUtil.fromHtml, and fires the listener once so
     * the summary is right when the screen opens.
     */
    private void bindListPreference(Preference preference) {
        if (preference == null) return;
        try {
            Preference.OnPreferenceChangeListener listener = new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is assumed non-null; the initial call below passes a string with an
                    // empty default.
                    String stringValue = newValue.toString();
                    ListPreference listPreference = (ListPreference) preference;
                    // Returns -1 when the value is not among the entry values. In that case the
                    // summary is cleared to null instead of indexing the array.
                    int prefIndex = listPreference.findIndexOfValue(stringValue);
                    CharSequence newSummary = null;
                    if (prefIndex >= 0) {
                        CharSequence[] entries = listPreference.getEntries();
                        newSummary = entries[prefIndex];
                    }
                    preference.setSummary(newSummary);
                    // Returning true accepts the change, so the new value is saved.
                    return true;
                }
            };
            preference.setOnPreferenceChangeListener(listener);

            try {
                // Assumes a ListPreference. A different type throws here and is caught below,
                // after the listener has already been attached.
                CharSequence[] entries = ((ListPreference) preference).getEntries();
                // Rewrites the labels in place, then sets the array back so the list displays the
                // converted text.
                for (int i = 0; i < entries.length; i++)
                    entries[i] = HtmlUtil.fromHtml(entries[i]);
                ((ListPreference) preference).setEntries(entries);
                // Calls the listener by hand with the stored value, defaulting to "", so the
                // summary is correct before any change happens.
                listener.onPreferenceChange(preference,
                        PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                                .getString(preference.getKey(), ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Any failure outside the inner block is swallowed, and the preference is left as it
            // was.
            return;
        }
    }

    protected LinkageError linkageError;

    protected VerifyError verifyError;

    @Override
    protected void createPreferences() {
        // Runs before loading so the stored values, and therefore the initial summaries, start
        // from the XML defaults.
        PreferenceManager.setDefaultValues(
                getContext(),
                R.xml.preferences_keyboard, false);
        addPreferencesFromResource(R.xml.preferences_keyboard);
        PreferenceBinder.bindSummary(
                findPreference(getString(R.string.pref_key_division_sign)));
        PreferenceBinder.bindSummary(
                findPreference(getString(R.string.pref_key_keyboard_style)));

        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_fact_button)));
        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_mplus_button)));
        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_mminus_button)));
        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_mc_button)));
        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_mr_button)));
    }
}
