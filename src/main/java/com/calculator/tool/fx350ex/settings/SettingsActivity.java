/*
 * Builds the settings screen in one content container. On a first start it places either the page
 * list or, when the intent names a page, that page directly; on re-creation the fragment manager
 * restores what was shown. createPage maps a page number to its fragment and serves both the
 * intent path and PageListFragment taps, whose row position is the index into TITLES. Pages opened
 * from the list go on the back stack. A page opened from the intent does not, so back leaves the
 * screen.
 */
package com.calculator.tool.fx350ex.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

import app.settings.AboutFragment;
import app.settings.BasicSettingsFragment;
import app.settings.EditorPreferenceFragment;
import app.settings.GeneralSettingsFragment;
import app.settings.GraphSettingsFragment;
import app.settings.KeyboardSettingsFragment;
import app.settings.NumberFormatFragment;
import app.settings.SoundPreferenceFragment;
import app.settings.UnitPreferenceFragment;

/**
 * The settings screen: the list of settings pages, each opening over it (back returns to the
 * list). Callers may name a page to open at once in the extra "extra_page" (6 program editor,
 * 7 graph). The theme (1003) and font (1004) screens started from the display page return here;
 * a change shows at once. The calculator applies the settings when this screen returns
 * (request 1001).
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Read with a default of -1, which means no page, and then the list is shown.
     */
    public static final String EXTRA_PAGE = "extra_page";
    /**
     * The titles of the list's pages, by page number.
     */
    private static final int[] TITLES = {R.string.title_settings_display,
            R.string.title_settings_calculation, R.string.title_settings_format,
            R.string.title_settings_keyboard, R.string.title_settings_sound,
            R.string.title_settings_unit, R.string.title_settings_editor, R.string.title_settings_graph,
            R.string.title_settings_about};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, so whatever it sets on the activity is in place before the
        // layout below is inflated.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        setTitle(R.string.title_activity_settings);
        // Only on a fresh start; after a restore the fragment manager already holds the shown
        // page, and replacing it would lose that page and its back stack.
        if (savedInstanceState == null) {
            // Example: an extra of 7 opens GraphSettingsFragment; no extra gives -1 and the page
            // list.
            int page = getIntent().getIntExtra(EXTRA_PAGE, -1);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, page < 0 ? new PageListFragment() : createPage(page))
                    .commit();
        }
        onContentCreated();
    }

    /**
     * Page n is the fragment for TITLES[n]. Any number outside 0 to 7 takes the default branch,
     * including 8, the about title on the last list row.
     */
    private static Fragment createPage(int page) {
        switch (page) {
            case 0:
                return GeneralSettingsFragment.newInstance();
            case 1:
                return BasicSettingsFragment.newInstance();
            case 2:
                return NumberFormatFragment.newInstance();
            case 3:
                return KeyboardSettingsFragment.newInstance();
            case 4:
                return SoundPreferenceFragment.newInstance();
            case 5:
                return UnitPreferenceFragment.newInstance();
            case 6:
                return EditorPreferenceFragment.newInstance();
            case 7:
                return GraphSettingsFragment.newInstance();
            default:
                return AboutFragment.createLinkageError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the screen as it is.
        if ((requestCode == 1003 || requestCode == 1004) && resultCode == RESULT_OK) {
            // The new theme or font name: the pages are made again with it.
            recreate();
        }
    }

    /**
     * The titles of the pages; a tap opens that page.
     */
    public static class PageListFragment extends ListFragment {
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // The titles are resolved here because getString needs the fragment attached; they
            // stay in TITLES order, so a row's position equals its page number.
            super.onActivityCreated(savedInstanceState);
            String[] titles = new String[TITLES.length];
            for (int i = 0; i < titles.length; i++) titles[i] = getString(TITLES[i]);
            setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        }

        @Override
        public void onListItemClick(ListView list, View view, int position, long id) {
            // addToBackStack makes back pop the page and show the list again.
            getFragmentManager().beginTransaction()
                    .replace(R.id.content, createPage(position))
                    .addToBackStack(null)
                    .commit();
        }
    }
}
