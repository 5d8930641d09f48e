/*
 * Draws a tangent overlay at the touched x. draw evaluates f there and takes the slope from
 * getSlope. It then draws the tangent line across the whole window, a dot at the point of contact
 * and three text lines. Nothing is drawn while x is unset or when y or the slope is not a finite
 * number.
 */
package app.graph.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calculator.tool.fx350ex.graph.GraphSurface;

/**
 * The tangent of a function at the touched x: the line across the window, the point of contact
 * and, at the top left, x, f(x) and the slope (a central difference).
 */
public class KeyboardListener extends Overlay {

    public KeyboardListener(Traceable function) {
        super(function);
    }

    public double getSlope() {
        // The step grows with |x| so it stays about 1e-5 relative: x = 1000 gives h = 0.01, while
        // any |x| below 1 keeps h = 1e-5.
        double h = 1E-5 * Math.max(1, Math.abs(x));
        // The symmetric difference (f(x+h) − f(x−h)) / 2h evaluates f twice on top of the call in
        // draw.
        return (function.evaluate(x + h) - function.evaluate(x - h)) / (2 * h);
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        if (Double.isNaN(x)) return;
        double y = function.evaluate(x);
        double slope = getSlope();
        // An infinite slope, such as a vertical tangent, has no drawable line, so the whole
        // overlay is skipped.
        if (Double.isNaN(y) || Double.isNaN(slope) || Double.isInfinite(slope)) return;
        Paint paint = createPaint(surface);
        double minX = surface.getMinX();
        double maxX = surface.getMaxX();
        // The ends come from point-slope form at the window edges: x = 1, y = 1, slope 2 and minX
        // = −5 give y = 1 + 2·(−6) = −11.
        canvas.drawLine(surface.xToScreen(minX), surface.yToScreen(y + slope * (minX - x)),
                surface.xToScreen(maxX), surface.yToScreen(y + slope * (maxX - x)), paint);
        canvas.drawCircle(surface.xToScreen(x), surface.yToScreen(y), paint.getStrokeWidth() * 3, paint);
        // Each text line is 1.2 text heights tall; the three baselines sit at 1, 2 and 3 lines
        // down, indented by half a line.
        float line = paint.getTextSize() * 1.2f;
        canvas.drawText("x=" + format(x), line / 2, line, paint);
        canvas.drawText("y=" + format(y), line / 2, line * 2, paint);
        canvas.drawText("dy/dx=" + format(slope), line / 2, line * 3, paint);
    }
}
