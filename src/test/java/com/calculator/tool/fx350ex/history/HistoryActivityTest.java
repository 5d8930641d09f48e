package com.calculator.tool.fx350ex.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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

/**
 * The history screen lists the stored calculations of every mode, oldest first; a row's delete
 * button and the clear-all item remove them from the stores. (Picking one: SavedWorkTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void deleteRemovesOneEntryAndClearAllTheRest() throws Exception {
        JsonHistoryStore store = new JsonHistoryStore(RuntimeEnvironment.getApplication(), CalcMode.COMPUTE);
        ExpressionList[] inputs = {new ExpressionList(TokenFactory.one()), new ExpressionList(TokenFactory.two()),
                new ExpressionList(TokenFactory.three())};
        for (int i = 0; i < 3; i++) {
            HistoryEntry entry = new HistoryEntry(inputs[i], inputs[i]);
            entry.setTime(i + 1);
            store.append(entry);
        }

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // the oldest row is first
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, store.size());
        assertEquals(2L, (long) store.getAt(0).getTime());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_clear_all));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, store.size());
    }
}
