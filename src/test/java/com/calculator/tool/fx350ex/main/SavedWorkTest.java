/*
 * Drives MainActivity through view clicks and checks what the user's work leaves behind: the
 * history entries handed to HistoryActivity and sent back as a result, the clipboard text and
 * shared PNG from the display's long-press menu, and a stored variable read back after the
 * activity is destroyed and rebuilt. Each test starts from a fresh activity built by start(), and
 * ConfigFactory.instance is cleared before and after so no configuration carries over between
 * tests. The helpers all use the controller and activity fields. press and evaluate run the main
 * looper after each click, and evaluate also polls until the output display changes, since a
 * result can arrive after the click returns.
 */
package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import app.config.ConfigFactory;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import calc.system.SystemClipboard;
import eval.config.EvaluateConfig;
import math.symbolic.core.VariableRegistry;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.history.HistoryActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 * What the calculator screen keeps of the user's work: the history screen, copy and paste and
 * the share menu of the display, and the variables across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedWorkTest {
    /**
     * Kept so storedVariableSurvivesARestart can pause, stop and destroy the activity before
     * start() replaces both fields.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Clearing the static instance makes the activity build its configuration afresh instead
        // of reusing one left by an earlier test.
        ConfigFactory.instance = null;
        start();
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    private void start() {
        // setup() runs the activity through create, start and resume; idling the main looper
        // afterwards runs posted work so the views are settled before the first click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int... ids) {
        for (int id : ids) {
            // Idling after every click handles what that click posted before the next key is
            // pressed, so keys take effect in the order given.
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(ExpressionList list) {
        // An empty list prints as "" without calling the printer, so an empty display compares
        // equal to the empty string.
        return list.isEmpty() ? "" : ExpressionPrinter.print(list, EvaluateConfig.create());
    }

    private DisplayView display(int id) {
        return (DisplayView) activity.findViewById(id);
    }

    /**
     * Presses the keys, then waits until the output shows something other than before.
     */
    private String evaluate(int... ids) throws InterruptedException {
        String before = text(display(R.id.display_output).getExpression());
        press(ids);
        // Up to 1000 rounds of 10 ms, about ten seconds, idling the looper each round so results
        // posted from other threads are delivered. If the output never changes, for instance
        // because the new result prints the same as the old one, the loop runs out and the
        // unchanged text is returned for the caller's assertion to judge.
        for (int i = 0; i < 1000 && text(display(R.id.display_output).getExpression()).equals(before); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(display(R.id.display_output).getExpression());
    }

    /**
     * Long-presses the display and picks the item with that title in the menu it shows, the
     * topmost window.
     */
    private void share(int displayId, String title) {
        // The assertion requires a listener to have consumed the long click; the idle then lets
        // the menu window appear.
        assertTrue(display(displayId).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is its own window, and the last root view in the list is taken as the newest
        // window, which is the one the long press just opened.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = findList(roots.get(roots.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                // Passing a null view still fires the list's item-click listener with the matching
                // position and id; the method returns on the first title match.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + title);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree
     * holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void historyScreenListsResultsAndPickingOnePutsItBack() throws Exception {
        evaluate(R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals);
        press(R.id.btn_clear);
        evaluate(R.id.btn_four, R.id.btn_multiply, R.id.btn_five, R.id.btn_equals);
        press(R.id.btn_history);
        // The history button starts HistoryActivity for a result; the shadow only records the
        // request, so the test builds HistoryActivity itself from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HistoryActivity.class.getName(), started.intent.getComponent().getClassName());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started.intent).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler_view);
        // RecyclerView creates its rows only during measure and layout; an exact 1000 by 2000
        // pixel size leaves room for both entries.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // oldest first: 2+3, then 4×5
        View first = list.getChildAt(0);
        assertEquals("2+3", text(((DisplayView) first.findViewById(R.id.display_input)).getExpression()));
        first.findViewById(R.id.btn_edit).performClick();
        assertTrue(history.isFinishing());

        // The edit button finished the history screen with a result; handing its result code and
        // intent to the main activity delivers it as the system would, which puts the picked
        // expression back into the input.
        shadowOf(activity).receiveResult(started.intent, shadowOf(history).getResultCode(),
                shadowOf(history).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2+3", text(display(R.id.display_input).getExpression()));
    }

    @Test
    public void copyThenPasteDuplicatesTheExpression() throws Exception {
        press(R.id.btn_two, R.id.btn_add, R.id.btn_three);
        share(R.id.display_input, "Copy");
        assertEquals("2+3", SystemClipboard.getText(activity).toString());
        share(R.id.display_input, "Paste");
        // The cursor stays at the end after typing, so the pasted "2+3" is appended to the
        // existing "2+3".
        assertEquals("2+32+3", text(display(R.id.display_input).getExpression()));
    }

    @Test
    public void copyAsLatexWritesAFraction() throws Exception {
        press(R.id.btn_one, R.id.btn_divied, R.id.btn_two);
        share(R.id.display_input, "Copy as LaTeX");
        assertEquals("\\frac{1}{2}", SystemClipboard.getText(activity).toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareAsImageSendsAPng() throws Exception {
        press(R.id.btn_one, R.id.btn_divied, R.id.btn_two);
        share(R.id.display_input, "Share as image");
        // The chooser intent is read from the application's shadow, not from the activity's.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.calculator.tool.fx350ex.fileprovider/images/tmp.png", uri.toString());
        byte[] head = new byte[4];
        // The file behind the content Uri lives under the activity's files directory at
        // images/tmp.png.
        try (FileInputStream in = new FileInputStream(new File(activity.getFilesDir(), "images/tmp.png"))) {
            assertEquals(4, in.read(head));
        }
        // ISO-8859-1 maps each byte to exactly one character, so the first four bytes compare
        // directly with the start of the PNG signature.
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
    }

    @Test
    public void storedVariableSurvivesARestart() throws Exception {
        // 7 STO A (STO is SHIFT RCL, A is on the (−) key)
        evaluate(R.id.btn_seven, R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg);
        // Full teardown of the activity; the variable A is then cleared in the registry so the 7
        // read back after start() can only come from what was saved.
        controller.pause().stop().destroy();
        // a new process starts with no values
        VariableRegistry.storeVariable(VariableRegistry.VARIABLE_A, null);
        start();
        // AC, then A =
        press(R.id.btn_clear);
        // ALPHA followed by the (−) key types A, and = evaluates it.
        assertEquals("7", evaluate(R.id.btn_alpha, R.id.btn_neg, R.id.btn_equals));
    }
}
