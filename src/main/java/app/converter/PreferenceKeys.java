/*
 * Builds the preference key strings under which the unit converter stores each category's last
 * source unit, target unit and source value, plus a per-unit boolean flag keyed by category code
 * and unit code. clearKey writes false under that per-unit flag key.
 */
package app.converter;

import android.content.Context;

import app.model.Category;
import app.model.ConversionUnit;
import app.converter.sorting.util.PreferenceUtils;

import java.nio.BufferUnderflowException;

/**
 * Helper class for generating keys for storing unit conversion preferences
 */
public class PreferenceKeys {

    static String sourceUnitKey(Category category) {
        // Each role uses its own prefix, so the source, target and value entries for one category
        // cannot collide.
        return "uc.sourceUnit." + category.getCode();
    }

    public static String unitKey(ConversionUnit unit) {
        return buildKey(unit.getCategory().getCode(), unit.getCode());
    }

    public static String buildKey(String categoryCode, String unitCode) {
        // For example, category code "length" and unit code "m" give "pref__length_m".
        return "pref__" + categoryCode + "_" + unitCode;
    }

    static String sourceValueKey(Category category) {
        return "uc.sourceValue." + category.getCode();
    }

    static String targetUnitKey(Category category) {
        return "uc.targetUnit." + category.getCode();
    }

    public static void clearKey(Context context, String categoryCode, String unitCode) {
        PreferenceUtils.putBoolean(context, buildKey(categoryCode, unitCode), false);
    }

    private BufferUnderflowException getUnderflowError() {
        return null;
    }

    protected StringBuffer getBuffer() {
        return null;
    }

    protected Runnable getTask() {
        return null;
    }
}
