/*
 * Picks keyboard layout resources and key controllers from the current theme and stored
 * preferences. The two layout getters read the theme attribute useKeyboardLayoutSeparator,
 * defaulting to false, and return a separator variant when it is true. createController reads the
 * keyboard style preference and builds one of two handlers around the given fragment.
 * setKeyboardType and getKeyboardLayout store and read back the full-or-compact choice as one
 * boolean, defaulting to the full keyboard.
 */
package app.keyboard;

import android.content.Context;
import android.content.res.TypedArray;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import app.binding.KeyClickListener;
import app.binding.BaseKeyHandler;
import app.binding.ScientificKeyboard;
import app.config2.AppSettings;

import java.io.BufferedOutputStream;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.DoubleBuffer;

public class KeyboardManager implements KeyboardLayoutSpec {
    private static final String TAG = "KeyboardManager";

    /**
     * Preference key holding true for FULL_KEYBOARD and false for COMPACT_KEYBOARD.
     */
    private static final String KEY_KEYBOARD_LAYOUT = "KEY_KEYBOARD_LAYOUT";
    public IllegalMonitorStateException monitorStateException;
    protected MathContext mathContext;
    public String text;
    private BigInteger number;
    /**
     * the context
     */
    private final Context context;
    /**
     * Settings wrapper built from the same context in the constructor; every preference read and
     * write in this class goes through it.
     */
    private final AppSettings prefs;

    public KeyboardManager(Context context) {
        this.context = context;

        this.prefs = new AppSettings(context);
    }

    private TypeNotPresentException typeNotPresentError() {
        return null;
    }

    /**
     * Get the layout of keyboard
     *
     * @return the keyboard id
     */
    @Override
    public int getSimpleKeyboardId() {
        // Resolves the attribute against the current theme; index 0 of the array corresponds to
        // the single attribute requested.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.useKeyboardLayoutSeparator});
        boolean usedKeyboardSeparator = array.getBoolean(0, false);
        int keyboard;
        if (usedKeyboardSeparator) {
            keyboard = R.layout.simple_keyboard_with_separator;
        } else {
            // Logged on every call where the attribute is false or absent, and the plain simple
            // layout is returned.
            DebugLog.log(TAG, "getSimpleKeyboardId: keyboard not found");
            keyboard = R.layout.simple_keyboard;
        }
        return keyboard;
    }

    /**
     * Construct a controller
     *
     * @param contract callback
     * @return a keyboard action executor
     */
    @Override
    public KeyClickListener createController(BaseKeyboardFragment contract) {
        String keyboardStyleKey = context.getString(R.string.pref_key_keyboard_style);
        String naturalTextbook = context.getString(R.string.value_keyboard_natural_textbook_display);
        String keyboardStyle = prefs.getString(keyboardStyleKey, naturalTextbook);
        // An unset preference falls back to the natural textbook value and so yields
        // BaseKeyHandler; any other stored string yields ScientificKeyboard.
        if (keyboardStyle.equals(naturalTextbook)) {
            return new BaseKeyHandler(contract);
        } else {
            return new ScientificKeyboard(contract);
        }
    }

    public void setKeyboardType(KeyboardConstants.KeyboardType type) {
        // Any type other than FULL_KEYBOARD, including null, is stored as false and is later read
        // back as COMPACT_KEYBOARD.
        prefs.getEditor().putBoolean(KEY_KEYBOARD_LAYOUT,
                type == KeyboardConstants.KeyboardType.FULL_KEYBOARD).apply();
    }

    /**
     * @return the id of the keyboard layout
     */
    @Override
    public int getKeyboardId() {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.useKeyboardLayoutSeparator});
        boolean usedKeyboardSeparator = array.getBoolean(0, false);
        int layoutId;
        if (usedKeyboardSeparator) {
            layoutId = R.layout.keyboard_with_separator;
        } else {
            layoutId = R.layout.keyboard;

        }
        return layoutId;
    }

    /**
     * @return true if the theme uses a keyboard layout separator
     */
    public boolean hasKeyboardLayoutSeparator() {
        // Same theme lookup as the two layout getters, so this agrees with which variant they
        // return.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.useKeyboardLayoutSeparator});
        return array.getBoolean(0, false);
    }

    /**
     * @return the current type of the keyboard
     */
    public KeyboardConstants.KeyboardType getKeyboardLayout() {
        // The default of true makes a never-set preference report FULL_KEYBOARD.
        return prefs.getBoolean(KEY_KEYBOARD_LAYOUT, true) ?
                KeyboardConstants.KeyboardType.FULL_KEYBOARD :
                KeyboardConstants.KeyboardType.COMPACT_KEYBOARD;
    }

    protected BufferedOutputStream outputStream() {
        return null;
    }

    public DoubleBuffer doubleBuffer() {
        return null;
    }

}
