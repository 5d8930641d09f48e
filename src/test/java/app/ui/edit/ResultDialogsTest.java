/*
 * Shows each of the presenter's two result dialog fragments, CacheHolder and CacheUtil, in a bare
 * AppCompatActivity. Each dialog is built through its newInstance, shown, and then made concrete
 * by executing pending transactions, so its view can be inspected at once. The first test taps one
 * format row and checks both the stored setting and that the dialog went away. The second checks
 * the exact TeX text handed to the MathView.
 */
package app.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import app.calc.token.NumberToken;
import app.config2.AppSettings;
import app.data.ExpressionList;
import app.result.SolverResult;
import c.f.a.format.DisplayFormat;

import com.calculator.tool.fx350ex.R;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The presenter's result dialogs: the decimal-format dialog (showDecimalFormat) saves the format
 * tapped, and the solution dialog (showMathJax) shows the solutions as TeX.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultDialogsTest {

    @Test
    public void decimalFormatDialogSavesTappedFormat() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CacheHolder dialog = CacheHolder.newInstance(new NumberToken(1234.5));
        dialog.show(activity.getSupportFragmentManager(), "DecimalFormatDialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        ViewGroup rows = (ViewGroup) dialog.getView().findViewById(R.id.container);
        // There is one row per DisplayFormat constant, in declaration order, which is why the SCI
        // row is found at SCI.ordinal().
        assertEquals(DisplayFormat.values().length, rows.getChildCount());

        rows.getChildAt(DisplayFormat.SCI.ordinal()).performClick();
        // The dismissal that the tap triggers is a fragment transaction; running it here lets
        // isAdded report false.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The choice is read back through AppSettings, so it must have been stored by the tap and
        // not only kept in the dialog.
        assertEquals(DisplayFormat.SCI, AppSettings.getInstance(activity).getDisplayFormat());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void solutionDialogShowsSolutionsAsTeX() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ArrayList<IExpr> solutions = new ArrayList<>();
        // Judging by the expected TeX, these constants are 1/2 and -3.
        solutions.add(F.C1D2);
        solutions.add(F.CN3);
        CacheUtil dialog = CacheUtil.newInstance(new SolverResult(solutions, new ExpressionList()));
        dialog.show(activity.getSupportFragmentManager(), "MathJaxFragment");
        activity.getSupportFragmentManager().executePendingTransactions();
        MathView view = (MathView) dialog.getView().findViewById(R.id.math_view);
        // Each solution becomes one display-math line, numbered x_{1}, x_{2} in list order, each
        // followed by a newline.
        assertEquals("$$x_{1} = \\frac{1}{2}$$\n$$x_{2} = -3$$\n", view.getText().toString());
    }
}
