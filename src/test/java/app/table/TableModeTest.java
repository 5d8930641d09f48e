/*
 * Drives TABLE mode end to end through MainActivity under Robolectric. setUp opens the mode picker
 * and taps the TABLE row. Each test then presses keys through press, which idles the main looper
 * after every click so one key's posted work is finished before the next key or assert. The first
 * test answers the prompts in order, reads the built table back out of the matrix view, opens a
 * cell menu and clears. The second asks for a range that is too long and expects the overflow
 * message in the output display.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.data.CellMatrix;
import app.expr.util.ExpressionPrinter;
import app.keyboard.FullKeyboardFragment;
import app.mode.CalcMode;
import app.mode.ModeRegistry;
import app.ui.button.ButtonKey;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;
import com.calculator.tool.fx350ex.view.matrix.MatrixOutputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * TABLE mode through MainActivity: the keys answer the prompts f(x)=, g(x)=, Start?, End? and
 * Step?, then the table of x, f(x) and g(x) is built (TableBuilder) and shown. Evaluations run at
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class TableModeTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // With AsyncTask running on the calling thread, evaluations finish inside performClick
        // plus idle, so the asserts never race a background thread; it has to be set before the
        // activity is built.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_modes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mode list sits in a dialog that nothing lays out, so it has no child views until it
        // is measured; the exact 1000×30000 size is tall enough that every mode row gets bound at
        // once.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30000);
        // The child index equals the position in ModeRegistry.getAllModes() only because all rows
        // are laid out and none are recycled.
        list.getChildAt(ModeRegistry.getAllModes().indexOf(CalcMode.TABLE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The prompt, which must be in sight.
     */
    private String hint() {
        DisplayView hint = activity.findViewById(R.id.display_hint);
        assertTrue(hint.isShown());
        // Only the first token of the hint display is read, which holds the whole prompt text.
        return hint.getExpression().get(0).getSymbol();
    }

    @Test
    public void promptsThenTableOfXSquared() {
        assertEquals("f(x)=", hint());
        // ALPHA ) is x; ALPHA lasts for one key.
        press(R.id.btn_alpha, R.id.btn_closed_parentheses);
        // After a single key the keyboard is back in the NORMAL state, which shows ALPHA applied
        // to one key only.
        assertEquals(ButtonKey.NORMAL, ((FullKeyboardFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_keyboard)).getDefaultState().getButtonKey());
        press(R.id.btn_square, R.id.btn_equals);
        assertEquals("g(x)=", hint());
        press(R.id.btn_equals);
        assertEquals("Start?", hint());
        press(R.id.btn_one, R.id.btn_equals);
        assertEquals("End?", hint());
        press(R.id.btn_three, R.id.btn_equals);
        assertEquals("Step?", hint());
        // Start 1, End 3 and Step 1 give x = 1, 2, 3, so the table has three rows.
        press(R.id.btn_one, R.id.btn_equals);

        MatrixOutputView table = activity.findViewById(R.id.matrix_display_view);
        CellMatrix values = table.getMatrixData();
        assertEquals(3, values.rows());
        // Column 0 holds x = row + 1 and column 1 holds f(x) = x²; for example, row 2 must print
        // "3" and "9".
        for (int row = 0; row < 3; row++) {
            assertEquals(String.valueOf(row + 1), ExpressionPrinter.print(values.getCell(row, 0), EvaluateConfig.create()));
            assertEquals(String.valueOf((row + 1) * (row + 1)),
                    ExpressionPrinter.print(values.getCell(row, 1), EvaluateConfig.create()));
        }
        // Tapping an f(x) cell opens the result menu; the first table row holds the titles.
        ((ViewGroup) table.getChildAt(2)).getChildAt(1).performClick();
        // The popup is read from the application shadow, which records the latest PopupWindow
        // shown anywhere, so no view reference to it is needed.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        // AC starts over at f(x).
        press(R.id.btn_clear);
        assertEquals("f(x)=", hint());
    }

    @Test
    public void moreThan200RowsAreRefused() {
        // This key sequence sets f(x) = x, leaves g(x) empty, and gives Start 1, End 1000, Step 1:
        // that is 1000 values of x, far over the 200-row limit, so no table is built and the error
        // is shown instead.
        press(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_equals, R.id.btn_equals, R.id.btn_one, R.id.btn_equals,
                R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals, R.id.btn_one, R.id.btn_equals);
        DisplayView output = activity.findViewById(R.id.display_output);
        // The message goes to the output display, which must be visible rather than the table
        // view.
        assertTrue(output.isShown());
        assertEquals("Overflow memory error.", output.getExpression().get(0).getSymbol());
    }
}
