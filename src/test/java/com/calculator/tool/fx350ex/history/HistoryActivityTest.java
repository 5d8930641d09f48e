package com.calculator.tool.fx350ex.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import app.history2.HistoryEntry;
import app.history2.JsonHistoryStore;
import app.mode.CalcMode;

import com.calculator.tool.fx350ex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The history screen lists the stored calculations; picking one returns it to the calculator,
 * which reads it with HistoryActivity.readHistoryResult.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void pickReturnsEntry() throws Exception {
        HistoryEntry entry = new HistoryEntry(
                new ExpressionList(TokenFactory.one(), OperatorFactory2.plusOperator(), TokenFactory.two()),
                new ExpressionList(TokenFactory.three()));
        new JsonHistoryStore(RuntimeEnvironment.getApplication(), CalcMode.COMPUTE).append(entry);

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(entry, HistoryActivity.readHistoryResult(shadow.getResultIntent()));
        assertTrue(activity.isFinishing());
    }
}
