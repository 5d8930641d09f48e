/*
 * Opens the function picker of the category keys in two ways and checks its list. One test goes
 * through MainActivity with the premium flag stored, taps the statistics key, reads the dialog's
 * laid-out list, long-clicks a row to open its help text and clicks it to insert. The other test
 * builds the dialog directly with a mix of known and unknown names. Both tests force a layout
 * through laidOut before reading children, since a RecyclerView binds no rows until it is
 * measured.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.ExpressionList;
import app.keyboard.FullKeyboardFragment;
import calc.parse.function.FunctionToken;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The function picker of the category keys: it lists the functions that have a help document,
 * opens the document on a long click and inserts the function on a click.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionsDialogFragmentTest {

    /**
     * Measures and lays out the list at an exact 1000×3000 so it binds enough rows for getChildAt
     * to return them; without this every child lookup would be null.
     */
    private static RecyclerView laidOut(View root) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void statisticsKeyListsItsFunctionsAndInsertsThePick() {
        // The right pad with the category keys is a premium feature: this user has bought it.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase", Context.MODE_PRIVATE)
                .edit().putBoolean("premium", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_statistics_functions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by its class name, which is the tag the statistics key shows it
        // under.
        FunctionsDialogFragment dialog = (FunctionsDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FunctionsDialogFragment.class.getName());
        RecyclerView list = laidOut(dialog.getView());
        // The count equals the full Statistics array, so every name in that array has a help
        // document and none is dropped.
        assertEquals(activity.getResources().getStringArray(R.array.Statistics).length,
                list.getAdapter().getItemCount());
        // Child 0 is not a function row: in the second test the first kept name, Gamma, sits at
        // child 1, so child 3 is the third function of the list.
        TextView mean = (TextView) list.getChildAt(3);
        assertEquals("Mean", mean.getText().toString());

        mean.performLongClick();
        // The help text is shown inside the same dialog view: the title is the first child of the
        // scroll view's single content child.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) dialog.getView()
                .findViewById(R.id.scroll_view)).getChildAt(0)).getChildAt(0);
        assertEquals("Mean", title.getText().toString());

        mean.performClick();
        // Idling lets the insertion posted by the click reach the keyboard's default state before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ExpressionList input = ((FullKeyboardFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_keyboard)).getDefaultState().getExpression();
        // The expression's text is the failure message, so a wrong insert shows what was inserted
        // instead.
        assertTrue(input.toString(), input.get(0) instanceof FunctionToken
                && input.get(0).toString().contains("Mean"));
    }

    @Test
    public void dropsFunctionsWithoutHelpDocument() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // With no help document, "NoSuchFunction" is dropped and two rows remain; the second
        // argument is passed as null here.
        FunctionsDialogFragment dialog = FunctionsDialogFragment.create(
                new ArrayList<>(Arrays.asList("Gamma", "NoSuchFunction", "Beta")), null);
        dialog.show(activity.getSupportFragmentManager(), "functions");
        // Running the pending transactions makes show take effect now, so getView is not null on
        // the next line.
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = laidOut(dialog.getView());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Gamma", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
