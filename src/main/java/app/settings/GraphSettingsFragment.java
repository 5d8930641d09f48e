/*
 * Graph settings screen. It loads preferences_graph, passes the coordinate preference to
 * PreferenceBinder.bindSummary, and gives the clear-all item a click handler. That handler calls
 * GraphListFragment.deleteAllGraphs and confirms with a short toast.
 */
package app.settings;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.widget.Toast;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.preference.PreferenceBinder;
import com.soltavik.common.utils.ToastUtil;

import java.io.FilterInputStream;
import java.io.RandomAccessFile;

import app.graph.GraphListFragment;

public class GraphSettingsFragment extends BasePreferenceFragment {

    public static GraphSettingsFragment newInstance() {
        Bundle args = new Bundle();
        GraphSettingsFragment fragment = new GraphSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FilterInputStream filterStream;

    @Override
    protected void createPreferences() {
        addPreferencesFromResource(R.xml.preferences_graph);
        PreferenceBinder.bindSummary(findPreference(getString(R.string.pref_graph_coordinate)));

        // Looked up by a literal key without a null check, so this key must exist in
        // preferences_graph.
        findPreference("pref_key_clear_all_graph_workspaces").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                GraphListFragment.deleteAllGraphs(getContext());
                ToastUtil.showToast(getContext(), R.string.cleared, Toast.LENGTH_SHORT);
                // Returning false leaves the click unconsumed, so the preference's default
                // handling still runs after the graphs are cleared.
                return false;
            }
        });

    }

    protected RandomAccessFile getBufferError() {
        return null;
    }
}
