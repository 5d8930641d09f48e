/*
 * Checks the constant and conversion pickers opened by SHIFT 7 and SHIFT 8. The picker is the
 * DialogFragment found among the fragments, and its list is laid out tall so that every row
 * becomes a child view. pick searches those child views for a row that shows the exact text and
 * clicks it. evaluate presses keys and polls until the output changes, for up to about 10 seconds.
 */
package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.ConfigFactory;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.conversion.UnitConverterActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SHIFT 7 (CONST) and SHIFT 8 (CONV) on the calculator screen: the picker lists the raw file's
 * entries, the picked one is inserted and "=" evaluates it.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerKeysTest {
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

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // Idling after each click lets SHIFT take effect before the next key.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String output() {
        ExpressionList shown = ((DisplayView) activity.findViewById(R.id.display_output)).getExpression();
        // An empty output gives "" instead of being printed.
        return shown.isEmpty() ? "" : ExpressionPrinter.print(shown, EvaluateConfig.create());
    }

    private String evaluate(int... ids) throws InterruptedException {
        String before = output();
        press(ids);
        // Polls up to 1000 times, 10 ms apart, idling the looper so the result posted after "="
        // lands.
        for (int i = 0; i < 1000 && output().equals(before); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return output();
    }

    /**
     * The open picker's list, laid out tall enough to hold every row.
     */
    private RecyclerView pickerList() {
        DialogFragment picker = null;
        // The last DialogFragment found is used. With no dialog open, picker stays null and the
        // next line throws a NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) picker = (DialogFragment) fragment;
        }
        RecyclerView list = (RecyclerView) picker.getView().findViewById(R.id.recycler_view);
        // The height of 20000 lets all 40 rows get child views. pick scans child views, not
        // adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    private static boolean shows(View view, String text) {
        // Searches depth-first. A TextView matches only when its whole text equals the given text.
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Taps the row that shows the text (its clickable view: the row or its root).
     */
    private void pick(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                // The click goes to the row's view with id root if it has one, otherwise to the
                // row itself.
                View root = row.findViewById(R.id.root);
                (root != null ? root : row).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void constantKeyInsertsTheSpeedOfLight() throws Exception {
        press(R.id.btn_shift, R.id.btn_seven);
        RecyclerView list = pickerList();
        assertEquals(40, list.getAdapter().getItemCount());
        pick(list, "c0");
        // c0 evaluates to 299792458.
        assertEquals("299792458", evaluate(R.id.btn_equals));
    }

    @Test
    public void conversionKeyConvertsInchesToCentimetres() throws Exception {
        // The 1 is typed before SHIFT 8, so the picked conversion applies to it.
        press(R.id.btn_one, R.id.btn_shift, R.id.btn_eight);
        RecyclerView list = pickerList();
        assertEquals(40, list.getAdapter().getItemCount());
        pick(list, "in►cm");
        // the exact result is a fraction; S⇔D shows the decimal
        assertEquals("127/50", evaluate(R.id.btn_equals));
        assertEquals("Rationalize(2.54)", evaluate(R.id.btn_s_to_d));
    }

    @Test
    public void moreOpensTheUnitConverterWithTheInput() {
        press(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_shift, R.id.btn_eight);
        pickerList();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().getFragments()
                .get(activity.getSupportFragmentManager().getFragments().size() - 1);
        picker.getView().findViewById(R.id.btn_more).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitConverterActivity.class.getName(), started.getComponent().getClassName());
        // pendingExpression is a static field read after the click. It must hold the typed 1+2.
        assertEquals("1+2", ExpressionPrinter.print(UnitConverterActivity.pendingExpression,
                EvaluateConfig.create()));
    }
}
