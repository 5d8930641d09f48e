/*
 * Drives the real MainActivity under Robolectric: setUp builds it and fetches the
 * FullKeyboardFragment, and each press clicks a button by id and then drains the main looper, so
 * the work a click posts lands before the next click or assertion. The keyboard's default
 * controller exposes the expression being typed. The mode picker dialog's RecyclerView is given an
 * exact size and laid out before its rows are read or clicked.
 */
package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.data.ExpressionList;
import app.mode.CalcMode;
import app.mode.ModeRegistry;
import math.expr.core.TokenType;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The keys of the calculator keyboard (BaseKeyHandler's bindings, FullKeyboardFragment) and the
 * mode picker, through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardKeysTest {
    private MainActivity activity;
    private FullKeyboardFragment keyboard;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work posted during setup so the fragment is in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        keyboard = (FullKeyboardFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_keyboard);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
        // Without this drain, a posted insert or mode change could still be pending when the test
        // reads state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shiftGivesTheKeyItsSecondCommand() {
        press(R.id.btn_sin);
        press(R.id.btn_shift);
        press(R.id.btn_sin);
        // The assertion at the end of the test sees the later press, so this is the list the
        // controller keeps editing, not a snapshot.
        ExpressionList input = keyboard.getDefaultState().getExpression();
        assertEquals(TokenType.FUN_SIN, input.get(0).getType());
        // The SHIFTed sin yields an arcsin token after the first sin; the list's text is the
        // failure message.
        assertTrue(input.toString(), input.stream().anyMatch(t -> t.getType() == TokenType.FUN_ARCSIN));
        // SHIFT lasts for one key: the next sin is the plain one again.
        press(R.id.btn_sin);
        // Two FUN_SIN tokens, from the first press and this one, prove SHIFT applied to one key
        // only.
        assertEquals(2, input.stream().filter(t -> t.getType() == TokenType.FUN_SIN).count());
    }

    @Test
    public void modePickerListsTheModes() {
        press(R.id.btn_modes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        assertEquals(ModeRegistry.getAllModes().size(), list.getAdapter().getItemCount());
        // A RecyclerView creates no rows until it is measured and laid out, so an exact 1000x3000
        // size is forced before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        View first = list.getChildAt(0);
        // The first row shows COMPUTE's title, so COMPUTE comes first in the picker's order.
        assertEquals(CalcMode.COMPUTE.getTitle(activity).toString(),
                ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void pickingAModeSwapsControllerAndDisplay() {
        // Walks the modes from last to first, skipping unitConverterMode. The 30000-pixel layout
        // is tall enough for every row, so child index i matches mode index i.
        for (int i = ModeRegistry.getAllModes().size() - 1; i >= 0; i--) {
            if (ModeRegistry.getAllModes().get(i).equals(ModeRegistry.unitConverterMode)) continue;
            KeyboardController before = keyboard.getDefaultState();
            press(R.id.btn_modes);
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 30000);
            list.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Picking a mode must install a new controller object; the check compares references.
            assertTrue(keyboard.getDefaultState() != before);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content).isAdded());
            // Typing a digit shows that the new keyboard accepts input before the next round opens
            // the picker again.
            press(R.id.btn_one);
        }
    }
}
