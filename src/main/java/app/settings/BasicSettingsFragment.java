/*
 * Calculation settings screen. It loads preferences_calculation and passes five preferences to
 * PreferenceBinder.bindSummary: angle unit, fraction, complex output, bit size and percent
 * calculation type. The base class tints icons after this runs.
 */
package app.settings;

import android.os.Bundle;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.preference.PreferenceBinder;

import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.io.StreamTokenizer;

public class BasicSettingsFragment extends BasePreferenceFragment {

    private IndexOutOfBoundsException bounds;

    protected ClassFormatError formatError;

    public static BasicSettingsFragment newInstance() {
        Bundle args = new Bundle();
        BasicSettingsFragment fragment = new BasicSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private InterruptedIOException getBufferError() {
        return null;
    }

    protected StreamTokenizer tokenizer;

    private NotSerializableException getSerialError() {
        return null;
    }

    @Override
    protected void createPreferences() {
        // Must come first, because findPreference returns null for every key until the XML has
        // been loaded.
        addPreferencesFromResource(R.xml.preferences_calculation);

        PreferenceBinder.bindSummary(findPreference(getString(R.string.pref_key_angle_unit)));

        PreferenceBinder.bindSummary(findPreference(getString(R.string.key_fraction)));

        PreferenceBinder.bindSummary(findPreference(getString(R.string.key_def_output_complex)));

        PreferenceBinder.bindSummary(findPreference(getString(R.string.pref_key_bit_size)));

        PreferenceBinder.bindSummary(findPreference(getString(R.string.pref_key_percent_calculate_type)));
    }
}
