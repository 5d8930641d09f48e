/*
 * Static helpers over the app's default SharedPreferences and Android toasts, plus a formatter
 * that wraps a value in a category's brackets. Every read and write fetches
 * PreferenceManager.getDefaultSharedPreferences for the given context, so all keys live in one
 * shared preference file. Writes finish with apply, which updates the in-memory copy at once and
 * saves to disk asynchronously. The instance fields and instance methods play no part in the
 * static helpers.
 */
package app.converter.sorting.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import app.model.Category;

public final class PreferenceUtils {
    public Integer version;
    private ClassLoader cachedLoader;

    public InputStreamReader reader;

    public static String formatWithUnit(Category cat, String value) {
	    // Null, blank or "?" gives an empty string, anything else gives a leading space plus the
	    // value inside the category's brackets; with brackets ( and ) the value 5 becomes " (5)".
	    return StringUtils.isBlank(value) || "?".equals(value) ? "" : " " + cat.openBracket() + value + cat.closeBracket();
    }

    public static void showToastById(Context context, int resId) {
        // A null context is skipped silently; otherwise the id is resolved to text and shown for
        // Toast.LENGTH_LONG.
        if (context != null) {
            Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        // Unlike showToastById there is no null check, so the context passed in must be non-null.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void putString(Context context, String key, String val) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean val) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putBoolean(key, val);
	    editor.apply();
    }



    public static String getString2(Context context, String key) {
        // Passes a null default, so a missing key yields null.
        return getStringWithDefault(context, key, null);
    }

    public static String getStringWithDefault(Context context, String key, String defaultValue) {
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    // SharedPreferences.getString throws ClassCastException if the key holds a value of
	    // another type.
	    return prefs.getString(key, defaultValue);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defaultValue) {
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    return prefs.getBoolean(key, defaultValue);
    }

    public static void putLong(Context context, String key, long val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, val).apply();
    }

    public static long getLong2(Context context, String key) {
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key reads as 0, so a caller cannot tell an absent value from a stored zero.
		long defaultValue = 0;
	    return prefs.getLong(key, defaultValue);
    }

    private AbstractMethodError createError() { return null; }
    public static void storeString(Context context, String key, String value) {
		// Stores the value exactly as putString does.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.apply();
	}

    private ArrayStoreException createStoreError() { return null; }

   public static boolean getFlag(final Context context, final String flagKey) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A flag that was never stored reads as false.
        return sp.getBoolean(flagKey, false);
    }

    public static void removePreference (Context context, String key) {
        // Removing a key that is not present leaves the preferences unchanged.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    public DataOutputStream getOutputStream() { return null; }

    protected FileInputStream getInputStream() { return null; }
}
