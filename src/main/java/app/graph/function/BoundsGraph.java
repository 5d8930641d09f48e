/*
 * Sets the graph window once from typed bounds, then does nothing until its text changes.
 */
package app.graph.function;

import android.graphics.Canvas;

import com.calculator.tool.fx350ex.graph.GraphSurface;

import org.w3c.dom.Element;

/**
 * The window a document opens with, typed as "minX;maxX;minY;maxY". It draws nothing: the
 * first time it is drawn it sets the surface's window, and panning or zooming after that is
 * kept.
 */
public class BoundsGraph extends GraphFunction {
    public static final String TAG = "bounds";
    /**
     * True after the first draw; onExpressionChanged clears it, so new bounds are applied on the
     * next draw.
     */
    private boolean applied;

    public BoundsGraph(Element element) {
        super(TAG, element);
    }

    /**
     * {minX, maxX, minY, maxY}, NaN in all when the text is not four numbers.
     */
    public double[] getBounds() {
        return numbers(expression, 4);
    }

    @Override
    protected void onExpressionChanged() {
        applied = false;
    }

    @Override
    public String getLabel() {
        return "window=";
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        if (applied) return;
        applied = true;
        double[] b = getBounds();
        // numbers returns either all values or all NaN, so checking b[0] covers every entry. Empty
        // or reversed ranges leave the window as it was, and applied stays true until the text
        // changes.
        if (Double.isNaN(b[0]) || b[0] >= b[1] || b[2] >= b[3]) return;
        surface.setWindow(b[0], b[2], b[1], b[3], 1, 1);
    }
}
