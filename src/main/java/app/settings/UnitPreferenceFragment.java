/*
 * Builds the unit converter settings screen. The factory creates the fragment with an empty
 * argument bundle, and createPreferences loads the unit preference XML, binds summaries for the
 * sorting and currency entries, and enables the refresh-interval entry only when automatic
 * currency updates are on.
 */
package app.settings;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import app.converter.sorting.util.PreferenceUtils;
import com.calculator.tool.fx350ex.R;

import java.io.FileInputStream;
import java.io.StreamTokenizer;
import java.nio.InvalidMarkException;

public class UnitPreferenceFragment extends BasePreferenceFragment {
    protected InvalidMarkException markError;

    protected StreamTokenizer getTokenizer() {
        return null;
    }

    protected FileInputStream getBufferError() {
        return null;
    }

    public static UnitPreferenceFragment newInstance() {
        Bundle args = new Bundle();
        UnitPreferenceFragment fragment = new UnitPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the opposite of the flag, so passing true disables the entry; a null preference, such
     * as a key missing from the XML, is ignored.
     */
    static void setEnabledNegated(Preference preference, boolean enabled) {
        if (preference != null) preference.setEnabled(!enabled);
    }

    @Override
    protected void createPreferences() {
        addPreferencesFromResource(R.xml.preference_unit);

        com.soltavik.common.preference.PreferenceBinder.bindSummary(
                findPreference(getString(R.string.pref_key_unit_sorting)));
        com.soltavik.common.preference.PreferenceBinder.bindSummary(
                findPreference(getString(R.string.pref_key_category_sorting)));
        com.soltavik.common.preference.PreferenceBinder.bindSummary(findPreference("pref_currencyRefreshInterval"));
        com.soltavik.common.preference.PreferenceBinder.bindSummary(findPreference("pref_updateCurrencies"));
        // The flag is negated twice: with auto-update on, the default true, false is passed and
        // the interval is enabled; with it off, true is passed and the interval is disabled.
        setEnabledNegated(
                findPreference("pref_currencyRefreshInterval"),
                !PreferenceUtils.getBooleanWithDefault(getActivity(), "pref_autoUpdateCurrency", true));
    }
}
