package com.calculator.tool.fx350ex.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ConfigFactory;
import app.history4.HistoryAdapter;
import app.math.rules.AbstractEvaluator;
import app.math.token.MathToken;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.graph.GraphActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.storage.StorageReference;
import com.soltavik.common.purchase.AdGate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The premium screens: what premium unlocks, the upgrade that the billing stand-in refuses, and
 * the feature list with its pictures from the app's storage and its worked examples.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void setUp() {
        ConfigFactory.instance = null;
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
        System.clearProperty(StorageReference.LOCAL_DIR_PROPERTY);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30000);
        return list;
    }

    /**
     * What an example row's output shows once the background evaluation has filled it.
     */
    private static String workedOut(DisplayView output) throws InterruptedException {
        for (int i = 0; i < 1000 && output.getExpression().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder text = new StringBuilder();
        for (MathToken token : output.getExpression()) text.append(token.getSymbol());
        return text.toString();
    }

    @Test
    public void upgradeEndsUnpaid() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.recycler_view));
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("1. No ads", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // The free user sees the banner: the stand-in's view sits in the container.
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.container_ad);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("The purchase was not completed: Billing service unavailable on device.",
                message.getText().toString());
        assertFalse(AdGate.isPremium(activity));
        assertTrue(AdGate.isLimited(activity));
    }

    @Test
    public void featuresShowPicturesExamplesAndOpenTheGraph() throws Exception {
        File picture = new File(storage.getRoot(), "images/premium_features/no_ads.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(StorageReference.LOCAL_DIR_PROPERTY, storage.getRoot().getPath());
        PremiumFeaturesActivity activity = Robolectric.buildActivity(PremiumFeaturesActivity.class).setup().get();
        assertEquals("Premium features", activity.getTitle().toString());
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.recycler_view));
        assertEquals(8, list.getAdapter().getItemCount());

        // The first row's picture comes from the storage; the second has none there.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.image_view)).getDrawable());
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.image_view)).getDrawable());
        assertFalse(new File(activity.getFilesDir(), "images/premium_features/keyboard.png").exists());

        // Only the graph row has an action, and it opens the graph screen.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_action).getVisibility());
        list.getChildAt(4).findViewById(R.id.btn_action).performClick();
        assertEquals(GraphActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The factor example is worked out in the background.
        DisplayView output = (DisplayView) list.getChildAt(5).findViewById(R.id.display_output);
        assertEquals("(-1+x)(1+x)", workedOut(output));
    }

    @Test
    public void examplesAreWorkedOutWithComplexNumbers() throws Exception {
        PremiumFeaturesActivity activity = Robolectric.buildActivity(PremiumFeaturesActivity.class).setup().get();
        ArrayList<HistoryAdapter.HistoryItem> items = new ArrayList<>();
        items.add(new HistoryAdapter.ResultItem("root", new AbstractEvaluator.SymbolicEvaluator(), "Sqrt(-4)"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.setAdapter(new HistoryAdapter(activity, items));
        DisplayView output = (DisplayView) laidOut(list).getChildAt(0).findViewById(R.id.display_output);
        assertEquals("2i", workedOut(output));
    }
}
