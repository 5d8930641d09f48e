package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.result.Result;
import calc.async.AbstractTask;
import calc.parse.function.FunctionToken;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The function picker of the category keys lists the functions that have a help document, opens
 * the document on a long click and returns the function on a click.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionsDialogFragmentTest {

    @Test
    public void listsDocumentedFunctionsAndReturnsPick() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        final Result[] picked = new Result[1];
        FunctionsDialogFragment dialog = FunctionsDialogFragment.create(
                new ArrayList<>(Arrays.asList("Gamma", "NoSuchFunction", "Beta")), new AbstractTask.Callback() {
                    @Override
                    public void onSuccess(Result result) {
                        picked[0] = result;
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
        dialog.show(activity.getSupportFragmentManager(), "functions");
        activity.getSupportFragmentManager().executePendingTransactions();
        View root = dialog.getView();
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("Gamma", second.getText().toString());

        second.performLongClick();
        TextView title = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                root.findViewById(R.id.scroll_view)).getChildAt(0)).getChildAt(0);
        assertEquals("Gamma", title.getText().toString());

        second.performClick();
        FunctionToken function = (FunctionToken) picked[0].getOutputTerms().get(0);
        assertTrue(function.toString().contains("Gamma"));
    }
}
