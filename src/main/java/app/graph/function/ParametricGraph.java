/*
 * Plots a curve typed as two expressions of t separated by ";", by stepping t evenly from minT to
 * maxT and joining the screen points with one Path. evaluate splits and compiles the expression
 * only once. It caches both compiled functions until onExpressionChanged clears the compiled flag.
 * draw then reuses that pair for every sample. A sample that is NaN or larger than LIMIT in either
 * coordinate ends the current stroke, and the next valid sample starts a new one.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Path;

import com.calculator.tool.fx350ex.graph.GraphSurface;

import org.matheclipse.core.generic.UnaryNumerical;
import org.w3c.dom.Element;

/**
 * x = x(t), y = y(t), typed as "x(t);y(t)", for t from minT to maxT (0 to 2 pi until the graph
 * settings set them).
 */
public class ParametricGraph extends GraphFunction {
    public static final String TAG = "parametric";
    /**
     * A coordinate whose magnitude is above 1e6 is treated as a gap, so such values never reach
     * the screen mapping.
     */
    private static final double LIMIT = 1E6;
    private double minT = 0;
    private double maxT = 2 * Math.PI;
    private UnaryNumerical xFunction;
    private UnaryNumerical yFunction;
    private boolean compiled;

    public ParametricGraph(Element element) {
        super(TAG, element);
    }

    public void setMinT(double minT) {
        this.minT = minT;
    }

    public void setMaxT(double maxT) {
        this.maxT = maxT;
    }

    /**
     * {x(t), y(t)}; NaN in both when the expression has no ";" part for y.
     */
    public double[] evaluate(double t) {
        if (!compiled) {
            String[] parts = expression.split(";");
            // Any part count other than exactly two leaves both functions null, including a plain
            // "sin(t)" or "a;b;c", so x and y always take the same path through valueOf.
            xFunction = parts.length == 2 ? compile(parts[0], "t") : null;
            yFunction = parts.length == 2 ? compile(parts[1], "t") : null;
            // The flag is set after both compile attempts, so the split and compile run once per
            // expression rather than once per sample.
            compiled = true;
        }
        return new double[]{valueOf(xFunction, t), valueOf(yFunction, t)};
    }

    @Override
    protected void onExpressionChanged() {
        // Only the flag is reset here; the next evaluate compiles the new expression.
        compiled = false;
    }

    @Override
    public String getLabel() {
        return "x(t);y(t)=";
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        // The loop runs samples + 1 times, so both minT and maxT are included; a preview trades
        // detail for speed with 120 steps against 720.
        int samples = preview ? 120 : 720;
        Path path = new Path();
        boolean drawing = false;
        for (int i = 0; i <= samples; i++) {
            // With minT 0, maxT 2π and 720 samples, i = 180 gives t = π/2 and i = 720 gives
            // exactly maxT.
            double[] point = evaluate(minT + (maxT - minT) * i / samples);
            if (Double.isNaN(point[0]) || Double.isNaN(point[1])
                    || Math.abs(point[0]) > LIMIT || Math.abs(point[1]) > LIMIT) {
                // Clearing drawing makes the next valid point a moveTo, so the curve is not joined
                // across the undefined stretch.
                drawing = false;
                continue;
            }
            float sx = surface.xToScreen(point[0]);
            float sy = surface.yToScreen(point[1]);
            if (drawing) {
                path.lineTo(sx, sy);
            } else {
                path.moveTo(sx, sy);
                drawing = true;
            }
        }
        canvas.drawPath(path, createPaint());
    }
}
