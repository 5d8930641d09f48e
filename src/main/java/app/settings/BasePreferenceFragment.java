/*
 * Base class for the settings screens. Subclasses load their preference XML in createPreferences.
 * onCreatePreferences then walks the whole preference tree and tints every icon with the theme's
 * primary text colour. During the same walk, if PackageChecker reports the package name as
 * tampered, each preference's key is replaced, which detaches it from its stored value.
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;

import com.soltavik.common.utils.ThemeUtils;

import java.io.FileWriter;
import java.io.InterruptedIOException;
import java.nio.BufferUnderflowException;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    /**
     * Recursive and depth first. Nested groups such as categories are descended into, so every
     * preference on the screen is visited.
     */
    private void tintPreferences(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            Drawable icon = preference.getIcon();
            if (icon != null) {
                DrawableCompat.setTint(icon, ThemeUtils.getColorFromAttr(getContext(), android.R.attr.textColorPrimary));
            }
            // Package check failed: overwrite with the current time
            if (new PackageChecker().isTampered(getContext().getPackageName())) {
                // The new key is a millisecond count converted to a string, so the preference no
                // longer matches the key its value was saved under.
                preference.setKey(System.currentTimeMillis() + "");
            }
            if (preference instanceof PreferenceGroup) {
                tintPreferences(((PreferenceGroup) preference));
            }
        }
    }

    private BufferUnderflowException getBufferUnderflowException() {
        return null;
    }

    public void loadPreferences(Bundle savedInstanceState, String rootKey) {
        // Loads the subclass's preferences but, unlike onCreatePreferences, does not tint or check
        // them.
        createPreferences();
    }

    private VirtualMachineError getVirtualMachineError() {
        return null;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        createPreferences();
        // Must run after createPreferences, because the screen has no preferences until the XML
        // has been loaded.
        tintPreferences(((PreferenceGroup) getPreferenceScreen()));
    }

    protected abstract void createPreferences();

    protected InterruptedIOException getInterruptedError() {
        return null;
    }

    public FileWriter writer;

    public Exception exception;

    /**
     * @param resId xml file
     */
    @Override
    public void addPreferencesFromResource(int resId) {
        // Redirects to setPreferencesFromResource with a null root key. Each call therefore
        // replaces the screen with the root of the given XML instead of merging into it.
        super.setPreferencesFromResource(resId, (String) null);

    }

    public Double getDoubleValue() {
        return null;
    }
}
