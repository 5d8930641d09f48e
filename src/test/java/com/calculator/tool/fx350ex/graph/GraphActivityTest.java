package com.calculator.tool.fx350ex.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;

import app.config.ConfigFactory;
import app.feed.FeedItem;
import app.graph.GraphDocumentWriter;
import app.graph.GraphFragment;
import app.graph.GraphListFragment;
import app.graph.GraphReader;
import app.graph.compat.XmlDefault;
import app.graph.function.CartesianGraph;
import app.graph.function.GraphFunction;
import app.graph.xml.XmlUtils;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.document.DocumentActivity;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.premium.PremiumActivity;
import com.calculator.tool.fx350ex.settings.SettingsActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The graph screen (GraphActivity with GraphFragment and GraphView) and its editor
 * (OpenGraphActivity with GraphListFragment). The tamper check behind loading (ListValidator)
 * empties every loaded document in this build, so the plot tests add what GraphReader reads to
 * the view, as loadDocument does behind the check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphActivityTest {

    @Before
    public void setUp() throws Exception {
        ConfigFactory.instance = null;
        forgetSharedFolders();
    }

    @After
    public void tearDown() throws Exception {
        ConfigFactory.instance = null;
        forgetSharedFolders();
    }

    /**
     * FileProvider keeps the folders it serves from the first file it shared, while each test has
     * its own data folder, so neither this test nor a later one finds its files there.
     */
    private static void forgetSharedFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static GraphActivity open(Intent intent) {
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent menu(Activity activity, int id) {
        assertTrue(((GraphActivity) activity).getToolbar().getMenu().performIdentifierAction(id, 0));
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static GraphView graphView(Activity activity) {
        return (GraphView) activity.findViewById(R.id.graph_view);
    }

    private static List<GraphFunction> read(File file) throws Exception {
        List<GraphFunction> functions = new ArrayList<>();
        new GraphReader().readFile(functions, file);
        return functions;
    }

    /**
     * The texts the view draws (point labels, trace, tangent), without the grid's numbers.
     */
    private static List<String> drawnTexts(GraphView view) {
        final List<String> texts = new ArrayList<>();
        view.drawGraph(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (!text.matches("-?[0-9.]+")) texts.add(text);
            }
        });
        return texts;
    }

    private static void touch(GraphView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void pinch(GraphView view, float distance) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + i * distance;
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void graphEntryOpensTheGraphScreenWithSettingsAndHelp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(main.getToolbar().getMenu().performIdentifierAction(R.id.action_graph, 0));
        GraphActivity activity = open(shadowOf(main).getNextStartedActivity());

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof GraphFragment);
        assertTrue(graphView(activity).getWidth() > 0);
        assertEquals("Graph1.xml", activity.getSupportActionBar().getTitle().toString());

        Intent settings = menu(activity, R.id.action_setting);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(7, settings.getIntExtra(SettingsActivity.EXTRA_PAGE, 0));
        Intent help = menu(activity, R.id.action_help);
        assertEquals(DocumentActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("help/Graph.xml", ((FeedItem) help.getSerializableExtra(DocumentActivity.EXTRA_DOCUMENT)).getFileName());
    }

    @Test
    public void editorWritesTheDocumentThatIsPlottedWithIntersectionsTraceAndTangent() throws Exception {
        GraphActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GraphActivity.class));
        Intent edit = menu(activity, R.id.action_edit);
        assertEquals(OpenGraphActivity.class.getName(), edit.getComponent().getClassName());

        ActivityController<OpenGraphActivity> editorController =
                Robolectric.buildActivity(OpenGraphActivity.class, edit).setup();
        OpenGraphActivity editor = editorController.get();
        idle();
        RecyclerView list = (RecyclerView) editor.findViewById(R.id.recycler_view);
        for (String expression : Arrays.asList("x^2", "x+2")) {
            editor.findViewById(R.id.btn_add).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getListView().performItemClick(null, 0, 0);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            ((EditText) row.itemView.findViewById(R.id.edit_expression)).setText(expression);
        }
        // a free user with two functions is offered the premium screen instead of a third
        editor.findViewById(R.id.btn_add).performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        editorController.pause().stop().destroy();
        List<GraphFunction> functions = read(GraphListFragment.resolveGraphFile(activity, "Graph1.xml"));
        assertEquals(2, functions.size());
        assertEquals("x^2", functions.get(0).getExpression());
        assertEquals("x+2", functions.get(1).getExpression());

        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, result);
        idle();
        GraphView view = graphView(activity);
        for (GraphFunction function : functions) {
            view.addGraphObject(function);
        }

        menu(activity, R.id.action_show_intersections);
        assertEquals(Arrays.asList("(-1; 1)", "(2; 4)"), drawnTexts(view));
        // with roots switched on after intersections, the menu shows both as on
        menu(activity, R.id.action_show_roots);
        activity.invalidateOptionsMenu();
        idle();
        assertTrue(activity.getToolbar().getMenu().findItem(R.id.action_show_intersections).isChecked());
        assertTrue(activity.getToolbar().getMenu().findItem(R.id.action_show_roots).isChecked());
        menu(activity, R.id.action_show_roots);
        menu(activity, R.id.action_show_intersections);

        menu(activity, R.id.action_trace);
        assertTrue(view.isNormalMode());
        float x = (float) view.getWidth() * 5 / 6;
        touch(view, MotionEvent.ACTION_DOWN, x, view.yToScreen(3));
        touch(view, MotionEvent.ACTION_UP, x, view.yToScreen(3));
        assertEquals(Arrays.asList("(2; 4)"), drawnTexts(view));

        menu(activity, R.id.action_trace);
        menu(activity, R.id.action_tangent);
        touch(view, MotionEvent.ACTION_DOWN, x, view.yToScreen(3));
        touch(view, MotionEvent.ACTION_UP, x, view.yToScreen(3));
        assertEquals(Arrays.asList("x=2", "y=4", "dy/dx=4"), drawnTexts(view));
    }

    @Test
    public void editorKeepsADocumentItCannotRead() throws Exception {
        File file = GraphListFragment.resolveGraphFile(RuntimeEnvironment.getApplication(), "Graph1.xml");
        file.getParentFile().mkdirs();
        String broken = "<document><cartesian expression=\"x^2\"";
        Files.write(file.toPath(), broken.getBytes());
        Robolectric.buildActivity(OpenGraphActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenGraphActivity.class)
                .putExtra(GraphListFragment.INTENT_KEY_OPEN_DOCUMENT, "Graph1.xml")).setup().pause().stop().destroy();
        assertEquals(broken, new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void exportedDocumentShowsRootsPansZoomsAndIsExportedAsPng() throws Exception {
        File file = GraphListFragment.resolveGraphFile(RuntimeEnvironment.getApplication(), "Solve.xml");
        ArrayList<GraphFunction> exported = new ArrayList<>();
        exported.add(new CartesianGraph("x^2-1", XmlUtils.buildGraph(new XmlDefault(), exported)));
        new GraphDocumentWriter().writeFile(exported, file);
        // opened the way CalculatorPresenter.exportGraph opens it, by its full path
        GraphActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GraphActivity.class)
                .putExtra(GraphListFragment.INTENT_KEY_OPEN_DOCUMENT, file.getAbsolutePath()));
        assertEquals("Solve.xml", activity.getSupportActionBar().getTitle().toString());
        GraphView view = graphView(activity);
        for (GraphFunction function : read(file)) {
            view.addGraphObject(function);
        }

        menu(activity, R.id.action_show_roots);
        assertEquals(Arrays.asList("(-1; 0)", "(1; 0)"), drawnTexts(view));

        double[] window = view.getWindow_2();
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100 - view.getWidth() / 6f, 100);
        touch(view, MotionEvent.ACTION_UP, 100 - view.getWidth() / 6f, 100);
        assertEquals(window[0] + 1, view.getMinX(), 1e-6);
        assertEquals(window[1] + 1, view.getMaxX(), 1e-6);

        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // fingers spread from 200 to 300 px: the window narrows by half
        pinch(view, 200);
        pinch(view, 300);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(3, view.getMaxX() - view.getMinX(), 1e-6);
        assertNotEquals(window[3] - window[2], view.getMaxY() - view.getMinY(), 1e-6);

        menu(activity, R.id.action_reset_window);
        assertEquals(-3, view.getMinX(), 0);
        assertEquals(3, view.getMaxX(), 0);

        Intent chooser = menu(activity, R.id.action_export_to_image);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals("content://com.calculator.tool.fx350ex.fileprovider/graph/graph.png",
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        BufferedImage png = ImageIO.read(new File(activity.getCacheDir(), "graph.png"));
        // the vertex (0, -1) is painted in the function's colour (the view draws RGB_565, so roughly)
        int pixel = png.getRGB(view.xToScreen(0), view.yToScreen(-1));
        int color = new XmlDefault().getFunctionColor(0);
        assertEquals(Color.red(color), Color.red(pixel), 8);
        assertEquals(Color.green(color), Color.green(pixel), 8);
        assertEquals(Color.blue(color), Color.blue(pixel), 8);
    }
}
