/*
 * Draws the zero set of a function of x and y. evaluate builds the function lazily from the text
 * and keeps it until the expression changes. draw samples it on a square grid over the view. For
 * each cell, crossing finds where the sign changes along the four edges, and the crossings are
 * joined in pairs with lines.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calculator.tool.fx350ex.graph.GraphSurface;

import org.matheclipse.core.generic.BinaryNumerical;
import org.w3c.dom.Element;

/**
 * The curve f(x,y) = 0, typed as f(x,y) or as an equation "left=right" (read as
 * left-(right) = 0). It is traced cell by cell over a grid laid on the window: where f changes
 * sign along a cell edge the crossing is interpolated, and the crossings of a cell are joined.
 */
public class ImplicitGraph extends GraphFunction {
    public static final String TAG = "implicit";
    private BinaryNumerical function;
    private boolean compiled;

    public ImplicitGraph(Element element) {
        super(TAG, element);
    }

    public double evaluate(double x, double y) {
        if (!compiled) {
            // "==" is first turned into "=", so both spellings split the same way. "x^2+y^2=1"
            // becomes (x^2+y^2)-(1), and text without "=" is used as it is. Three or more sides
            // leave no function, so every value is NaN.
            String[] sides = expression.replace("==", "=").split("=");
            function = sides.length == 2
                    ? compile("(" + sides[0] + ")-(" + sides[1] + ")", "x", "y")
                    : sides.length == 1 ? compile(sides[0], "x", "y") : null;
            compiled = true;
        }
        return valueOf(function, x, y);
    }

    @Override
    protected void onExpressionChanged() {
        compiled = false;
    }

    @Override
    public String getLabel() {
        return "f(x,y)=";
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        int width = surface.getWidth();
        int height = surface.getHeight();
        if (width <= 0 || height <= 0) return;
        // Preview uses a coarser grid. Cells are square, so rows follow from the height: width 640
        // with 64 columns gives 10 px cells, and height 400 then gives 40 rows.
        int columns = preview ? 24 : 64;
        float cell = (float) width / columns;
        // Rounded up so the last row reaches the bottom edge, even when it runs past minY.
        int rows = (int) Math.ceil(height / cell);
        double minX = surface.getMinX();
        double maxX = surface.getMaxX();
        double maxY = surface.getMaxY();
        double minY = surface.getMinY();
        // values[i][j] at pixel (i * cell, j * cell), j counted from the top
        double[][] values = new double[columns + 1][rows + 1];
        for (int i = 0; i <= columns; i++) {
            double x = minX + (maxX - minX) * i * cell / width;
            for (int j = 0; j <= rows; j++) {
                // Row j runs down from maxY at the top, matching screen coordinates.
                values[i][j] = evaluate(x, maxY - (maxY - minY) * j * cell / height);
            }
        }
        Paint paint = createPaint();
        float[] points = new float[8];
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                double v00 = values[i][j];
                double v10 = values[i + 1][j];
                double v11 = values[i + 1][j + 1];
                double v01 = values[i][j + 1];
                float left = i * cell;
                float top = j * cell;
                int n = 0;
                // Edges are visited clockwise from the top. With four crossings the first two and
                // the last two are joined, while three crossings draw only the first pair.
                n = crossing(points, n, v00, v10, left, top, left + cell, top);
                n = crossing(points, n, v10, v11, left + cell, top, left + cell, top + cell);
                n = crossing(points, n, v11, v01, left + cell, top + cell, left, top + cell);
                n = crossing(points, n, v01, v00, left, top + cell, left, top);
                if (n >= 4) canvas.drawLine(points[0], points[1], points[2], points[3], paint);
                if (n == 8) canvas.drawLine(points[4], points[5], points[6], points[7], paint);
            }
        }
    }

    /**
     * Adds the interpolated zero of the edge (x1,y1)-(x2,y2) when a and b differ in sign.
     */
    private static int crossing(float[] points, int n, double a, double b,
                                float x1, float y1, float x2, float y2) {
        // Zero counts as non-negative, so a sign change needs one value below zero and the other
        // not. Because the signs differ, a-b cannot be zero. NaN corners and a full buffer add
        // nothing.
        if (Double.isNaN(a) || Double.isNaN(b) || (a < 0) == (b < 0) || n >= 8) return n;
        // k is where the linear interpolation reaches zero: a = -1 and b = 3 give k = 0.25, a
        // quarter of the way along the edge.
        float k = (float) (a / (a - b));
        points[n] = x1 + (x2 - x1) * k;
        points[n + 1] = y1 + (y2 - y1) * k;
        return n + 2;
    }
}
