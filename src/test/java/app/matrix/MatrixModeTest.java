/*
 * Drives MainActivity with the scientific keyboard style and with AsyncTask work run inline, so an
 * evaluation finishes within the press that starts it. Tests pick a mode from the picker dialog
 * and choose items from the mode's popup menu. They size a variable in a dimension dialog, fill
 * its cells with fill, then type an expression and read the output display as printed text. The
 * first popup of a menu call must already be showing, from picking the mode or an earlier OPTN
 * press.
 */
package app.matrix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Spinner;

import app.expr.util.ExpressionPrinter;
import app.mode.CalcMode2;
import app.mode.CalcMode;
import app.mode.ModeRegistry;
import app.ui.edit.DimensionFragment;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * MATRIX and VECTOR modes through MainActivity: the mode's menu (opened when the mode is picked,
 * and by OPTN on the scientific keyboard style) edits a variable's data in the display's cell
 * editor and inserts the variables and functions; "=" evaluates them. Evaluations run at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixModeTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs AsyncTask bodies on the calling thread, so "=" has a result before the looper drain
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The scientific keyboard style has the OPTN key (btn_calc).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_keyboard_style", "scientific").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Opens the picker and clicks the row at the mode's index in ModeRegistry order. The tall
     * exact layout creates a row for every mode, so the child index equals the mode index.
     */
    private void pickMode(CalcMode2 mode) {
        press(R.id.btn_modes);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30000);
        list.getChildAt(ModeRegistry.getAllModes().indexOf(mode)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the items of the shown popup menu, then those of a popup opened by OPTN for each
     * further item.
     */
    private void menu(int... items) {
        for (int i = 0; i < items.length; i++) {
            // Only the first item uses a popup already on screen; each later one first opens a new
            // popup with OPTN.
            if (i > 0) press(R.id.btn_calc);
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // Calls the popup's listener directly with the item found by id.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(items[i]));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Types each digit into the selected cell, "=" writes it and the right key selects the next.
     */
    private void fill(int... digits) {
        // One cell per digit: the digit, "=" to store it, then right to select the next cell, so
        // digits go in the editor's cell order.
        for (int digit : digits) press(digit, R.id.btn_equals, R.id.btn_right);
        // DEL leaves the answer, AC empties the input, AC again leaves the editor.
        press(R.id.btn_delete, R.id.btn_clear, R.id.btn_clear);
    }

    /**
     * Prints the output display's tokens with a default config, so fractions appear as in the
     * expected strings.
     */
    private String output() {
        return ExpressionPrinter.print(((DisplayView) activity.findViewById(R.id.display_output)).getExpression(),
                EvaluateConfig.create());
    }

    @Test
    public void matrixFromTheEditorGivesDeterminantProductAndInverse() {
        pickMode(CalcMode.MATRIX);
        menu(R.id.btn_dim_mat_a);
        DimensionPickerDialog picker = (DimensionPickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(DimensionPickerDialog.class.getName());
        // Cell 1 of grid row 1 is clicked before select; the results below match the 2x2 matrix
        // [[1,2],[3,4]], filled row by row.
        ViewGroup grid = picker.getView().findViewById(R.id.table_layout);
        ((ViewGroup) grid.getChildAt(1)).getChildAt(1).performClick();
        picker.getView().findViewById(R.id.btn_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fill(R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four);

        press(R.id.btn_calc);
        menu(R.id.btn_fun_det, R.id.btn_mat_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        // det of [[1,2],[3,4]] is 1·4 − 2·3 = −2.
        assertEquals("-2", output());

        press(R.id.btn_clear, R.id.btn_calc);
        menu(R.id.btn_mat_a);
        press(R.id.btn_multiply, R.id.btn_calc);
        menu(R.id.btn_mat_a);
        press(R.id.btn_equals);
        // MatA·MatA: first row 1·1+2·3 = 7 and 1·2+2·4 = 10.
        assertEquals("{{7,10},{15,22}}", output());
        // An operator continues from MatAns, the answer.
        press(R.id.btn_multiply, R.id.btn_calc);
        menu(R.id.btn_mat_a);
        press(R.id.btn_equals);
        // MatAns times MatA: 7·1+10·3 = 37 and 7·2+10·4 = 54.
        assertEquals("{{37,54},{81,118}}", output());

        press(R.id.btn_clear, R.id.btn_calc);
        menu(R.id.btn_mat_a);
        // btn_hyp after MatA gives the inverse here: (1/−2)·[[4,−2],[−3,1]] = [[−2,1],[3/2,−1/2]].
        press(R.id.btn_hyp, R.id.btn_equals);
        assertEquals("{{-2,1},{3/2,-(1/2)}}", output());
    }

    @Test
    public void vectorsFromTheEditorGiveDotAndCrossProducts() {
        pickMode(CalcMode.VECTOR);
        for (int vector : new int[]{R.id.btn_dim_vec_a, R.id.btn_dim_vec_b}) {
            // The first dimension item uses the popup left by picking the mode; the second needs
            // OPTN first.
            if (vector == R.id.btn_dim_vec_b) press(R.id.btn_calc);
            menu(vector);
            DimensionFragment dialog = (DimensionFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(DimensionFragment.class.getName());
            ((Spinner) dialog.getView().findViewById(R.id.spinner_column)).setSelection(1);
            dialog.getView().findViewById(R.id.btn_apply).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (vector == R.id.btn_dim_vec_a) fill(R.id.btn_one, R.id.btn_two, R.id.btn_three);
            else fill(R.id.btn_four, R.id.btn_five, R.id.btn_six);
        }

        press(R.id.btn_calc);
        menu(R.id.btn_vec_a, R.id.btn_dot_product, R.id.btn_vec_b);
        press(R.id.btn_equals);
        // A·B = 1·4 + 2·5 + 3·6 = 32.
        assertEquals("32", output());

        press(R.id.btn_clear, R.id.btn_calc);
        menu(R.id.btn_fun_cross, R.id.btn_vec_a);
        // SHIFT with the close-parenthesis key goes between the cross product's two arguments.
        press(R.id.btn_shift, R.id.btn_closed_parentheses, R.id.btn_calc);
        menu(R.id.btn_vec_b);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        // A×B = (2·6−3·5, 3·4−1·6, 1·5−2·4) = (−3, 6, −3).
        assertEquals("{-3,6,-3}", output());
    }

    @Test
    public void whileEditingTheMenuOffersOnlyDataAndDim() {
        pickMode(CalcMode.MATRIX);
        // Choosing MatB's data opens the cell editor; OPTN then shows a popup whose visible items
        // are counted.
        menu(R.id.btn_data_mat_b);
        press(R.id.btn_calc);
        Menu items = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        int visible = 0;
        for (int i = 0; i < items.size(); i++) if (items.getItem(i).isVisible()) visible++;
        assertEquals(2, visible);
    }
}
