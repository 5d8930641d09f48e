/*
 * Draws the polar grid. It uses the x-range step from gridStep as the spacing between circles. It
 * bounds the radii by the window corners nearest to and farthest from the origin. It then draws
 * the circles between those bounds and twelve rays out to the farthest corner, then the axes, and
 * finally the labels where the circles cross the positive x axis.
 */
package app.graph.util.grid;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calculator.tool.fx350ex.graph.GraphSurface;

/**
 * The polar coordinate system: circles of constant r at a round step around the origin, rays
 * every 30 degrees, the axes, and the radii labelled along the positive x axis.
 */
public class ScaledGraph extends RateStatus {
    /**
     * Twelve rays, one every 360/12 = 30 degrees.
     */
    private static final int RAYS = 12;

    public ScaledGraph(boolean showAxes, boolean showGrid, boolean showLabels) {
        super(showAxes, showGrid, showLabels);
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        int width = surface.getWidth();
        int height = surface.getHeight();
        if (width <= 0 || height <= 0) return;
        double step = gridStep(surface.getMaxX() - surface.getMinX(), width);
        // the farthest corner of the window from the origin bounds the circles and rays
        double maxR = Math.hypot(Math.max(Math.abs(surface.getMinX()), Math.abs(surface.getMaxX())),
                Math.max(Math.abs(surface.getMinY()), Math.abs(surface.getMaxY())));
        // the nearest point of the window to the origin gives the first circle
        double minR = Math.hypot(Math.max(0, Math.max(surface.getMinX(), -surface.getMaxX())),
                Math.max(0, Math.max(surface.getMinY(), -surface.getMaxY())));
        // The first circle is at least one step out, so no zero-radius circle is drawn at the
        // origin: minR 3.2 with step 1 gives 4.
        double firstR = Math.max(step, Math.ceil(minR / step) * step);
        int cx = surface.xToScreen(0);
        int cy = surface.yToScreen(0);
        // Radii are converted with the x scale: 600 px over a range of 6 gives 100 px per unit, so
        // r = 2 becomes 200 px.
        float pixelsPerUnit = (float) (width / (surface.getMaxX() - surface.getMinX()));
        if (showGrid) {
            Paint paint = createPaint(surface.getTheme().getGridColor(), 1);
            for (int i = 0; i < MAX_LINES && firstR + i * step <= maxR; i++) {
                canvas.drawCircle(cx, cy, (float) ((firstR + i * step) * pixelsPerUnit), paint);
            }
            for (int i = 0; i < RAYS; i++) {
                double theta = 2 * Math.PI * i / RAYS;
                // Rays run out to maxR, so they reach the farthest corner of the window.
                canvas.drawLine(cx, cy, surface.polarToScreenX(theta, maxR),
                        surface.polarToScreenY(theta, maxR), paint);
            }
        }
        if (showAxes) {
            drawAxes(surface, canvas);
        }
        if (showLabels) {
            Paint text = createTextPaint(surface.getTheme());
            float pad = text.getTextSize() / 3;
            for (int i = 0; i < MAX_LINES && firstR + i * step <= maxR; i++) {
                double r = firstR + i * step;
                // Each label sits at (r, 0), shifted right by pad and placed one text height below
                // the x axis.
                canvas.drawText(label(r, step), surface.xToScreen(r) + pad,
                        cy + text.getTextSize() + pad, text);
            }
        }
    }
}
