/*
 * Finds and marks the roots of one graph or the crossings of two. findPoints samples the
 * difference at SAMPLES + 1 evenly spaced x values and records exact zeros. It refines each sign
 * change with bisect and keeps only the refined points where the difference is small. The result
 * is cached by window range, so repeated draws with an unchanged window reuse the list. draw asks
 * for the points of the current x range and draws a dot for each, plus a label when not in
 * preview.
 */
package app.graph.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.graph.function.CartesianGraph;
import app.graph.function.GraphFunction;

import com.calculator.tool.fx350ex.graph.GraphSurface;
import com.calculator.tool.fx350ex.graph.GraphView;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks where a function crosses zero (second graph null: its roots) or where two functions meet
 * (their intersections), for the x range of the window, with the coordinates beside each point.
 * The points are found as sign changes of f (or f - g) between samples, refined by bisection;
 * a sign change at a pole is no point, since f does not get near 0 there.
 */
public class XmlWriter extends GraphFunction {
    /**
     * The window is cut into 200 intervals; two crossings inside one interval leave no sign change
     * there and are not found.
     */
    private static final int SAMPLES = 200;
    private final CartesianGraph firstGraph;
    private final CartesianGraph secondGraph;
    /**
     * NaN equals nothing, so the first findPoints call always computes.
     */
    private double cachedMinX = Double.NaN;
    private double cachedMaxX = Double.NaN;
    private List<double[]> points = new ArrayList<>();

    public XmlWriter(CartesianGraph firstGraph, CartesianGraph secondGraph) {
        this.firstGraph = firstGraph;
        this.secondGraph = secondGraph;
    }

    public CartesianGraph getFirstGraph() {
        return firstGraph;
    }

    public CartesianGraph getSecondGraph() {
        return secondGraph;
    }

    private double difference(double x) {
        double y = firstGraph.evaluate(x);
        // With no second graph the difference is f itself, so its zeros are the roots of f.
        return secondGraph == null ? y : y - secondGraph.evaluate(x);
    }

    /**
     * The points {x, y} between minX and maxX, in increasing x.
     */
    public List<double[]> findPoints(double minX, double maxX) {
        // Only the two bounds are compared, exactly; any pan or zoom computes again.
        if (minX == cachedMinX && maxX == cachedMaxX) return points;
        List<double[]> found = new ArrayList<>();
        double step = (maxX - minX) / SAMPLES;
        double lastX = minX;
        double last = difference(lastX);
        for (int i = 1; i <= SAMPLES; i++) {
            double x = minX + step * i;
            double value = difference(x);
            // An exact zero is recorded when it is the left end of an interval, so a zero landing
            // on a sample is added once and not also bisected.
            if (last == 0) {
                found.add(new double[]{lastX, pointY(lastX)});
            } else if (!Double.isNaN(last) && !Double.isNaN(value) && value != 0
                    && (last < 0) != (value < 0)) {
                double root = bisect(lastX, x, last);
                // This keeps poles out: 1/x changes sign across 0, but its value there stays
                // large. The tolerance scales with |f|: near f = 5 it is 5e-6, near f = 0.1 it is
                // 1e-6.
                if (Math.abs(difference(root)) < 1E-6 * Math.max(1, Math.abs(firstGraph.evaluate(root)))) {
                    found.add(new double[]{root, pointY(root)});
                }
            }
            lastX = x;
            last = value;
        }
        cachedMinX = minX;
        cachedMaxX = maxX;
        points = found;
        return found;
    }

    /**
     * 0 for a root, so float noise of f does not show in its label.
     */
    private double pointY(double x) {
        // For a crossing, the label shows the first graph's value at the refined x.
        return secondGraph == null ? 0 : firstGraph.evaluate(x);
    }

    private double bisect(double a, double b, double valueA) {
        // 60 halvings shrink the interval by a factor of 2^60, below double precision for any
        // window width.
        for (int i = 0; i < 60; i++) {
            double mid = (a + b) / 2;
            double value = difference(mid);
            // A NaN midpoint ends the search there; the tolerance test in findPoints then drops
            // it, because comparisons with NaN are false.
            if (value == 0 || Double.isNaN(value)) return mid;
            // The half whose ends keep opposite signs is kept: when mid has a's sign, a and its
            // value move to mid.
            if ((value < 0) == (valueA < 0)) {
                a = mid;
                valueA = value;
            } else {
                b = mid;
            }
        }
        return (a + b) / 2;
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(firstGraph.getColor());
        paint.setTextSize(GraphView.textSize);
        // The text paint copies the dot paint, including its text size, and changes only the
        // colour.
        Paint textPaint = new Paint(paint);
        textPaint.setColor(surface.getTheme().getLabelColor());
        for (double[] point : findPoints(surface.getMinX(), surface.getMaxX())) {
            int px = surface.xToScreen(point[0]);
            int py = surface.yToScreen(point[1]);
            canvas.drawCircle(px, py, GraphView.strokeWidth * 1.5f, paint);
            if (!preview) {
                canvas.drawText("(" + Overlay.format(point[0]) + "; " + Overlay.format(point[1]) + ")",
                        px + paint.getTextSize() / 2, py - paint.getTextSize() / 2, textPaint);
            }
        }
    }
}
