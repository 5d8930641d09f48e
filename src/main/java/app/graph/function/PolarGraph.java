/*
 * Plots r(t) by stepping t evenly from minTheta to maxTheta and passing each (theta, r) to the
 * surface's polar-to-screen conversion. The points are joined with one Path. The compiled function
 * is cached in a field and rebuilt lazily by the next evaluate after onExpressionChanged clears
 * the flag. Samples that fail the check in draw end the current stroke, and the next valid one
 * begins a new stroke.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Path;

import com.calculator.tool.fx350ex.graph.GraphSurface;

import org.matheclipse.core.generic.UnaryNumerical;
import org.w3c.dom.Element;

/**
 * r = r(t) for t from minTheta to maxTheta (0 to 2 pi until the graph settings set them).
 */
public class PolarGraph extends GraphFunction {
    public static final String TAG = "polar";
    private static final double LIMIT = 1E6;
    private double minTheta = 0;
    private double maxTheta = 2 * Math.PI;
    private UnaryNumerical function;
    private boolean compiled;

    public PolarGraph(Element element) {
        super(TAG, element);
    }

    public void setMinTheta(double minTheta) {
        this.minTheta = minTheta;
    }

    public void setMaxTheta(double maxTheta) {
        this.maxTheta = maxTheta;
    }

    public double evaluate(double theta) {
        if (!compiled) {
            // The expression is compiled with t as its variable, matching the "r(t)=" label, not
            // theta.
            function = compile(expression, "t");
            compiled = true;
        }
        return valueOf(function, theta);
    }

    @Override
    protected void onExpressionChanged() {
        compiled = false;
    }

    @Override
    public String getLabel() {
        return "r(t)=";
    }

    /**
     * The line breaks where r is undefined or beyond 1e6.
     */
    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        int samples = preview ? 120 : 720;
        Path path = new Path();
        boolean drawing = false;
        for (int i = 0; i <= samples; i++) {
            // With the default range and 720 samples, i = 360 gives theta = π.
            double theta = minTheta + (maxTheta - minTheta) * i / samples;
            double r = evaluate(theta);
            // Only the magnitude is checked, so a negative r is kept and passed to the polar
            // conversion as it is.
            if (Double.isNaN(r) || Math.abs(r) > LIMIT) {
                drawing = false;
                continue;
            }
            // Both screen coordinates come from the same theta and r, so the surface does the
            // polar-to-Cartesian step.
            float sx = surface.polarToScreenX(theta, r);
            float sy = surface.polarToScreenY(theta, r);
            if (drawing) {
                path.lineTo(sx, sy);
            } else {
                // After a gap, or on the first valid sample, the stroke restarts here rather than
                // drawing a line from the last valid point.
                path.moveTo(sx, sy);
                drawing = true;
            }
        }
        canvas.drawPath(path, createPaint());
    }
}
