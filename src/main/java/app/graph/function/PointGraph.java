/*
 * Draws one filled dot at a point parsed from the expression text. getPoint parses on first use
 * and caches the pair until onExpressionChanged drops it. draw skips the dot when either
 * coordinate is NaN.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calculator.tool.fx350ex.graph.GraphSurface;
import com.calculator.tool.fx350ex.graph.GraphView;

import org.w3c.dom.Element;

/**
 * One point, typed as "(x;y)" or "x;y"; each coordinate may be any numeric expression.
 */
public class PointGraph extends GraphFunction {
    public static final String TAG = "point";
    private double[] point;

    public PointGraph(Element element) {
        super(TAG, element);
    }

    /**
     * {x, y}, NaN in both when the text is not two numbers separated by ";".
     */
    public double[] getPoint() {
        if (point == null) {
            // Both parentheses become spaces, so "(1;2)" and "1;2" parse alike; numbers is asked
            // for exactly two values.
            point = numbers(expression.replace("(", " ").replace(")", " "), 2);
        }
        return point;
    }

    @Override
    protected void onExpressionChanged() {
        point = null;
    }

    @Override
    public String getLabel() {
        return "(x;y)=";
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean preview) {
        double[] p = getPoint();
        // Nothing is drawn for text that did not parse.
        if (Double.isNaN(p[0]) || Double.isNaN(p[1])) return;
        Paint paint = createPaint();
        paint.setStyle(Paint.Style.FILL);
        // The dot's radius is twice the shared stroke width, so it stays visible over curves drawn
        // at that width.
        canvas.drawCircle(surface.xToScreen(p[0]), surface.yToScreen(p[1]),
                GraphView.strokeWidth * 2, paint);
    }
}
