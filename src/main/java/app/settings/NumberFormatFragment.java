/*
 * Number format settings screen. The decimal separator value controls which values the thousand
 * and thousandth separator lists offer. When the decimal value is not "0", the lists offer "1" and
 * drop "2". Otherwise they offer "2" and drop "1". A stored value that is no longer offered is
 * moved to the other one. updateSeparatorLists runs once at creation and again whenever any of the
 * three separator keys changes. That happens through a listener registered in createPreferences
 * and removed in onDestroy. The method also rebuilds an example string that is shown as a summary.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.preference.PreferenceBinder;

import java.io.DataInputStream;

import app.config2.AppSettings;
import app.calc.token.NumberToken;
import app.ui.edit.CacheHolder;

public class NumberFormatFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private AppSettings preferenceHelper;

    private DataInputStream getStreamInput() {
        return null;
    }

    private Throwable getThrowable() {
        return null;
    }

    public static NumberFormatFragment newInstance() {
        Bundle args = new Bundle();
        NumberFormatFragment fragment = new NumberFormatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Integer precision;

    /**
     * Needs all three separator lists present and holding stored values; createPreferences writes
     * the defaults before the first call.
     */
    private void updateSeparatorLists() {
        ListPreference decimalList = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference thousandList = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        ListPreference thousandthList = (ListPreference) findPreference(getString(R.string.key_pref_thousandth_separator));
        String decimalValue = decimalList.getValue();
        // A null value falls into the else branch, the same as "0".
        if (decimalValue != null && !decimalValue.equals("0")) { // point
            String[] entries = new String[]{getString(R.string.thousand_sep_none), getString(R.string.thousand_sep_point),
                    getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)};
            String[] entryValues = new String[]{"0", "1", "3", "4"};

            thousandList.setEntries(entries);
            thousandList.setEntryValues(entryValues);
            // A stored "2" is not among the new entry values, so it is moved to "1". setValue
            // saves the change, which fires onSharedPreferenceChanged and runs this method again.
            // On that second pass nothing needs moving, so it stops.
            if (thousandList.getValue().equals("2"))
                thousandList.setValue("1");

            thousandthList.setEntries(entries);
            thousandthList.setEntryValues(entryValues);
            if (thousandthList.getValue().equals("2"))
                thousandthList.setValue("1");
        } else { // comma
            String[] entries = new String[]{getString(R.string.thousand_sep_none), getString(R.string.thousand_sep_comma),
                    getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)};
            String[] entryValues = new String[]{"0", "2", "3", "4"};

            thousandList.setEntries(entries);
            thousandList.setEntryValues(entryValues);
            // The mirror case: a stored "1" is moved to "2", re-entering once in the same way.
            if (thousandList.getValue().equals("1"))
                thousandList.setValue("2");

            thousandthList.setEntries(entries);
            thousandthList.setEntryValues(entryValues);
            if (thousandthList.getValue().equals("1"))
                thousandthList.setValue("2");
        }
        // Summaries are bound again after the entries change so they show labels from the new
        // arrays.
        PreferenceBinder.bindSummary(thousandList);
        PreferenceBinder.bindSummary(thousandthList);

        // Example: with decimal separator ',', grouping separator '.' and no thousandth separator,
        // the result is "123,456,789.123456789".
        Character decimalSeparator = preferenceHelper.getDecimalSeparator();
        String format = "";
        if (decimalSeparator != null) {
            format += "123" + decimalSeparator + "456" + decimalSeparator + "789";
        } else {
            format += "123456789";
        }
        format += preferenceHelper.getGroupingSeparator();
        Character thousandthSeparator = preferenceHelper.getThousandthSeparator();
        if (thousandthSeparator != null) {
            format += "123" + thousandthSeparator + "456" + thousandthSeparator + "789";
        } else {
            format += "123456789";
        }

        //list example
        Preference formatExample = findPreference(getString(R.string.pref_key_number_format_example));
        if (formatExample != null) {
            formatExample.setSummary(format);
        }


    }

    @Override
    public void onDestroy() {
        // Matches the registration in createPreferences, so no further preference changes reach
        // this fragment once it is destroyed.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    public ExceptionInInitializerError exceptionInit;

    @Override
    protected void createPreferences() {
        // Defaults are written before loading so getValue in updateSeparatorLists finds a stored
        // value.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
        addPreferencesFromResource(R.xml.preferences_format);
        // Must be created before updateSeparatorLists, which reads separators from it.
        preferenceHelper = new AppSettings(getContext());

        ListPreference decimalList = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference thousandList = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        updateSeparatorLists();

        PreferenceBinder.bindSummary(decimalList);
        PreferenceBinder.bindSummary(thousandList);

        PreferenceBinder.bindSummary(findPreference(getString(R.string.key_precision_fix_mode)));

        PreferenceBinder.bindSummary(findPreference(getString(R.string.key_precision_science_mode)));

        PreferenceBinder.bindSummary(findPreference(getString(R.string.key_precision_eng_mode)));


        // Registered after the first update, so any value remapping during creation does not
        // trigger this listener.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);

        findPreference(getString(R.string.pref_key_select_decimal_format_mode)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // A fixed sample number with many fraction digits, passed to CacheHolder for
                // display when the item is clicked.
                NumberToken token = new NumberToken(1231.1234567891124);
                CacheHolder.newInstance(token).show(getActivity(), (View) null);
                return false;
            }
        });

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three separator keys trigger an update; changes to other keys are ignored.
        if (key.equals(getString(R.string.key_pref_decimal_separator)) ||
                key.equals(getString(R.string.key_pref_thousand_separator)) ||
                key.equals(getString(R.string.key_pref_thousandth_separator))) {
            updateSeparatorLists();
        }
    }

}
