/*
 * Base for marks that follow one traced function at a touched x. The view passes touch events to
 * onTouch, which converts a one-finger position to an x value. Each subclass's draw reads that x
 * and returns early while it is still NaN. The static helpers give every overlay the same
 * label-coloured paint and the same number format.
 */
package app.graph.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.calculator.tool.fx350ex.graph.GraphSurface;
import com.calculator.tool.fx350ex.graph.GraphView;

import java.util.Locale;

/**
 * A mark drawn over the graphs for one function at one x, which follows the finger: the view
 * passes every touch event to its overlays.
 */
public abstract class Overlay {
    protected final Traceable function;
    /**
     * NaN means no touch yet; subclasses check it before evaluating.
     */
    protected double x = Double.NaN;

    protected Overlay(Traceable function) {
        this.function = function;
    }

    public Traceable getFunction() {
        return function;
    }

    public abstract void draw(GraphSurface surface, Canvas canvas, boolean preview);

    /**
     * A one-finger touch moves the mark to the touched x.
     */
    public void onTouch(GraphView view, MotionEvent event) {
        // Gestures with two or more fingers, such as a pinch, leave the mark where it was.
        if (event.getPointerCount() == 1) {
            x = view.pixelToX(event.getX());
        }
    }

    protected static Paint createPaint(GraphSurface surface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(surface.getTheme().getLabelColor());
        paint.setStrokeWidth(GraphView.strokeWidth / 2f);
        paint.setTextSize(GraphView.textSize);
        return paint;
    }

    /**
     * Four decimals without trailing zeros, or scientific form for very large or small values.
     */
    protected static String format(double value) {
        double abs = Math.abs(value);
        // Zero is excluded so it takes the fixed-point path: 0.00005 gives "5.0000e-05" and
        // 12345678 gives "1.2346e+07".
        if (abs != 0 && (abs < 1E-4 || abs >= 1E7)) {
            return String.format(Locale.US, "%.4e", value);
        }
        String text = String.format(Locale.US, "%.4f", value);
        // Trailing zeros go first, then a lone point: "2.5000" becomes "2.5" and "3.0000" becomes
        // "3." and then "3".
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        // Negative zero formats as "-0.0000" and trims to "-0", so it is shown as plain 0.
        return text.equals("-0") ? "0" : text;
    }
}
