/*
 * Draws the rectangular grid. gridStep picks a round step for each axis, and the loops walk from
 * the first multiple of the step at or above the window minimum up to the maximum. The grid lines,
 * axes and labels are drawn in that order, so labels end up on top. Each of the three parts is
 * switched by its flag from RateStatus.
 */
package app.graph.util.grid;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calculator.tool.fx350ex.graph.GraphSurface;

/**
 * Lines of constant x and y at a round step, the axes and the values along the axes (along the
 * left and bottom edges when an axis is out of the window).
 */
public class CartesianGrid extends RateStatus {

    public CartesianGrid(boolean showAxes, boolean showGrid, boolean showLabels) {
        super(showAxes, showGrid, showLabels);
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        int width = surface.getWidth();
        int height = surface.getHeight();
        // Before layout the size can be zero; nothing is drawn then, and the step computation is
        // never reached.
        if (width <= 0 || height <= 0) return;
        double stepX = gridStep(surface.getMaxX() - surface.getMinX(), width);
        double stepY = gridStep(surface.getMaxY() - surface.getMinY(), height);
        // Rounding up gives the first multiple inside the window: minX −3.7 with step 1 gives −3.
        double firstX = Math.ceil(surface.getMinX() / stepX) * stepX;
        double firstY = Math.ceil(surface.getMinY() / stepY) * stepY;
        if (showGrid) {
            Paint paint = createPaint(surface.getTheme().getGridColor(), 1);
            // MAX_LINES caps the loop even if adding the step stops changing the value far from
            // the origin.
            for (int i = 0; i < MAX_LINES && firstX + i * stepX <= surface.getMaxX(); i++) {
                int px = surface.xToScreen(firstX + i * stepX);
                canvas.drawLine(px, 0, px, height, paint);
            }
            for (int i = 0; i < MAX_LINES && firstY + i * stepY <= surface.getMaxY(); i++) {
                int py = surface.yToScreen(firstY + i * stepY);
                canvas.drawLine(0, py, width, py, paint);
            }
        }
        if (showAxes) {
            drawAxes(surface, canvas);
        }
        if (showLabels) {
            Paint text = createTextPaint(surface.getTheme());
            float pad = text.getTextSize() / 3;
            // Labels go one text height plus pad below the x axis but are clamped between the top
            // and bottom edges, so they stay on screen when the axis is outside the window.
            float labelY = Math.max(text.getTextSize(),
                    Math.min(height - pad, surface.yToScreen(0) + text.getTextSize() + pad));
            // Labels go just right of the y axis, clamped between pad and three text heights short
            // of the right edge.
            float labelX = Math.max(pad, Math.min(width - 3 * text.getTextSize(), surface.xToScreen(0) + pad));
            for (int i = 0; i < MAX_LINES && firstX + i * stepX <= surface.getMaxX(); i++) {
                double x = firstX + i * stepX;
                // A value within half a step of zero is skipped: this covers the origin and float
                // noise such as 1e-17, so 0 is not labelled on either axis.
                if (Math.abs(x) < stepX / 2) continue;
                canvas.drawText(label(x, stepX), surface.xToScreen(x) + pad, labelY, text);
            }
            for (int i = 0; i < MAX_LINES && firstY + i * stepY <= surface.getMaxY(); i++) {
                double y = firstY + i * stepY;
                if (Math.abs(y) < stepY / 2) continue;
                canvas.drawText(label(y, stepY), labelX, surface.yToScreen(y) - pad, text);
            }
        }
    }
}
