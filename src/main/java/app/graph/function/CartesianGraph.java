/*
 * Plots y = f(x) as a polyline over the current window. evaluate compiles the expression lazily
 * and keeps it until onExpressionChanged clears the flag. draw samples it across the screen width
 * and breaks the path where values are undefined or jump across the window.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Path;

import app.graph.util.Traceable;

import com.calculator.tool.fx350ex.graph.GraphSurface;

import org.matheclipse.core.generic.UnaryNumerical;
import org.w3c.dom.Element;

/**
 * y = f(x), drawn one sample per pixel column (every fourth column in preview).
 */
public class CartesianGraph extends GraphFunction implements Traceable {
    public static final String TAG = "cartesian";
    private UnaryNumerical function;
    /**
     * Set even when compile returns null, so a bad expression is parsed once and then yields NaN.
     */
    private boolean compiled;

    public CartesianGraph(Element element) {
        super(TAG, element);
    }

    /**
     * A function with the given expression, taking its colour from template.
     */
    public CartesianGraph(String expression, Element template) {
        super(TAG, template);
        // Assigned directly; compiled is still false, so the first evaluate uses this text.
        this.expression = expression;
    }

    @Override
    public double evaluate(double x) {
        if (!compiled) {
            function = compile(expression, "x");
            compiled = true;
        }
        return valueOf(function, x);
    }

    @Override
    protected void onExpressionChanged() {
        compiled = false;
    }

    @Override
    public String getLabel() {
        return "f(x)=";
    }

    /**
     * The line breaks where f is undefined and where it jumps from above the window to below it
     * (or back) between two samples, as at a pole of 1/x.
     */
    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        int width = surface.getWidth();
        if (width <= 0) return;
        int step = preview ? 4 : 1;
        double minX = surface.getMinX();
        double maxX = surface.getMaxX();
        double minY = surface.getMinY();
        double maxY = surface.getMaxY();
        double range = maxY - minY;
        Path path = new Path();
        boolean drawing = false;
        double lastY = Double.NaN;
        // Sampling runs one step past the right edge so the line reaches it: with width 400 and
        // step 4, px goes 0, 4, … 404.
        for (int px = 0; px <= width + step; px += step) {
            // Maps a pixel column to x: px 200 of width 400 in the window -10..10 gives x = 0.
            double x = minX + (maxX - minX) * px / width;
            double y = evaluate(x);
            // An undefined sample lifts the pen, and the next defined sample starts a new piece
            // with moveTo.
            if (Double.isNaN(y) || Double.isInfinite(y)) {
                drawing = false;
                continue;
            }
            if (drawing && ((lastY > maxY && y < minY) || (lastY < minY && y > maxY))) {
                drawing = false;
            }
            // y is clamped to one window height beyond each edge, so steep parts still leave the
            // screen without very large coordinates.
            float sy = surface.yToScreen(Math.max(minY - range, Math.min(maxY + range, y)));
            if (drawing) {
                path.lineTo(px, sy);
            } else {
                path.moveTo(px, sy);
                drawing = true;
            }
            lastY = y;
        }
        canvas.drawPath(path, createPaint());
    }
}
