package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import app.graph.compat.XmlDefault;
import app.graph.function.CartesianGraph;
import app.graph.function.GraphFunction;
import app.graph.util.XmlWriter;
import app.graph.xml.XmlUtils;
import com.calculator.tool.fx350ex.graph.GraphView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The graph job: a function exported the way the equation modes export one is written as a
 * graph document, read back as GraphFragment reads it (before ListValidator) and plotted by the
 * graph view, with its roots shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphPlotTest {

    @Test
    public void exportedFunctionIsReadBackAndPlotted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // EquationPresenter.exportToGraph builds this list, CalculatorPresenter.exportGraph writes it
        ArrayList<GraphFunction> exported = new ArrayList<>();
        exported.add(new CartesianGraph("-2+x^2", XmlUtils.buildGraph(new XmlDefault(), exported)));
        File file = new File(context.getFilesDir(), "graph/Solve.xml");
        new GraphDocumentWriter().writeFile(exported, file);

        List<GraphFunction> functions = new ArrayList<>();
        new GraphReader().readFile(functions, file);
        assertEquals(1, functions.size());
        CartesianGraph parabola = (CartesianGraph) functions.get(0);
        assertEquals(-1, parabola.evaluate(1), 1e-12);

        GraphView view = new GraphView(context);
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 1000);
        view.addGraphObject(parabola);
        // window x -3..3 on 600x1000 px, so y runs -5..5
        assertEquals(300, view.xToScreen(0));
        assertEquals(700, view.yToScreen(-2));

        // the vertex (0,-2) is painted in the function's colour (RGB_565 bitmap, so roughly)
        Bitmap bitmap = view.getBitmap();
        int pixel = bitmap.getPixel(300, 700);
        int color = parabola.getColor();
        assertEquals(Color.red(color), Color.red(pixel), 8);
        assertEquals(Color.green(color), Color.green(pixel), 8);
        assertEquals(Color.blue(color), Color.blue(pixel), 8);

        // with a second function, intersections switched on before roots: the menu reads both
        view.addGraphObject(new CartesianGraph("x", XmlUtils.buildGraph(new XmlDefault(), functions)));
        assertTrue(view.setDefiniteIntegral(true));
        assertTrue(view.setIntegralMode(true));
        assertTrue(view.hasDefiniteIntegral());
        assertTrue(view.hasOpenIntegral());
        XmlWriter roots = null;
        for (GraphFunction object : view.getGraphObjects()) {
            if (object instanceof XmlWriter && ((XmlWriter) object).getFirstGraph() == parabola
                    && ((XmlWriter) object).getSecondGraph() == null) {
                roots = (XmlWriter) object;
            }
        }
        List<double[]> points = roots.findPoints(view.getMinX(), view.getMaxX());
        assertEquals(2, points.size());
        assertEquals(-Math.sqrt(2), points.get(0)[0], 1e-9);
        assertEquals(Math.sqrt(2), points.get(1)[0], 1e-9);
    }
}
