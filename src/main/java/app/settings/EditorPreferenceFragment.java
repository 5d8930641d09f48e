/*
 * Builds the editor settings screen. The factory creates the fragment with an empty argument
 * bundle, and createPreferences loads the editor preference XML, ties the font-size and tab-size
 * summaries to their stored values, and wires the theme entry to open the theme picker while
 * showing the current theme name.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.programming.EditorThemeActivity;
import com.jecelyin.editor.v2.EditorConfig;

import java.nio.DoubleBuffer;

/**
 * Editor Settings
 */
public class EditorPreferenceFragment extends BasePreferenceFragment {
    public IncompatibleClassChangeError changeError;

    public static EditorPreferenceFragment newInstance() {
        Bundle args = new Bundle();
        EditorPreferenceFragment fragment = new EditorPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private DoubleBuffer getBufferValue() {
        return null;
    }

    private Long getBufferError() {
        return null;
    }

    @Override
    protected void createPreferences() {
        addPreferencesFromResource(R.xml.preference_editor);

        com.soltavik.common.preference.PreferenceBinder.bindSummary(findPreference(getString(R.string.pref_font_size)));
        com.soltavik.common.preference.PreferenceBinder.bindSummary(findPreference(getString(R.string.pref_tab_size)));

        // This key is a literal rather than a string resource like the font and tab keys, so it
        // must match the key written in the XML.
        findPreference("change_theme").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                getActivity().startActivity(new Intent(getActivity(), EditorThemeActivity.class));
                // Returning true marks the click as handled.
                return true;
            }
        });
        // The summary is set only here, from the theme stored when the screen is built; nothing in
        // this method refreshes it after the theme changes.
        findPreference("change_theme").setSummary(EditorConfig.getInstance(getContext()).getTheme().getName());
    }
}
