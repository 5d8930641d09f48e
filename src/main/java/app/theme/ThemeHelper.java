package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.utils.StringCodec;
import com.soltavik.common.view.AttrUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.CharBuffer;
import java.util.ArrayList;

/**
 * Collection of helper method to change theme of the calculator app
 */
public class ThemeHelper {
    private static final String PREFS_NAME = "ThemeHelper";
    private static final String PREF_KEY = "";
    public static final int FREE_THEME_COUNT = 3;
    /**
     * List of available themes
     * This list must be initialized first
     */
    private static ArrayList<Theme> themes;
    protected BufferedOutputStream outputStream;
    protected Double doubleValue;
    private CharBuffer charBuffer;
    private ByteArrayOutputStream byteBuffer;

    /**
     * get style id of a theme by its label
     * Without premium, only the free themes are matched
     *
     * @param themeName: label of theme, ex: Black, White, etc.
     * @param context    - context to get resource
     * @return style id, or the style of the first theme if none matches
     */
    public static int getThemeIdByName(String themeName, Context context) {
        loadThemes(context);
        boolean isPremium = AdGate.isPremium(context);
        for (int i = 0; i < themes.size(); i++) {
            if (!isPremium && i >= FREE_THEME_COUNT) {
                break;
            }
            Theme appTheme = themes.get(i);
            if (themeName.equalsIgnoreCase(appTheme.getLabel())) {
                return appTheme.getStyleRes();
            }
        }
        return themes.get(0).getStyleRes();
    }

    public static LayoutInflater inflaterForTheme(Context context, int styleRes) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleRes);
        return LayoutInflater.from(contextThemeWrapper);
    }

    /**
     * Apply theme of context use stored theme name
     *
     * @param context - context
     */
    public static void applyTheme(Context context) {
        loadThemes(context);
        String themeName = getSelectedThemeName(context);
        int themeId = ThemeHelper.getThemeIdByName(themeName, context);
        context.setTheme(themeId);
    }

    /**
     * Save name of theme to preferences
     *
     * @param context:   context
     * @param themeName: name of the theme, for ex: Black, White
     */
    public static void saveThemeName(Context context, String themeName) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, 0);
        themeName = StringCodec.encode(themeName, "");

        preferences.edit().putString(PREF_KEY, themeName).apply();
    }

    /**
     * Check a theme belong to premium pack
     *
     * @param themeIndex the theme index on list
     * @return true if premium theme
     */
    public static boolean isPremiumTheme(int themeIndex) {
        return themeIndex >= FREE_THEME_COUNT;
    }

    /**
     * Get index of saved theme on the themes list
     *
     * @param c - the context
     * @return index of selected theme, 0 if not found
     */
    public static int getSelectedThemeIndex(Context c) {
        loadThemes(c);
        String currTheme = getSelectedThemeName(c);
        for (int i = 0; i < themes.size(); i++) {
            Theme theme = themes.get(i);
            if (theme.getLabel().equalsIgnoreCase(currTheme)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * return list of application themes
     *
     * @param context - the context
     * @return list of themes
     */
    public static ArrayList<Theme> getThemes(Context context) {
        loadThemes(context);
        return themes;
    }

    public static LayoutInflater createThemedInflater(Context context) {
        String themeName = ThemeHelper.getSelectedThemeName(context);
        int themeId = ThemeHelper.getThemeIdByName(themeName, context);
        return ThemeHelper.inflaterForTheme(context, themeId);
    }

    public static String getSelectedThemeName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);

        String stored = sharedPreferences.getString(PREF_KEY, "");
        return StringCodec.decode(stored, "");
    }

    public static boolean isLightTheme(Context context) {
        return AttrUtils.getBoolean(context, R.attr.isLightTheme, false);
    }

    private static int getDefaultThemeId(Context context) {
        TypedArray defArr = context.getResources().obtainTypedArray(R.array.default_theme);
        int defaultThemeId = defArr.getResourceId(0, R.style.ThemeShadesOfGrey);
        defArr.recycle();
        return defaultThemeId;
    }

    private static void loadThemes(Context context) {
        if (themes == null) {
            themes = new ArrayList<>();

            AppTheme[] allAppThemes = AppTheme.values();
            boolean isAppDefaultTheme = false;

            int defaultThemeId = getDefaultThemeId(context);
            for (AppTheme appTheme : allAppThemes) {
                if (appTheme.getStyleRes() == defaultThemeId) {
                    isAppDefaultTheme = true;
                    themes.add(0, appTheme);
                } else {
                    themes.add(appTheme);
                }
            }

            if (!isAppDefaultTheme) {
                //if default theme is not on list, add it to list
                themes.add(0, new Theme() {
                    @Override
                    public String getLabel() {
                        return "Default";
                    }

                    @Override
                    public int getStyleRes() {
                        return defaultThemeId;
                    }
                });
            }
        }
    }

}
