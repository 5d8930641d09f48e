package com.calculator.tool.fx350ex.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feed.FeedItem;

import com.calculator.tool.fx350ex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The help document screen, opened as the graph screens open it.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    @Test
    public void showsTheHelpDocumentOfTheItem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class)
                .putExtra(DocumentActivity.EXTRA_DOCUMENT, new FeedItem("help/Graph.xml", "Graph", null));
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        assertEquals("Graph", activity.getTitle().toString());
        ViewGroup document = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.content))
                .getChildAt(0)).getChildAt(0);
        assertEquals("Graph", ((TextView) document.getChildAt(0)).getText().toString());
        String paragraph = ((TextView) document.getChildAt(2)).getText().toString();
        // The bold marks are drawn as bold, not shown.
        assertTrue(paragraph, paragraph.startsWith("Move and zoom: drag"));
    }
}
