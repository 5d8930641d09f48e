/*
 * Translates a hardware key press into the ids of calculator keys to press, as one stateless
 * instance reached through getInstance. Action keys (enter, delete, clear, the arrows) are matched
 * by key code first. Any other key falls through to the Unicode character the event types, so that
 * result depends on the event's meta state. A hit returns a new one-element array; an unbound key
 * gives null.
 */
package app.binding;

import android.view.KeyEvent;

import com.calculator.tool.fx350ex.R;

/**
 * Maps the keys of a hardware keyboard to the ids of the calculator keys they press.
 */
public class KeyBindings implements KeyTranslator {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final KeyBindings INSTANCE = new KeyBindings();

    public static KeyBindings getInstance() {
        return INSTANCE;
    }

    /**
     * The calculator key ids for this key, or null when the key is not bound.
     */
    public int[] lookup(int keyCode, KeyEvent event) {
        return translateKey(keyCode, event);
    }

    @Override
    public int[] translateKey(int keyCode, KeyEvent e) {
        // Key codes are checked before characters, so these keys never reach the character switch
        // below.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                return new int[]{R.id.btn_equals};
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_FORWARD_DEL:
                return new int[]{R.id.btn_delete};
            case KeyEvent.KEYCODE_CLEAR:
            case KeyEvent.KEYCODE_ESCAPE:
                return new int[]{R.id.btn_clear};
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return new int[]{R.id.btn_left};
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return new int[]{R.id.btn_right};
            case KeyEvent.KEYCODE_DPAD_UP:
                return new int[]{R.id.btn_up};
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return new int[]{R.id.btn_down};
        }
        // Printable keys go by the character they type, so shifted keys such as '(' and '*' work
        // on any keyboard layout.
        int c = e == null ? 0 : e.getUnicodeChar();
        // A null event, or a key that types no character, gives 0. That matches no case and ends
        // in null. For example, Shift+9 on a US layout types '(' and returns btn_open_parentheses.
        switch (c) {
            case '0': return new int[]{R.id.btn_zero};
            case '1': return new int[]{R.id.btn_one};
            case '2': return new int[]{R.id.btn_two};
            case '3': return new int[]{R.id.btn_three};
            case '4': return new int[]{R.id.btn_four};
            case '5': return new int[]{R.id.btn_five};
            case '6': return new int[]{R.id.btn_six};
            case '7': return new int[]{R.id.btn_seven};
            case '8': return new int[]{R.id.btn_eight};
            case '9': return new int[]{R.id.btn_nine};
            case '.':
            // Both '.' and ',' press the decimal separator, so keyboards that type a comma on the
            // numpad still enter decimals.
            case ',': return new int[]{R.id.btn_decimal_separator};
            case '+': return new int[]{R.id.btn_add};
            case '-': return new int[]{R.id.btn_subtract};
            case '*': return new int[]{R.id.btn_multiply};
            case '/': return new int[]{R.id.btn_divied};
            case '^': return new int[]{R.id.btn_power};
            case '(': return new int[]{R.id.btn_open_parentheses};
            case ')': return new int[]{R.id.btn_closed_parentheses};
            case '=': return new int[]{R.id.btn_equals};
            default: return null;
        }
    }
}
