/*
 * Base of everything the graph view draws. Subclasses read their expression and colour from a
 * document element, change the expression through setExpression so their onExpressionChanged can
 * drop a compiled form, and draw with the Paint from createPaint. The static helpers compile text
 * into engine numerics and evaluate them. Each holds the EvalFactory instance's lock while using
 * the engine and turns engine exceptions into null or NaN, so drawing code never sees them.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.math.rules.EvalFactory;

import com.calculator.tool.fx350ex.graph.GraphSurface;
import com.calculator.tool.fx350ex.graph.GraphView;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.generic.BinaryNumerical;
import org.matheclipse.core.generic.UnaryNumerical;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.util.Arrays;

/**
 * Something the graph view draws. The functions of a graph document (Cartesian, polar,
 * parametric, implicit, point, bounds) are read from and written to one element each: the tag
 * names the kind, the attributes hold the expression as typed and the colour. The grid and the
 * roots objects are made by the view itself and belong to no document.
 */
public abstract class GraphFunction {
    public static final String ATTR_EXPRESSION = "expression";
    public static final String ATTR_COLOR = "color";

    /**
     * Null for objects the view makes itself; writeTo uses it as the element name and skips
     * objects where it is null.
     */
    private final String tagName;
    protected String expression = "";
    protected int color = Color.WHITE;

    /**
     * For objects the view makes itself; writeTo writes nothing for them.
     */
    protected GraphFunction() {
        this.tagName = null;
    }

    /**
     * Reads the expression and colour attributes; a missing attribute keeps the default.
     */
    protected GraphFunction(String tagName, Element element) {
        this.tagName = tagName;
        // getAttribute gives an empty string for a missing attribute, so expression is never null.
        this.expression = element.getAttribute(ATTR_EXPRESSION);
        String colorValue = element.getAttribute(ATTR_COLOR);
        if (!colorValue.isEmpty()) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, and that
            // exception reaches the caller.
            this.color = Color.parseColor(colorValue);
        }
    }

    /**
     * Draws this object in the surface's window. preview is true while the user pans or zooms, so
     * the object may draw coarser.
     */
    public abstract void draw(GraphSurface surface, Canvas canvas, boolean preview);

    /**
     * Appends this function's element to parent, in the shape GraphReader reads back.
     */
    public void writeTo(Document document, Element parent) {
        if (tagName == null) return;
        Element element = document.createElement(tagName);
        writeAttributes(element);
        parent.appendChild(element);
    }

    /**
     * Subclasses can override this to add attributes; the colour is written as formatColor text,
     * which parseColor reads back.
     */
    protected void writeAttributes(Element element) {
        element.setAttribute(ATTR_EXPRESSION, expression);
        element.setAttribute(ATTR_COLOR, formatColor(color));
    }

    /**
     * The prompt shown before the expression in the function list, e.g. "f(x)=".
     */
    public String getLabel() {
        return "";
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression == null ? "" : expression;
        onExpressionChanged();
    }

    /**
     * Called when the expression changed, so compiled forms can be dropped.
     */
    protected void onExpressionChanged() {
    }

    public int getColor() {
        return color;
    }

    public static String formatColor(int color) {
        // Eight hex digits of ARGB: Color.WHITE gives #FFFFFFFF.
        return String.format("#%08X", color);
    }

    protected Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width comes from a static field of GraphView shared by all functions.
        paint.setStrokeWidth(GraphView.strokeWidth);
        paint.setColor(color);
        return paint;
    }

    /**
     * The engine's form of text in one variable, or null when the text is empty or no expression.
     */
    protected static UnaryNumerical compile(String text, String variable) {
        if (text == null || text.trim().isEmpty()) return null;
        EvalFactory factory = EvalFactory.getInstance();
        // The engine is reached through one shared factory, and holding its lock keeps this
        // parsing and the valueOf helpers from using it at the same time.
        synchronized (factory) {
            try {
                return new UnaryNumerical(factory.getEvaluator().parse(text), F.symbol(variable),
                        factory.getEvaluator().getEvalEngine());
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /**
     * Two-variable form of compile for functions of x and y, with the same rules for empty text
     * and failures.
     */
    protected static BinaryNumerical compile(String text, String variable1, String variable2) {
        if (text == null || text.trim().isEmpty()) return null;
        EvalFactory factory = EvalFactory.getInstance();
        synchronized (factory) {
            try {
                return new BinaryNumerical(factory.getEvaluator().parse(text), F.symbol(variable1),
                        F.symbol(variable2), factory.getEvaluator().getEvalEngine());
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /**
     * The value at x, NaN where the function is undefined, not real or not compiled.
     */
    protected static double valueOf(UnaryNumerical function, double x) {
        if (function == null) return Double.NaN;
        synchronized (EvalFactory.getInstance()) {
            try {
                return function.value(x);
            } catch (RuntimeException e) {
                return Double.NaN;
            }
        }
    }

    /**
     * The numeric values of count expressions separated by ";", all NaN when the count differs
     * or one of them is no number.
     */
    protected static double[] numbers(String text, int count) {
        double[] values = new double[count];
        Arrays.fill(values, Double.NaN);
        // String.split drops trailing empty parts, so "1;2;3;4;" still counts four.
        String[] parts = text.split(";");
        // A wrong count returns all NaN: "1;2" with count 4 gives four NaNs.
        if (parts.length != count) return values;
        EvalFactory factory = EvalFactory.getInstance();
        synchronized (factory) {
            try {
                // Results go into a separate array, so a failure midway never returns a
                // half-filled one.
                double[] result = new double[count];
                for (int i = 0; i < count; i++) {
                    result[i] = factory.numeric().evaluate(factory.getEvaluator().parse(parts[i]));
                }
                return result;
            } catch (RuntimeException e) {
                return values;
            }
        }
    }

    /**
     * The value of a two-variable function at (x, y), or NaN when the function is null or the
     * engine fails.
     */
    protected static double valueOf(BinaryNumerical function, double x, double y) {
        if (function == null) return Double.NaN;
        synchronized (EvalFactory.getInstance()) {
            try {
                return function.value(x, y);
            } catch (RuntimeException e) {
                return Double.NaN;
            }
        }
    }
}
