/*
 * Draws a trace mark at the overlay's x. It evaluates the function there and returns while x is
 * unset or y is not finite. It then draws guide lines from the point to both axes, a dot and a
 * "(x; y)" label.
 */
package app.graph.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calculator.tool.fx350ex.graph.GraphSurface;

/**
 * Traces a function: the point (x, f(x)) at the touched x, with lines to both axes and its
 * coordinates beside it.
 */
public class TraceMarker extends Overlay {

    public TraceMarker(Traceable function) {
        super(function);
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        if (Double.isNaN(x)) return;
        double y = function.evaluate(x);
        if (Double.isNaN(y) || Double.isInfinite(y)) return;
        Paint paint = createPaint(surface);
        int px = surface.xToScreen(x);
        int py = surface.yToScreen(y);
        int axisX = surface.xToScreen(0);
        int axisY = surface.yToScreen(0);
        // The guide lines end at the screen position of the axis even when that axis lies outside
        // the window, where the canvas clips them.
        canvas.drawLine(px, py, px, axisY, paint);
        canvas.drawLine(px, py, axisX, py, paint);
        canvas.drawCircle(px, py, paint.getStrokeWidth() * 3, paint);
        // The label sits half a text height to the right of the point and half a height above it.
        canvas.drawText("(" + format(x) + "; " + format(y) + ")",
                px + paint.getTextSize() / 2, py - paint.getTextSize() / 2, paint);
    }
}
