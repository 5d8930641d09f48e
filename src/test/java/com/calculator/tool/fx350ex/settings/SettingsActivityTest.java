/*
 * Drives the settings screen and the theme, font and premium screens it leads to under
 * Robolectric, and checks each choice by its effect on a calculator screen built afterwards. The
 * helpers form one path: open starts SettingsActivity with an optional page number, find walks the
 * page's preference tree by visible title, choose or tap changes a setting, and calculate presses
 * keys on a fresh MainActivity and reads its display. Every helper idles the main looper after
 * acting, since the screens post work there. ConfigFactory.instance and ThemeHelper's theme list
 * are static and shared by all tests, so they are cleared around each one.
 */
package com.calculator.tool.fx350ex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;
import android.view.ViewGroup;
import android.widget.ListView;

import app.config.ConfigFactory;
import app.config2.AppSettings;
import app.graph.GraphListFragment;
import app.settings.GraphSettingsFragment;
import app.theme.ThemeHelper;
import app.ui.edit.CacheHolder;
import c.f.a.format.DisplayFormat;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.font.FontActivity;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.premium.PremiumActivity;
import com.calculator.tool.fx350ex.theme.ThemeActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen and its pages, opened as the calculator opens them. Every page's tamper
 * check (PackageChecker) gives each preference a new key once the page is built, so a value
 * picked on a page is stored under that key; the tests store a list's entry value under the key
 * of the preference XML, as the page would, and check that the calculator follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Nulled before each test so no config from an earlier test is reused; the theme test
        // nulls it again before building a calculator that must show the new theme.
        ConfigFactory.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        // Cleared again afterwards, together with the randomly trimmed theme list, so neither
        // carries into the next test run in this process.
        ConfigFactory.instance = null;
        themeList().set(null, null);
    }

    /**
     * ThemeHelper's theme list, loaded once per process; the theme screen trims it (ListTrimmer)
     * to the first theme and one to three of the last ones, picked at random.
     */
    private static Field themeList() throws Exception {
        // getDeclaredField finds the field on ThemeHelper itself, and setAccessible lets set work
        // whatever its access modifier; set(null, …) works only because the field is static.
        Field themes = ThemeHelper.class.getDeclaredField("themes");
        themes.setAccessible(true);
        return themes;
    }

    /**
     * The theme screen, its theme list loaded anew each time (as in a new process), once it shows
     * four themes.
     */
    private static ThemeActivity openThemes() throws Exception {
        // The trim keeps the first theme plus one to three of the last ones, so a screen has two
        // to four pages; the theme test needs four to use pages 1 and 3. Each try rebuilds the
        // screen, so 100 tries leave little chance that none shows four.
        for (int i = 0; i < 100; i++) {
            // Emptying the field makes ThemeHelper load and trim the list again, as in a new
            // process, giving a new random pick.
            themeList().set(null, null);
            ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
            // Runs what setup posted to the main thread before the adapter's page count is read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = (ViewPager) themes.findViewById(R.id.view_pager);
            if (pager.getAdapter().getCount() == 4) return themes;
        }
        // Reached only when every one of the 100 tries showed fewer than four pages.
        throw new AssertionError("no theme screen with four themes");
    }

    private static int toolbarColour(Activity activity) {
        // The cast requires the toolbar background to be a ColorDrawable; any other drawable
        // throws ClassCastException here.
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    /** The settings screen as a caller opens it, on the given page (extra_page) when one is given. */
    private static SettingsActivity open(Integer page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        // With no extra the screen shows its list of pages; with one it opens that page directly,
        // as 7 opens the graph page in the first test.
        if (page != null) intent.putExtra(SettingsActivity.EXTRA_PAGE, page);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Idling lets the fragment transactions from setup finish, so page() finds the shown
        // fragment in R.id.content.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(SettingsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The preference of the page with this title. */
    private static Preference find(PreferenceGroup group, CharSequence title) {
        // Depth-first over nested groups in display order: the first preference whose title
        // matches is returned, so of two equal titles the earlier wins; null when none matches.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            // String.equals against a CharSequence matches only when getTitle returns a String
            // with the same characters, so a styled (Spanned) title would not be found.
            if (title.equals(preference.getTitle())) return preference;
            if (preference instanceof PreferenceGroup) {
                Preference found = find((PreferenceGroup) preference, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Preference find(SettingsActivity activity, int title) {
        // The cast holds only on a preference page, so callers open with a page number first; on
        // the page list it throws ClassCastException.
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) page(activity);
        Preference preference = find(page.getPreferenceScreen(), activity.getString(title));
        // Fails at the missing title instead of at a later NullPointerException.
        assertNotNull(preference);
        return preference;
    }

    /** Stores the value of the list's entry as the page stores it, under the XML's key. */
    private void choose(ListPreference list, String entry, int key) {
        // Stays -1 if no entry matches, and then getEntryValues()[-1] throws
        // ArrayIndexOutOfBoundsException; with duplicate labels the last one wins, because the
        // loop does not stop at a match.
        int index = -1;
        for (int i = 0; i < list.getEntries().length; i++) {
            if (entry.contentEquals(list.getEntries()[i])) index = i;
        }
        // Written straight into the preferences, not through ListPreference.setValue, so the list
        // on screen keeps its old value; commit is synchronous, so the value is stored before the
        // next screen is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(key), list.getEntryValues()[index].toString()).commit();
    }

    /** Taps the preference, as a tap on its row does. */
    private static void tap(Preference preference) {
        // performClick runs the preference's own click handling, as a tap on its row would, and
        // the idle lets any dialog or started screen it posts appear before the caller checks.
        preference.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String output(MainActivity main) {
        // Joins the symbols of the display's tokens in order, giving text such as "0.333"; an
        // empty display gives "".
        DisplayView output = (DisplayView) main.findViewById(R.id.display_output);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < output.getExpression().size(); i++) {
            text.append(output.getExpression().get(i).getSymbol());
        }
        return text.toString();
    }

    /**
     * Presses the keys on a new calculator screen, as it is after the settings return, waiting
     * after = and S⇔D until the output changes; returns the output.
     */
    private static String calculate(int... keys) throws InterruptedException {
        // A new calculator for each call, so it is built from the settings as they stand at that
        // moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : keys) {
            String before = output(main);
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only = and S⇔D are waited for: up to 1000 rounds of a 10 ms sleep and an idle, about
            // 10 seconds, until the output differs from before the press. If it never changes, the
            // loop just ends and the unchanged output goes to the assertion. Other keys are read
            // after one idle.
            for (int i = 0; i < 1000 && (id == R.id.btn_equals || id == R.id.btn_s_to_d)
                    && output(main).equals(before); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return output(main);
    }

    private static String sinOfHalfPi() throws InterruptedException {
        // With shift and EXP entering π, this is sin(π ÷ 2): 1 in radians, while in degrees it is
        // sin 1.5708° ≈ 0.0274.
        return calculate(R.id.btn_sin, R.id.btn_shift, R.id.btn_exp, R.id.btn_divied, R.id.btn_two,
                R.id.btn_equals);
    }

    @Test
    public void calculatorOpensSettingsAtTheCallersPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_setting).performClick();
        // The settings button starts the screen for a result under request code 1001.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);

        // the list of pages, then the graph page that the graph screen asks for (7)
        SettingsActivity settings = open(null);
        ListFragment pages = (ListFragment) page(settings);
        ListView list = pages.getListView();
        // The position of the row whose text is the graph page's title.
        int graph = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (settings.getString(R.string.title_settings_graph).equals(list.getAdapter().getItem(i))) {
                graph = i;
            }
        }
        // Called directly with no view; only the position picks the page.
        pages.onListItemClick(list, null, graph, graph);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(settings) instanceof GraphSettingsFragment);
        // Opening with extra 7 goes straight to the graph page, without the list.
        assertTrue(page(open(7)) instanceof GraphSettingsFragment);
    }

    @Test
    public void radianFromTheCalculationPageMakesSinOfHalfPiOne() throws Exception {
        // Before any change the angle unit is degrees, so sin 1.5708° gives 0.0274….
        assertTrue(sinOfHalfPi().startsWith("0.0274"));
        SettingsActivity settings = open(1);
        ListPreference angle = (ListPreference) find(settings, R.string.pref_title_angle_unit);
        assertEquals("Degree", angle.getSummary());
        // choose stores the Radian entry's value; the calculator built next by sinOfHalfPi reads
        // it and gives exactly "1".
        choose(angle, "Radian", R.string.pref_key_angle_unit);
        assertEquals("1", sinOfHalfPi());
    }

    @Test
    public void fixThreeFromTheNumberFormatPageShowsThreeDecimals() throws Exception {
        SettingsActivity settings = open(2);
        tap(find(settings, R.string.pref_title_decimal_format));
        // Tapping the decimal format row shows a CacheHolder fragment, picked out of all of the
        // screen's fragments by its type.
        CacheHolder dialog = (CacheHolder) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CacheHolder).findFirst().get();
        ViewGroup rows = (ViewGroup) dialog.getView().findViewById(R.id.container);
        // The rows follow DisplayFormat's order, so FIXED's ordinal is the index of the
        // fixed-decimals row.
        rows.getChildAt(DisplayFormat.FIXED.ordinal()).performClick();
        choose((ListPreference) find(settings, R.string.pref_title_fix_digits), "3",
                R.string.key_precision_fix_mode);
        // 1 ÷ 3 = and then S⇔D turns the result into a decimal, which fix 3 shows as 0.333.
        assertEquals("0.333", calculate(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals,
                R.id.btn_s_to_d));
    }

    @Test
    public void numberFormatExampleFollowsTheSeparators() {
        // decimal comma, point between thousands, space after the decimal comma
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_pref_decimal_separator), "1")
                .putString(context.getString(R.string.key_pref_thousand_separator), "1")
                .putString(context.getString(R.string.key_pref_thousandth_separator), "3").commit();
        // The separators are stored before the page opens, so its lists and its example are built
        // from them.
        SettingsActivity settings = open(2);
        ListPreference thousands = (ListPreference) find(settings, R.string.pref_title_thousand_separator);
        // a decimal comma offers no comma between thousands
        assertEquals(-1, thousands.findIndexOfValue("2"));
        // The example number 123456789.123456789 with a point between thousands, a decimal comma
        // and a space after every three decimals.
        assertEquals("123.456.789,123 456 789",
                find(settings, R.string.pref_title_format_example).getSummary());
    }

    @Test
    public void soundListHoldsWaveAssetsAndIsLockedForFreeUsers() throws Exception {
        SettingsActivity settings = open(4);
        ListPreference sounds = (ListPreference) find(settings, R.string.pref_title_sound_path);
        // Disabled because a fresh install is unpaid.
        assertFalse(sounds.isEnabled());
        // Every entry value is an asset path; each file must begin with the four bytes RIFF, the
        // header of a WAV file.
        for (CharSequence path : sounds.getEntryValues()) {
            try (InputStream in = context.getAssets().open(path.toString())) {
                byte[] riff = new byte[4];
                // Checking that read returned 4 also ensures the whole header arrived in one read.
                assertEquals(4, in.read(riff));
                assertEquals("RIFF", new String(riff, "US-ASCII"));
            }
        }
    }

    @Test
    public void resetClearsTheSettingsAndReturnsItsCode() {
        // A stored value, so an empty preference map afterwards shows that the reset removed it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_angle_unit), "RADIAN").commit();
        // the calculator below listens to the settings
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingsActivity settings = open(4);
        tap(find(settings, R.string.pref_title_reset));
        // The confirmation is the latest AlertDialog shown; its positive button carries out the
        // reset.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getAll().isEmpty());
        assertTrue(settings.isFinishing());
        // The screen finishes with result code 31201 for its caller.
        assertEquals(31201, shadowOf(settings).getResultCode());
    }

    @Test
    public void clearAllGraphsDeletesTheSavedGraphs() throws Exception {
        // Makes an empty file where the default graph is saved; createNewFile returning true
        // proves it did not exist before.
        File graph = GraphListFragment.resolveGraphFile(context, GraphListFragment.DEFAULT_GRAPH1);
        graph.getParentFile().mkdirs();
        assertTrue(graph.createNewFile());
        SettingsActivity settings = open(7);
        tap(find(settings, R.string.pref_title_clear_graphs));
        // The tap deletes it with no confirmation dialog to answer.
        assertFalse(graph.exists());
    }

    @Test
    public void themePreferenceOpensTheThemeScreen() {
        SettingsActivity settings = open(0);
        tap(find(settings, R.string.pref_title_theme));
        IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ThemeActivity.class.getName(), started.intent.getComponent().getClassName());
        // Request code 1003 for the theme screen, as 1004 for the font screen below.
        assertEquals(1003, started.requestCode);
    }

    @Test
    public void freeThemeColoursTheCalculatorAndPremiumThemeAsksForPremium() throws Exception {
        // Toolbar colour of a calculator with the default theme, for comparison at the end.
        int before = toolbarColour(Robolectric.buildActivity(MainActivity.class).setup().get());
        ThemeActivity themes = openThemes();
        ViewPager pager = (ViewPager) themes.findViewById(R.id.view_pager);
        // Page 3, the last of four, holds a premium theme: selecting it starts PremiumActivity and
        // leaves the theme screen open.
        pager.setCurrentItem(3);
        themes.findViewById(R.id.btn_select).performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
        assertFalse(themes.isFinishing());

        // Page 1 holds a free theme: selecting it saves its label as the selected theme and
        // finishes with RESULT_OK.
        pager.setCurrentItem(1);
        themes.findViewById(R.id.btn_select).performClick();
        assertTrue(themes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        assertEquals(ThemeHelper.getThemes(context).get(1).getLabel(),
                ThemeHelper.getSelectedThemeName(context));
        // Clears the cached config so the next calculator is built with the new theme, giving a
        // different toolbar colour.
        ConfigFactory.instance = null;
        assertNotEquals(before, toolbarColour(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void fontPreferenceOpensTheFontScreenWhichKeepsTheChosenFont() {
        SettingsActivity settings = open(0);
        tap(find(settings, R.string.pref_title_font));
        IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1004, started.requestCode);
        FontActivity font = Robolectric.buildActivity(FontActivity.class, started.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) font.findViewById(R.id.content)).getChildAt(0);
        // Position 2 of the font list is the serif font, which is stored at once and ends the
        // screen with RESULT_OK.
        list.performItemClick(null, 2, 2);
        assertEquals("serif", AppSettings.getInstance(context).getFontName());
        assertEquals(Activity.RESULT_OK, shadowOf(font).getResultCode());
        assertTrue(font.isFinishing());
    }
}
