/*
 * Checks how results are formatted on the calculator screen. Keys are clicked through click, which
 * polls until the output text changes. Settings are written to AppSettings preferences and take
 * effect on the shown output without a key press. The result popup opened by tapping the output is
 * searched row by row by its localized name. text joins token symbols with no layout, so
 * superscripts run into the base: 2² reads "22" and ×10⁻¹ reads "×10-1".
 */
package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config.ConfigFactory;
import app.config2.AppSettings;
import app.data.ExpressionList;
import app.math.token.MathToken;
import c.f.a.format.DisplayFormat;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The forms of a result on the calculator screen: S⇔D and its SHIFT, °′″, the display format of
 * the settings, and the result popup (a tap on the output) with the result's forms and details.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultFormatsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        ConfigFactory.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    /**
     * The symbols a display shows, one after the other.
     */
    private static String text(ExpressionList list) {
        StringBuilder text = new StringBuilder();
        // Only symbols are joined; layout such as superscripts is lost.
        for (MathToken token : list) text.append(token.getSymbol());
        return text.toString();
    }

    private String output() {
        return text(((DisplayView) activity.findViewById(R.id.display_output)).getExpression());
    }

    /**
     * Clicks the views, then waits until the output shows something other than before.
     */
    private String click(View... views) throws InterruptedException {
        String before = output();
        for (View view : views) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Polls up to 1000 times, 10 ms apart. If the output never changes, the unchanged text is
        // returned.
        for (int i = 0; i < 1000 && output().equals(before); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return output();
    }

    private String press(int... ids) throws InterruptedException {
        View[] views = new View[ids.length];
        // The ids are resolved to views so that click can do the waiting.
        for (int i = 0; i < ids.length; i++) views[i] = activity.findViewById(ids[i]);
        return click(views);
    }

    private void setting(int key, String value) {
        // apply writes the preference and the idle runs what the change posts, so the output is
        // updated before it is read.
        AppSettings.getInstance(activity).getEditor().putString(activity.getString(key), value).apply();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row of the shown result popup with the given name, waiting for the details still to come.
     */
    private View popupRow(String name) throws InterruptedException {
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup rows = (ViewGroup) popup.getContentView().findViewById(R.id.container);
        // Rows may be added after the popup opens, so the search repeats up to 1000 times, 10 ms
        // apart, idling the looper between tries.
        for (int wait = 0; wait < 1000; wait++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (((TextView) row.findViewById(R.id.txt_name)).getText().toString().equals(name)) return row;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * What the row of the shown result popup with the given name shows.
     */
    private String popupRowText(String name) throws InterruptedException {
        return text(((DisplayView) popupRow(name).findViewById(R.id.display_output)).getExpression());
    }

    @Test
    public void displayFormatOfTheSettingsShowsTheDecimal() throws Exception {
        press(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        assertTrue(press(R.id.btn_s_to_d).startsWith("0.333"));
        // Both precisions are set to 2 before the mode is switched, so FIX shows 0.33 and SCI
        // shows 3.33×10⁻¹ for 0.333….
        setting(R.string.key_precision_fix_mode, "2");
        setting(R.string.key_precision_science_mode, "2");
        setting(R.string.pref_key_select_decimal_format_mode, DisplayFormat.FIXED.name());
        assertEquals("0.33", output());
        assertEquals("FIX", ((TextView) activity.findViewById(R.id.txt_decimal_format)).getText().toString());
        setting(R.string.pref_key_select_decimal_format_mode, DisplayFormat.SCI.name());
        // Switching the format alone rewrites the current output, with no key pressed.
        assertEquals("3.33×10-1", output());
        // a negative number keeps its sign: −2 ÷ 3 = S⇔D
        press(R.id.btn_clear);
        press(R.id.btn_neg, R.id.btn_two, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        // −2/3 = −0.666…, which rounds to −6.67 × 10⁻¹ at two decimals.
        assertEquals("-6.67×10-1", press(R.id.btn_s_to_d));
    }

    @Test
    public void shiftSToDTogglesMixedFraction() throws Exception {
        press(R.id.btn_seven, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        String fraction = output();
        // 7/3 = 2 1/3 as a mixed fraction, and its joined symbols read "213".
        assertEquals("213", press(R.id.btn_shift, R.id.btn_s_to_d));
        assertEquals(fraction, press(R.id.btn_shift, R.id.btn_s_to_d));
        // Up shows the earlier entry 7/3: SHIFT S⇔D doesn't put the last result, 5/3, in its place
        press(R.id.btn_five, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        String entry = press(R.id.btn_up);
        // Clicks directly instead of through click, because the output should not change and
        // polling would wait the full 10 seconds.
        activity.findViewById(R.id.btn_shift).performClick();
        activity.findViewById(R.id.btn_s_to_d).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entry, output());
    }

    @Test
    public void degreesMinutesSeconds() throws Exception {
        press(R.id.btn_three, R.id.btn_zero, R.id.btn_decimal_separator, R.id.btn_five, R.id.btn_equals);
        // 30.5° = 30° + 0.5 × 60′ = 30°30′0.00″. The second press converts it back.
        assertEquals("30°30'0.00\"", press(R.id.btn_shift, R.id.btn_degree));
        assertEquals("30.5", press(R.id.btn_shift, R.id.btn_degree));
    }

    @Test
    public void rectangularCoordinatesAddBothParts() throws Exception {
        // Rec(2, 0) = 2: the real part is added to the imaginary one
        assertEquals("2", press(R.id.btn_shift, R.id.btn_subtract, R.id.btn_two, R.id.btn_shift,
                R.id.btn_closed_parentheses, R.id.btn_zero, R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void resultPopupEntriesChangeTheOutput() throws Exception {
        // The fraction output is kept to check that the popup's fraction row restores it.
        String fraction = press(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        View outputView = activity.findViewById(R.id.display_output);
        outputView.performClick();
        // Each tap on the output opens the popup. Rows are found by the name in the string
        // resource.
        assertTrue(click(popupRow(activity.getString(R.string.output_format_decimal))).startsWith("0.333"));
        outputView.performClick();
        assertEquals(fraction, click(popupRow(activity.getString(R.string.output_format_fraction))));
    }

    @Test
    public void resultPopupListsTheDetails() throws Exception {
        // X² + 1 = (X is ALPHA ))
        press(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_add, R.id.btn_one,
                R.id.btn_equals);
        activity.findViewById(R.id.display_output).performClick();
        // The partial derivative of x² + 1 with respect to x is 2x. The row name is formatted with
        // "x".
        assertEquals("2x", click(popupRow(activity.getString(R.string.partial_derivative_for, "x"))));
    }

    @Test
    public void resultPopupListsTheDetailsOfAnInteger() throws Exception {
        press(R.id.btn_one, R.id.btn_two, R.id.btn_equals);
        activity.findViewById(R.id.display_output).performClick();
        // 2²×3
        assertEquals("22×3", popupRowText(activity.getString(R.string.prime_factor)));
        // The divisors of 12 are listed in ascending order, inside braces.
        assertEquals("{1,2,3,4,6,12}", popupRowText(activity.getString(R.string.divisors)));
    }

    @Test
    public void resultPopupListsThePolarFormOfAComplexResult() throws Exception {
        activity.findViewById(R.id.btn_modes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modes = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The list is laid out tall enough that every mode row is a child. Every row titled
        // "Complex" is clicked.
        modes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1000, 5000);
        for (int i = 0; i < modes.getChildCount(); i++) {
            TextView name = (TextView) modes.getChildAt(i).findViewById(R.id.txt_name);
            if (name.getText().toString().equals("Complex")) modes.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // 1 + i = (i is ALPHA ENG): √2∠45 in degrees (the root sign is drawn, not a symbol)
        press(R.id.btn_one, R.id.btn_add, R.id.btn_alpha, R.id.btn_eng, R.id.btn_equals);
        activity.findViewById(R.id.display_output).performClick();
        // 1 + i has modulus √2 and an argument of 45 degrees.
        assertEquals("2∠45", popupRowText(activity.getString(R.string.polar_coordinates)));
    }
}
