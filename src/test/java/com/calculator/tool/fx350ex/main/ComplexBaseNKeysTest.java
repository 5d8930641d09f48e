package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.config.ConfigFactory;
import app.config2.AppSettings;
import app.math.rules.number.NumberBase;
import app.math.token.MathToken;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * COMPLEX and BASE-N on the calculator screen: the mode picked in the mode dialog, keys pressed
 * by id, the popup menus' items picked, and what the display shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplexBaseNKeysTest {
    private MainActivity activity;

    /**
     * The calculator screen with the keyboard of this style.
     */
    private void start(String keyboardStyle) {
        ConfigFactory.instance = null;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_keyboard_style", keyboardStyle).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the mode of this title in the mode dialog.
     */
    private void mode(int modeTitle) {
        press(R.id.btn_modes);
        RecyclerView modes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        modes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1000, 5000);
        for (int i = 0; i < modes.getChildCount(); i++) {
            if (shows(modes.getChildAt(i), activity.getString(modeTitle))) {
                modes.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(int modeTitle) {
        start("natural_textbook_display");
        mode(modeTitle);
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Picks the item of the popup menu shown last.
     */
    private void pick(int itemId) {
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of what a display shows.
     */
    private String shown(int displayId) {
        StringBuilder text = new StringBuilder();
        for (MathToken token : ((DisplayView) activity.findViewById(displayId)).getExpression()) {
            text.append(token.getSymbol());
        }
        return text.toString();
    }

    /**
     * Presses the keys, then waits until the output shows something other than before.
     */
    private String evaluate(int... ids) throws InterruptedException {
        String before = shown(R.id.display_output);
        press(ids);
        for (int i = 0; i < 1000 && shown(R.id.display_output).equals(before); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown(R.id.display_output);
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.display_hint)).getText().toString();
    }

    @Test
    public void complexProduct() throws Exception {
        start(R.string.mode_complex_title);
        // (1+2i)×(3−i) =, i is ALPHA ENG
        assertEquals("5+5i", evaluate(R.id.btn_open_parentheses, R.id.btn_one, R.id.btn_add, R.id.btn_two,
                R.id.btn_alpha, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_multiply,
                R.id.btn_open_parentheses, R.id.btn_three, R.id.btn_subtract, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void complexMenuThenTheMenuOfEveryMode() throws Exception {
        // OPTN is the CALC key of the scientific keyboard
        start("scientific");
        mode(R.string.mode_complex_title);
        press(R.id.btn_calc);
        assertEquals(8, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        pick(R.id.btn_two);
        assertEquals("1-2i", evaluate(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_equals));
        press(R.id.btn_calc);
        pick(R.id.action_hyperbolic_function);
        press(R.id.btn_sin);
        assertEquals("Sinh(", shown(R.id.display_input));
    }

    @Test
    public void engPrefixFromTheComputeMenu() throws Exception {
        start("scientific");
        press(R.id.btn_two, R.id.btn_calc);
        pick(R.id.action_eng_symbol);
        PopupMenu prefixes = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < prefixes.getMenu().size(); i++) {
            MenuItem item = prefixes.getMenu().getItem(i);
            if (item.getTitle().toString().equals("k")) shadowOf(prefixes).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        assertEquals("2000", evaluate(R.id.btn_equals));
    }

    @Test
    public void hexAndFromTheBitwiseMenu() throws Exception {
        start(R.string.mode_base_n_title);
        assertEquals("DECIMAL(32 bits)", status());
        // HEX is x^, F is ALPHA tan, the bitwise menu is on √
        press(R.id.btn_power, R.id.btn_alpha, R.id.btn_tan, R.id.btn_alpha, R.id.btn_tan, R.id.btn_sqrt);
        assertEquals("HEXADECIMAL(32 bits)", status());
        pick(R.id.btn_bit_and);
        assertEquals("F", evaluate(R.id.btn_zero, R.id.btn_alpha, R.id.btn_tan, R.id.btn_equals));
    }

    @Test
    public void binaryShiftLeft() throws Exception {
        start(R.string.mode_base_n_title);
        // BIN is log
        press(R.id.btn_log10, R.id.btn_one, R.id.btn_zero, R.id.btn_one, R.id.btn_zero, R.id.btn_sqrt);
        pick(R.id.btn_bit_shift_left);
        assertEquals("10100", evaluate(R.id.btn_one, R.id.btn_equals));
    }

    @Test
    public void shiftOneToFourPickTheWordSize() throws Exception {
        start(R.string.mode_base_n_title);
        assertEquals("-1", evaluate(R.id.btn_zero, R.id.btn_subtract, R.id.btn_one, R.id.btn_equals));
        // the shown result in HEX, then worked out again in 8 and in 64 bits
        assertEquals("FFFFFFFF", evaluate(R.id.btn_power));
        assertEquals("FF", evaluate(R.id.btn_shift, R.id.btn_one));
        assertEquals("HEXADECIMAL(8 bits)", status());
        assertEquals("FFFFFFFFFFFFFFFF", evaluate(R.id.btn_shift, R.id.btn_four));
        assertEquals(NumberBase.BitWidth.BIT_64, AppSettings.getInstance(activity).getBitWidth());
    }

    @Test
    public void typedInHexShownInDecimalThenAns() throws Exception {
        start(R.string.mode_base_n_title);
        // FF typed in HEX, then DEC (x²) before "="
        press(R.id.btn_power, R.id.btn_alpha, R.id.btn_tan, R.id.btn_alpha, R.id.btn_tan, R.id.btn_square);
        assertEquals("255", evaluate(R.id.btn_equals));
        assertEquals("256", evaluate(R.id.btn_add, R.id.btn_one, R.id.btn_equals));
    }

    @Test
    public void digitOutsideTheBaseIsASyntaxError() throws Exception {
        start(R.string.mode_base_n_title);
        press(R.id.btn_log10);
        assertEquals(activity.getString(R.string.syntax_error), evaluate(R.id.btn_two, R.id.btn_equals));
    }
}
