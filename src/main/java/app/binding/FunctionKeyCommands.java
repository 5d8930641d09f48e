/*
 * Turns a key's view id into a ButtonDescriptor whose converter runs a calculator operation.
 * getCommand looks the id up in buttonKeyMap to get a preference key and reads the label stored
 * under it. commandForLabel then compares that label with localized strings to pick the operation.
 * Each converter calls getEngine when it runs, so it acts on the host's default state at that
 * moment rather than on one captured at construction. Unmapped ids, and labels that match none of
 * the strings, yield null.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.calculator.tool.fx350ex.R;

import java.util.HashMap;

import app.config2.AppSettings;
import app.keyboard.BaseKeyboardFragment;
import app.keyboard.KeyboardController;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;

/**
 * Package-private. ModeKeyCommands extends it, overrides getCommand and reuses getEngine in its
 * own converters.
 */
class FunctionKeyCommands {

    private AppSettings       			  prefs;
    /**
     * Maps a key's view id to the string resource id of the preference that holds the label of the
     * function chosen for that key.
     */
    private HashMap<Integer, Integer>     buttonKeyMap;
    /**
     * Kept so that getEngine can fetch the default state from the host each time a converter runs.
     */
    private BaseKeyboardFragment        host;
    private Context                         context;

    /**
     * The suppression covers the lint hint to use a SparseArray instead of this HashMap keyed by
     * boxed Integer view ids.
     */
    @SuppressLint("UseSparseArrays")
    FunctionKeyCommands(BaseKeyboardFragment host) {
        this.host    = host;
        this.prefs   = new AppSettings(host.getContext());
        context      = host.getContext();
        buttonKeyMap = new HashMap<>();
        // Keys whose command is chosen through an app preference
        buttonKeyMap.put(R.id.btn_fact,    R.string.pref_key_simple_keyboard_fact_button);
        buttonKeyMap.put(R.id.btn_m_plus,  R.string.pref_key_simple_keyboard_mplus_button);
        buttonKeyMap.put(R.id.btn_m_minus, R.string.pref_key_simple_keyboard_mminus_button);
        buttonKeyMap.put(R.id.btn_m_clear, R.string.pref_key_simple_keyboard_mc_button);
        buttonKeyMap.put(R.id.btn_m_recall,R.string.pref_key_simple_keyboard_mr_button);
    }

    /**
     * Compares the stored label with localized strings in order, and the first equal string wins.
     * If two resources had the same text, the later branch could never be reached. A label that
     * matches none of them returns null, and ExtendedKeyHandler.applyCommand turns that into an
     * empty command list.
     */
    private ButtonDescriptor commandForLabel(String buttonLabel) {
        if (buttonLabel.equals(context.getString(R.string.keyboard_function_prime_factor))) {
            // The prime factor and memory converters return the engine call's value directly.
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    return getEngine().primeFactor();
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_m_plus))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    return getEngine().memoryPlus();
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_m_minus))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    return getEngine().memoryMinus();
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_m_clear))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    return getEngine().memoryClear();
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_m_recall))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    return getEngine().memoryRecall();
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_sin))) {
            // The trigonometric converters make the engine call and then return false, not the
            // call's value.
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    getEngine().sin();
                    return false;
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_arcsin))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    getEngine().arcsin();
                    return false;
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_cos))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    getEngine().cos();
                    return false;
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_arccos))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    getEngine().arccos();
                    return false;
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_tan))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    getEngine().tan();
                    return false;
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_arctan))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    getEngine().arctan();
                    return false;
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_cot))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    getEngine().cot();
                    return false;
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_arccot))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    getEngine().arccot();
                    return false;
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_ln))) {
            // ln and log10 return the engine's value, the same way the memory keys do.
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    return getEngine().ln();
                }
            });
        } else if (buttonLabel.equals(context.getString(R.string.keyboard_function_log10))) {
            return new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                @Override
                public Object convert(Object source, View sourceView) {
                    return getEngine().log10();
                }
            });
        }
        return null;
    }

    /**
     * Protected so that subclass converters share it. It is called on every conversion and its
     * result is not cached.
     */
    protected KeyboardController getEngine() {
        return host.getDefaultState();
    }

    /**
     * Example: btn_m_plus maps to pref_key_simple_keyboard_mplus_button. If that preference holds
     * the text of keyboard_m_plus, the returned command runs memoryPlus. An id that is not in
     * buttonKeyMap skips the preference read and returns null.
     */
    public ButtonDescriptor getCommand(int viewId) {
        ButtonDescriptor descriptor = null;
        Integer          prefKey    = buttonKeyMap.get(viewId);
        if (prefKey != null) {
            // The stored value is the label text itself, so it must equal one of the localized
            // strings exactly to select a command.
            String buttonLabel = prefs.getString(prefKey, "");
            descriptor = commandForLabel(buttonLabel);
        }
        return descriptor;
    }
}
