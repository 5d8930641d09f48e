/*
 * Shared base for the Cartesian and polar coordinate systems. It holds the three display flags and
 * picks round grid steps with gridStep. It draws the axes and builds the line and text paints.
 * label prints values with just enough decimals for the step. Subclasses call gridStep first, then
 * walk multiples of the step, each loop capped by MAX_LINES.
 */
package app.graph.util.grid;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.graph.compat.XmlNode;
import app.graph.function.GraphFunction;

import com.calculator.tool.fx350ex.graph.GraphSurface;
import com.calculator.tool.fx350ex.graph.GraphView;

import java.util.Locale;

/**
 * The coordinate system drawn under the graphs (Cartesian or polar), each part switched by the
 * graph settings. The view keeps one at a time.
 */
public abstract class RateStatus extends GraphFunction {
    /**
     * Grid lines are about this many pixels apart.
     */
    private static final int SPACING = 120;
    /**
     * Bounds the lines drawn per direction, also where float steps no longer advance far from
     * the origin.
     */
    protected static final int MAX_LINES = 200;
    /**
     * The flags are final, so a change of settings needs a new instance.
     */
    protected final boolean showAxes;
    protected final boolean showGrid;
    protected final boolean showLabels;

    protected RateStatus(boolean showAxes, boolean showGrid, boolean showLabels) {
        this.showAxes = showAxes;
        this.showGrid = showGrid;
        this.showLabels = showLabels;
    }

    /**
     * The step of 1, 2 or 5 times a power of ten that puts grid lines about SPACING pixels apart
     * over range world units drawn on pixels: range 6 on 600 px gives 1.
     */
    protected static double gridStep(double range, int pixels) {
        // raw is the world distance covered by SPACING pixels: range 6 on 600 px gives 1.2. The
        // max guards against division by zero.
        double raw = range * SPACING / Math.max(pixels, 1);
        // power is the largest power of ten not above raw: 1.2 gives 1, and 37 gives 10 with a
        // mantissa of 3.7.
        double power = Math.pow(10, Math.floor(Math.log10(raw)));
        double mantissa = raw / power;
        // The mantissa is rounded to 1, 2, 5 or 10: 1.2 gives step 1, and 3.7 with power 10 gives
        // 50.
        return (mantissa < 1.5 ? 1 : mantissa < 3.5 ? 2 : mantissa < 7.5 ? 5 : 10) * power;
    }

    /**
     * The x and y axes through the origin, where they fall inside the window.
     */
    protected void drawAxes(GraphSurface surface, Canvas canvas) {
        Paint paint = createPaint(surface.getTheme().getAxisColor(), GraphView.strokeWidth / 2f);
        int axisX = surface.xToScreen(0);
        int axisY = surface.yToScreen(0);
        // Each axis is drawn at the screen position of zero even outside the window, where the
        // canvas clips it away.
        canvas.drawLine(0, axisY, surface.getWidth(), axisY, paint);
        canvas.drawLine(axisX, 0, axisX, surface.getHeight(), paint);
    }

    protected static Paint createPaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    protected static Paint createTextPaint(XmlNode theme) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(theme.getLabelColor());
        paint.setTextSize(GraphView.textSize);
        return paint;
    }

    /**
     * A grid value without float noise: 0.30000000000000004 prints as 0.3.
     */
    protected static String label(double value, double step) {
        // The decimal count follows the step: 0.1 gives 1, 0.05 gives 2 since floor(log10 0.05) =
        // −2, and steps of 1 or more give 0.
        int decimals = Math.max(0, (int) -Math.floor(Math.log10(step)));
        String text = String.format(Locale.US, "%." + decimals + "f", value);
        // Tiny negatives that round to "-0", "-0.0" or "-0.00" print as 0.
        return text.matches("-0(\\.0*)?") ? "0" : text;
    }
}
