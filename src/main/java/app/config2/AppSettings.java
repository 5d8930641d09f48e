/*
 * Reads and writes the app's settings in the default shared preferences, with no cached state, so
 * any number of instances agree. Each static factory only builds a new instance. Setters use
 * apply(), so the new value is visible to reads at once while the disk write finishes later.
 * Through FormatOptions and Settings, the same object serves the evaluation, the number formatter
 * and the graph view. List values are parsed on each read, so stored text that is not a valid
 * constant name or number makes the getter throw.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.calculator.tool.fx350ex.R;

import app.graph.compat.XmlDefault;
import app.graph.compat.XmlNode;
import app.math.rules.number.NumberBase;
import c.f.a.format.DisplayFormat;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.OutputFormat;

/**
 * The app's settings, read from the default shared preferences that the settings screens write.
 * Every getter reads the stored value when it is called, so a changed setting applies at once.
 *
 * <p>Values of list preferences are stored as strings: enum settings hold the constant's name
 * (angle unit, bit width, complex output, fraction, decimal format), digit counts and the
 * vibration time hold the number. The separators hold "0" (none), "1" ('.'), "2" (','),
 * "3" (' ') or "4" ('\''); the decimal separator holds "0" for '.' and "1" for ','.
 */
public class AppSettings implements FormatOptions, Settings {
    /**
     * Keys of values that no settings screen names: the display text size (zoom buttons), the
     * display options, the editor options and the graph view options.
     */
    static final String KEY_TEXT_SIZE = "key_text_size";
    static final String KEY_SHOW_SHORTCUT = "key_show_shortcut";
    static final String KEY_CLEAR_DISPLAY_ON_START = "key_clear_display_on_start";
    static final String KEY_MULTI_DISPLAY = "key_multi_display";
    static final String KEY_EXTRA_KEYS = "pref_show_extra_keys";
    static final String KEY_EVAL_OPTION = "pref_eval_option";
    static final String KEY_GRAPH_SHOW_AXES = "pref_graph_show_axes";
    static final String KEY_GRAPH_SHOW_GRID = "pref_graph_show_grid";
    static final String KEY_GRAPH_SHOW_LABELS = "pref_graph_show_labels";
    static final String KEY_GRAPH_PARAM_MIN = "pref_graph_param_min";
    static final String KEY_GRAPH_PARAM_MAX = "pref_graph_param_max";
    static final String KEY_GRAPH_POLAR_MIN = "pref_graph_polar_min";
    static final String KEY_GRAPH_POLAR_MAX = "pref_graph_polar_max";

    /**
     * Stored as an int, unlike the list settings, which are text.
     */
    private static final int DEFAULT_TEXT_SIZE = 20;
    /**
     * Kept as text because the digit counts are stored as text and parsed with Integer.parseInt.
     */
    private static final String DEFAULT_DIGITS = "10";
    private static final String DEFAULT_SOUND = "sounds/click.wav";

    private final Context context;
    private final SharedPreferences preferences;
    public AppSettings(Context context) {
        this.context = context;
        // The default preferences file of the context's package, the one the settings screens
        // write.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    public static AppSettings fromContext(Context context) {
        return new AppSettings(context);
    }

    public static AppSettings load(Context context) {
        return new AppSettings(context);
    }

    public static AppSettings getFormatOptions(Context context) {
        return new AppSettings(context);
    }

    /**
     * Removes every stored setting, so each reads its default again. With commitNow the removal
     * is written before this returns.
     */
    public static void reset(Context context, boolean commitNow) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A single editor collects every removal, so they are applied together.
        SharedPreferences.Editor editor = preferences.edit();
        // Removed key by key: the change listeners (the calculator's keyboard) are told each key,
        // where clear() would tell them a null key.
        for (String key : preferences.getAll().keySet()) {
            editor.remove(key);
        }
        if (commitNow) {
            editor.commit();
        } else {
            // apply() drops the values from memory at once and writes the file in the background.
            editor.apply();
        }
    }

    // ---- plain access

    public SharedPreferences.Editor getEditor() {
        // Changes made through this editor take effect only after the caller commits or applies
        // them.
        return preferences.edit();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getString(int keyRes, String defaultValue) {
        // The resource id is first resolved to the key text through the context.
        return getString(context.getString(keyRes), defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the value as text, read back with getString.
     */
    public void put(String key, Object value) {
        // String.valueOf turns null into the text "null" and an enum into its toString(). Reading
        // such a key with getBoolean would fail, because the stored value is a string.
        preferences.edit().putString(key, String.valueOf(value)).apply();
    }

    // ---- calculation

    @Override
    public AngleUnit getAngleUnit() {
        // Defaults to DEGREE, which replaces the RADIAN default of FormatOptions. A stored name
        // that is not an AngleUnit constant throws IllegalArgumentException.
        return AngleUnit.valueOf(getString(R.string.pref_key_angle_unit, AngleUnit.DEGREE.name()));
    }

    public AngleUnit getAngleMode() {
        return getAngleUnit();
    }

    @Override
    public boolean isSymbolic() {
        // Any stored mode other than SYMBOLIC, such as DECIMAL, gives false.
        return DecimalMode.valueOf(getString(R.string.key_fraction, DecimalMode.SYMBOLIC.name()))
                == DecimalMode.SYMBOLIC;
    }

    public boolean isSymbolicMode() {
        return isSymbolic();
    }

    @Override
    public OutputFormat getOutputFormat() {
        return OutputFormat.valueOf(getString(R.string.key_def_output_complex, OutputFormat.NORMAL.name()));
    }

    public NumberBase.BitWidth getBitWidth() {
        return NumberBase.BitWidth.valueOf(getString(R.string.pref_key_bit_size, NumberBase.BitWidth.BIT_32.name()));
    }

    @Override
    public NumberBase.BitWidth getBitMode() {
        // Replaces the null default of FormatOptions with the stored word size, BIT_32 until one
        // is set.
        return getBitWidth();
    }

    /**
     * The BASE-N word size, as the settings screen stores it.
     */
    @Override
    public void setBitSize(NumberBase.BitWidth bitSize) {
        // Stored by constant name, so getBitWidth's valueOf reads it back.
        put(context.getString(R.string.pref_key_bit_size), bitSize.name());
    }

    public String getPercentType() {
        // Returned as raw text, "0" until set.
        return getString(R.string.pref_key_percent_calculate_type, "0");
    }

    /**
     * S<=>D of the equation modes and the table flips the fraction setting of the whole app.
     */
    @Override
    public boolean isFractionMode() {
        // Reads the same key as isSymbolic, so toggling fraction mode also switches every
        // evaluation between exact and decimal results.
        return isSymbolic();
    }

    @Override
    public void setFractionMode(boolean fractionMode) {
        // The enum goes through put as text and is read back by isSymbolic.
        put(context.getString(R.string.key_fraction), fractionMode ? DecimalMode.SYMBOLIC : DecimalMode.DECIMAL);
    }

    // ---- number format

    @Override
    public DisplayFormat getDisplayFormat() {
        return DisplayFormat.valueOf(getString(R.string.pref_key_select_decimal_format_mode, DisplayFormat.NORMAL.name()));
    }

    @Override
    public int getFixedDigits() {
        // A stored value that is not a whole number throws NumberFormatException. The same holds
        // for the SCI and ENG counts.
        return Integer.parseInt(getString(R.string.key_precision_fix_mode, DEFAULT_DIGITS));
    }

    @Override
    public int getScientificDigits() {
        return Integer.parseInt(getString(R.string.key_precision_science_mode, DEFAULT_DIGITS));
    }

    @Override
    public int getEngineeringDigits() {
        return Integer.parseInt(getString(R.string.key_precision_eng_mode, DEFAULT_DIGITS));
    }

    public boolean useDotDecimalSeparator() {
        // Any stored value other than "0" means the comma.
        return "0".equals(getString(R.string.key_pref_decimal_separator, "0"));
    }

    @Override
    public char getGroupingSeparator() {
        // Returns the decimal point: '.' for "0" and ',' for anything else.
        return useDotDecimalSeparator() ? '.' : ',';
    }

    @Override
    public Character getDecimalSeparator() {
        // Reads the thousand separator key. For example, "2" gives ',' and "0" gives null, meaning
        // no grouping.
        return separator(getString(R.string.key_pref_thousand_separator, "0"));
    }

    @Override
    public Character getThousandthSeparator() {
        return separator(getString(R.string.key_pref_thousandth_separator, "0"));
    }

    /**
     * "0" and any unknown value both give null, meaning no separator.
     */
    private static Character separator(String value) {
        switch (value) {
            case "1":
                return '.';
            case "2":
                return ',';
            case "3":
                return ' ';
            case "4":
                return '\'';
            default:
                return null;
        }
    }

    // ---- display

    public int getTextSize() {
        // Changed by setTextSize, with 20 until then.
        return preferences.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        preferences.edit().putInt(KEY_TEXT_SIZE, textSize).apply();
    }

    public int getDisplayTextSize() {
        return getTextSize();
    }

    public boolean isShortcutVisible() {
        return getBoolean(KEY_SHOW_SHORTCUT, true);
    }

    public boolean isClearDisplayOnStart() {
        return getBoolean(KEY_CLEAR_DISPLAY_ON_START, false);
    }

    public boolean isRestoreDisabled() {
        // Same flag as isClearDisplayOnStart.
        return isClearDisplayOnStart();
    }

    public boolean isMultiDisplayEnabled() {
        return getBoolean(KEY_MULTI_DISPLAY, false);
    }

    public String getFontName() {
        return getString(R.string.key_pref_change_font, "");
    }

    /**
     * The font chosen in the font screen: the font name is a system font family; none (null)
     * until one is chosen.
     */
    @Override
    public Typeface getTypeface() {
        String name = getFontName();
        return name.isEmpty() ? null : Typeface.create(name, Typeface.NORMAL);
    }

    // ---- keyboard

    public String getKeyboardType(String key, String defaultValue) {
        // The caller supplies both the key and the fallback.
        return getString(key, defaultValue);
    }

    public String getDivisionSign() {
        return getString(R.string.pref_key_division_sign, "\u00f7");
    }

    public boolean isPageScrollEnabled() {
        // The key text is resolved from resources on every call. Page scrolling is on by default
        // and keyboard scrolling off.
        return getBoolean(context.getString(R.string.key_page_scroll), true);
    }

    public boolean isKeyboardScrollEnabled() {
        return getBoolean(context.getString(R.string.key_keyboard_scroll), false);
    }

    // ---- sound and vibration

    public boolean isSoundEnabled() {
        // Sound is off until the user turns it on.
        return getBoolean(context.getString(R.string.key_play_sound), false);
    }

    /**
     * Asset path of the key sound; the first sound of the settings' list until one is chosen.
     */
    public String getKeySoundPath() {
        return getString(R.string.key_sound_path, DEFAULT_SOUND);
    }

    public String getSoundFile() {
        return getKeySoundPath();
    }

    /**
     * Vibration time of a key press in milliseconds; 0 turns vibration off.
     */
    public int getVibrateDuration() {
        // Stored as text. For example, "30" gives 30 ms, and isVibrateEnabled then returns true.
        // Non-numeric text throws NumberFormatException.
        return Integer.parseInt(getString(R.string.key_vibrate_strength, "0"));
    }

    public boolean isVibrateEnabled() {
        return getVibrateDuration() > 0;
    }

    // ---- program editor

    public boolean isExtraKeysEnabled() {
        return getBoolean(KEY_EXTRA_KEYS, true);
    }

    public boolean isEvalOptionEnabled() {
        return getBoolean(KEY_EVAL_OPTION, true);
    }

    // ---- graph

    @Override
    public boolean useCartesianGrid() {
        // "0" selects the cartesian grid, and any other value selects the scaled one.
        return "0".equals(getString(R.string.pref_graph_coordinate, "0"));
    }

    @Override
    public boolean isShowAxes() {
        // Axes, grid and labels are all shown until turned off.
        return getBoolean(KEY_GRAPH_SHOW_AXES, true);
    }

    @Override
    public boolean isShowGrid() {
        return getBoolean(KEY_GRAPH_SHOW_GRID, true);
    }

    @Override
    public boolean isShowLabels() {
        return getBoolean(KEY_GRAPH_SHOW_LABELS, true);
    }

    @Override
    public double getParamMin() {
        // Parsed from text. The parameter range defaults to 0 through 2π, written as
        // String.valueOf(2 * Math.PI).
        return Double.parseDouble(getString(KEY_GRAPH_PARAM_MIN, "0"));
    }

    @Override
    public double getParamMax() {
        return Double.parseDouble(getString(KEY_GRAPH_PARAM_MAX, String.valueOf(2 * Math.PI)));
    }

    @Override
    public double getPolarMin() {
        // The polar range has the same 0 through 2π default as the parameter range.
        return Double.parseDouble(getString(KEY_GRAPH_POLAR_MIN, "0"));
    }

    @Override
    public double getPolarMax() {
        return Double.parseDouble(getString(KEY_GRAPH_POLAR_MAX, String.valueOf(2 * Math.PI)));
    }

    /**
     * No setting chooses the graph colours, so these are always the default ones.
     */
    @Override
    public XmlNode getTheme() {
        // A new XmlDefault is built on every call.
        return new XmlDefault();
    }
}
