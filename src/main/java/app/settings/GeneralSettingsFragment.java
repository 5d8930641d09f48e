/*
 * Display settings screen. createPreferences builds the AppSettings helper, writes XML defaults
 * for keys that are not yet set, loads preferences_display and then calls setupPreferences to
 * attach click handlers and summaries. The theme and font items start their pickers through the
 * host activity with request codes 1003 and 1004, so the results arrive at the activity, not at
 * this fragment. The remove-ads item is hidden for premium users, and the navigation bar option is
 * hidden below API 19.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.widget.Toast;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.font.FontActivity;
import com.calculator.tool.fx350ex.theme.ThemeActivity;
import com.soltavik.common.preference.PreferenceBinder;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.utils.ToastUtil;

import app.config2.AppSettings;
import app.theme.ThemeHelper;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;

public class GeneralSettingsFragment extends BasePreferenceFragment {

    public ByteArrayInputStream byteStream;

    private Appendable appendable;

    public static GeneralSettingsFragment newInstance() {
        Bundle args = new Bundle();
        GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every lookup is null-checked except screen orientation, so items missing from the XML are
     * skipped rather than causing a crash.
     */
    private void setupPreferences() {
        Preference helpTranslate = findPreference(getString(R.string.key_help_translate));
        if (helpTranslate != null) {
            helpTranslate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openTranslationPage();

                    // Returning false means the click is not marked as consumed, so the
                    // preference's default click handling still runs.
                    return false;
                }
            });
        }

        Preference changeTheme = findPreference(getString(R.string.key_pref_change_theme));
        if (changeTheme != null) {
            changeTheme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, ThemeActivity.class);
                    // Started from the activity, not the fragment, so onActivityResult with
                    // request code 1003 is delivered to the activity.
                    activity.startActivityForResult(intent, 1003);
                    return false;
                }
            });

            String themeName = ThemeHelper.getSelectedThemeName(getContext());
            // The summary shows the current theme's name, read once when the screen is built.
            changeTheme.setSummary(themeName);
        }

        Preference changeFont = findPreference(getString(R.string.key_pref_change_font));
        if (changeFont != null) {
            changeFont.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, FontActivity.class);
                    activity.startActivityForResult(intent, 1004);
                    return false;
                }
            });

            // Relies on preferenceHelper, which createPreferences assigns before calling this
            // method.
            changeFont.setSummary(preferenceHelper.getFontName());
        }

        PreferenceBinder.bindSummary(findPreference(getString(R.string.pref_key_screen_orientation)));

        Preference removeAd = findPreference(getString(R.string.key_pref_show_ads));
        if (removeAd != null) {
            // Visibility is set explicitly in both branches, so the item's state always matches
            // the current premium status.
            if (AdGate.isPremiumUser(getContext())) {
                removeAd.setVisible(false);
            } else {
                removeAd.setVisible(true);
            }
        }

        // API levels below 19 hide the navigation bar option entirely.
        if (Build.VERSION.SDK_INT < 19) {
            Preference showNavBar = findPreference(getString(R.string.pref_key_show_navigation_bar));
            if (showNavBar != null) {
                showNavBar.setVisible(false);
            }
        }
    }

    private AppSettings preferenceHelper;

    private void openTranslationPage() {
        try {
            // Opens the translation project page in whatever app handles ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://translate.example/collaboration/project/000000")));
        } catch (Exception e) {
            // Any failure, such as no app able to open the link, is shown as a long toast with the
            // exception's message.
            ToastUtil.showToast(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    public CharConversionException charError;

    @Override
    protected void createPreferences() {
        // Created first because setupPreferences reads the font name from it.
        preferenceHelper = new AppSettings(getContext());
        // The false argument applies defaults only if they have not been applied before, so values
        // the user already chose are left as they are.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);

        PreferenceBinder.bindSummary(findPreference(getString(R.string.key_pref_language)));
        setupPreferences();
    }

    private IllegalThreadStateException illegalThreadError;

    public Runnable getBufferError() {
        return null;
    }

}
