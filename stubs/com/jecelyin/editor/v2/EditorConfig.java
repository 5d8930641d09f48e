// Stand-in for com.jecelyin.editor.v2.EditorConfig, the settings of 920 Text Editor (not on Maven
// Central), with the one setting the code uses: the editor theme. It is kept in the app's default
// preferences by the theme's file name under assets/themes/vscode/.
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltavik.ide.editor.theme.model.ExternalTheme;
import com.soltavik.ide.editor.themes.ThemeLoader;

public class EditorConfig {
    private static final String KEY_THEME = "pref_editor_theme";
    private static final String DEFAULT_THEME = "light.json";
    private final Context context;
    private final SharedPreferences preferences;

    private EditorConfig(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static EditorConfig getInstance(Context context) {
        return new EditorConfig(context);
    }

    /** The chosen theme, or the light one before any is chosen. */
    public ExternalTheme getTheme() {
        try {
            return ThemeLoader.load(context, preferences.getString(KEY_THEME, DEFAULT_THEME));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void setTheme(ExternalTheme theme) {
        preferences.edit().putString(KEY_THEME, theme.getFileName()).apply();
    }
}
