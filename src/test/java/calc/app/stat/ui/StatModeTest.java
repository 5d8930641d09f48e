/*
 * Drives STAT mode through MainActivity under Robolectric. setUp taps the STAT row in the mode
 * picker, which leaves a type menu open; pickType chooses from that menu. Keys are then pressed
 * one by one with the looper idled in between. Each test fills the data table, leaves it with DEL
 * and AC, and presses "=" so that the statistics table appears as the output display's first
 * token. value reads that table's third column by row.
 */
package calc.app.stat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.stats.StatCommandFactory;
import app.expr.util.ExpressionPrinter;
import app.mode.CalcMode;
import app.mode.ModeRegistry;
import app.stats.regression.RegressionType;
import calc.matrix.node.MatrixNode;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * STAT mode through MainActivity: the menu shown when the mode is picked chooses the type and
 * opens its data table; "=" writes a cell and moves down (rows are added at the end); outside the
 * table "=" shows the statistics. Evaluations run at once.
 */
@RunWith(RobolectricTestRunner.class)
public class StatModeTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // AsyncTask work runs on the calling thread, so every statistic is computed before the
        // looper goes idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        press(R.id.btn_modes);
        // The dialog's list is laid out by hand at a large exact size, so every mode row exists
        // and the registry index finds the STAT row.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30000);
        list.getChildAt(ModeRegistry.getAllModes().indexOf(CalcMode.STAT)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Robolectric never displays the popup, so the item's listener is called directly; the
     * sub-menu item is taken at the type's ordinal, so the sub-menu order must match
     * RegressionType.
     */
    private void pickType(RegressionType type) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(R.id.btn_stat_type).getSubMenu().getItem(type.ordinal());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The value in the given row of the shown statistics ("name = value" rows).
     */
    private String value(int row) {
        // The shown statistics are one matrix token; column 2 holds the value of each "name =
        // value" row.
        MatrixNode table = (MatrixNode) ((DisplayView) activity.findViewById(R.id.display_output)).getExpression().get(0);
        return ExpressionPrinter.print(table.getMatrix().getCell(row, 2), EvaluateConfig.create());
    }

    @Test
    public void oneVariableMeanAndPopulationDeviation() {
        pickType(RegressionType.SINGLE_VAR);
        // The data is 2, 4, 4, 4, 5, 5, 7, 9: n = 8, the mean is 40/8 = 5, the squared deviations
        // sum to 9+1+1+1+0+0+4+16 = 32, the population variance is 4 and σ = 2.
        for (int digit : new int[]{R.id.btn_two, R.id.btn_four, R.id.btn_four, R.id.btn_four, R.id.btn_five,
                R.id.btn_five, R.id.btn_seven, R.id.btn_nine}) {
            press(digit, R.id.btn_equals);
        }
        // Eight rows with frequency 1, and a blank row for the next value.
        assertEquals(9, StatCommandFactory.createSingleVarToken().getRowCount());
        // Column 1 of the last data row (row 7) is the frequency, which is 1 because each value
        // was entered once.
        assertEquals("1", ExpressionPrinter.print(StatCommandFactory.createSingleVarToken().getMatrix().getCell(7, 1),
                EvaluateConfig.create()));
        // DEL leaves the written cell, AC leaves the table, "=" shows the 1-variable table.
        press(R.id.btn_delete, R.id.btn_clear, R.id.btn_equals);
        assertEquals("5", value(0));
        assertEquals("2", value(4));
        assertEquals("8", value(7));
        // The values 4, 9/2 and 6 equal the medians of 2,4,4,4, of all eight values, and of
        // 5,5,7,9.
        assertEquals("4", value(9));
        assertEquals("9/2", value(10));
        assertEquals("6", value(11));
    }

    @Test
    public void pairedDataLinearRegression() {
        // x = 1, 2, 3 and y = 2, 4, 6 lie exactly on y = 2x, so the checked values are 0
        // (intercept), 2 (slope) and 1 (correlation).
        pickType(RegressionType.LINEAR_REG);
        // x down the first column, then y down the second.
        press(R.id.btn_one, R.id.btn_equals, R.id.btn_two, R.id.btn_equals, R.id.btn_three, R.id.btn_equals,
                R.id.btn_up, R.id.btn_up, R.id.btn_up, R.id.btn_right,
                R.id.btn_two, R.id.btn_equals, R.id.btn_four, R.id.btn_equals, R.id.btn_six, R.id.btn_equals,
                R.id.btn_delete, R.id.btn_clear, R.id.btn_equals);
        assertEquals("0", value(1));
        assertEquals("2", value(2));
        assertEquals("1", value(3));
    }
}
