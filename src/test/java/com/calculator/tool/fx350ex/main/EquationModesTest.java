/*
 * Picks each equation mode through the mode dialog, fills the coefficient grid from the keys and
 * reads the answers one "=" at a time. AsyncTask work is set to run inline, and press advances the
 * main looper by one simulated second per key, so results are present without polling. pickMode
 * finds a row of the dialog's RecyclerView by its title. enter types the coefficients. next
 * presses "=" and joins the input label to the output value, giving strings such as "x1=1". shown
 * strips every bracket, so expected strings never contain brackets.
 */
package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.config.ConfigFactory;
import app.math.token.MathToken;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.graph.GraphActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The equation modes, picked in the mode dialog as a user would: each coefficient is typed into
 * its cell of the grid and stored with "=", which moves on to the next cell; "=" on the grid
 * solves, and each further "=" shows the next part of the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationModesTest {
    /**
     * Indexed by digit value: DIGITS[3] is btn_three, which lets digit - '0' pick the key.
     */
    private static final int[] DIGITS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};

    private MainActivity activity;

    @Before
    public void setUp() {
        ConfigFactory.instance = null;
        // Background work runs as it is started, so each key's result is there after the key.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    /**
     * Presses each key and runs the screen on until what it started is shown.
     */
    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // idleFor moves the looper clock forward one second, so posts delayed within that span
            // also run. A plain idle would run only the posts already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Opens the mode dialog and taps the mode with the given title.
     */
    private void pickMode(String title) {
        press(R.id.btn_modes);
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Rows exist only for laid-out positions. Each position is scrolled to, and the list is
        // measured and laid out at 1000×2000 before its holder is looked up. A null holder is
        // skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The title must match exactly. A different case or spacing is not found and ends in
            // the AssertionError below.
            if (row != null && ((TextView) row.itemView.findViewById(R.id.txt_name)).getText().toString().equals(title)) {
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no mode " + title);
    }

    /**
     * Picks the mode and types the coefficients ((−) for a negative one) into the grid, row by
     * row.
     */
    private void enter(String mode, int... coefficients) {
        pickMode(mode);
        for (int c : coefficients) {
            // A negative value presses (−) and then the digits of its absolute value, so -3
            // becomes (−), 3, =.
            if (c < 0) press(R.id.btn_neg);
            for (char digit : String.valueOf(Math.abs(c)).toCharArray()) press(DIGITS[digit - '0']);
            // Each "=" stores a cell and moves to the next one. The number of values must match
            // the grid: 3 for the quadratic, 12 for three unknowns, 20 for four.
            press(R.id.btn_equals);
        }
    }

    /**
     * What a display shows, brackets left out: "((-1)/(4))" reads "-1/4".
     */
    private String shown(int id) {
        StringBuilder text = new StringBuilder();
        for (MathToken token : ((DisplayView) activity.findViewById(id)).getExpression()) {
            text.append(token);
        }
        return text.toString().replace("(", "").replace(")", "");
    }

    /**
     * Presses "=" and gives the label and the value then shown.
     */
    private String next() {
        press(R.id.btn_equals);
        // The input holds the label, such as "x1=", and the output holds the value.
        return shown(R.id.display_input) + shown(R.id.display_output);
    }

    @Test
    public void quadraticGivesRootsThenVertex() {
        // x1 is (−b−√D)/2a
        enter("ax2 + bx + c = 0", 1, -3, 2);
        // For a=1, b=−3, c=2: D = 9 − 8 = 1, so x1 = (3 − 1)/2 = 1 and x2 = (3 + 1)/2 = 2.
        assertEquals("x1=1", next());
        assertEquals("x2=2", next());
        // The vertex is at x = −b/2a = 3/2. Its y-value is 9/4 − 9/2 + 2 = −1/4.
        assertEquals("x-VALUE MINIMUM=3/2", next());
        assertEquals("y-VALUE MINIMUM=-1/4", next());
        // One more "=" after the vertex makes matrix_display_view visible again.
        next();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.matrix_display_view).getVisibility());
    }

    @Test
    public void sToDTogglesTheShownFractionToItsDecimal() {
        enter("ax2 + bx + c = 0", 1, -3, 2);
        next();
        next();
        assertEquals("x-VALUE MINIMUM=3/2", next());
        press(R.id.btn_s_to_d);
        assertEquals("1.5", shown(R.id.display_output));
        press(R.id.btn_s_to_d);
        // A second S⇔D press returns the value to its fraction form.
        assertEquals("3/2", shown(R.id.display_output));
        next();
        press(R.id.btn_s_to_d);
        // After moving on, S⇔D acts on the newly shown value: −1/4 becomes −0.25.
        assertEquals("-0.25", shown(R.id.display_output));
    }

    @Test
    public void cubicGivesThreeRoots() {
        enter("ax3 + bx2 + cx + d = 0", 1, -6, 11, -6);
        // x³ − 6x² + 11x − 6 = (x−1)(x−2)(x−3), so the roots come out in ascending order.
        assertEquals("x1=1", next());
        assertEquals("x2=2", next());
        assertEquals("x3=3", next());
    }

    @Test
    public void twoUnknowns() {
        // x+y=3, x−y=1
        enter("anx + bny = cn", 1, 1, 3, 1, -1, 1);
        // Adding the equations gives 2x = 4, so x = 2, and then y = 3 − 2 = 1.
        assertEquals("x=2", next());
        assertEquals("y=1", next());
    }

    @Test
    public void singularThreeUnknownsSayInfinite() {
        // The second equation is twice the first: infinitely many solutions.
        enter("anx + bny + cnz = dn", 1, 1, 1, 3, 2, 2, 2, 6, 1, 2, 3, 4);
        assertEquals("Infinite Solution", next());
    }

    @Test
    public void singularFourUnknownsSayInfinite() {
        // The second row (2,2,2,2,8) is twice the first (1,1,1,1,4). The expected text comes from
        // the string resource here, while the three-unknown test compares literal text.
        enter("anx + bny + cnz + dnt = en", 1, 1, 1, 1, 4, 2, 2, 2, 2, 8, 1, 2, 3, 4, 10, 1, -1, 1, -1, 0);
        assertEquals(activity.getString(R.string.infinite_solution), next());
    }

    @Test
    public void inequalityGivesIntervals() {
        // x² − 4 > 0 holds outside the roots −2 and 2.
        enter("ax2 + bx + c > 0", 1, 0, -4);
        // A bare press is used instead of next() because only the output is read.
        press(R.id.btn_equals);
        assertEquals("x<-2 or x>2", shown(R.id.display_output));
        press(R.id.btn_s_to_d);
        // S⇔D shows the exact conditions in the solution dialog
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("MathJaxFragment");
        assertEquals("$$x < -2$$\n$$x > 2$$\n",
                ((TextView) dialog.getView().findViewById(R.id.math_view)).getText().toString());
    }

    @Test
    public void graphKeyExportsThePolynomial() throws Exception {
        enter("ax2 + bx + c = 0", 1, -3, 2);
        next();
        press(R.id.btn_graph);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GraphActivity.class.getName(), intent.getComponent().getClassName());
        // The extra holds the path of the exported document, which is read back as UTF-8.
        File file = new File(intent.getStringExtra(
                "casio.graph.v2.ytivitcAhparG_SCFlQ_AINODILDwpUGyqQXCSdLBTFL.KEY_DOCUMENT_FILE"));
        assertEquals("Solve.xml", file.getName());
        String document = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The polynomial is written in ascending powers: a=1, b=−3, c=2 gives 2-3*x+x^2.
        assertTrue(document, document.contains("expression=\"2-3*x+x^2\""));
    }
}
