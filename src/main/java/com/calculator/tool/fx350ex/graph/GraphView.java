/*
 * Draws a list of graph objects, with overlays on top, into a window of graph coordinates, and
 * lets the user pan with one finger and pinch-zoom with two. The window bounds and scales are
 * shared state: setWindow, zoom and dragGraph change them. The pixel mappers read them, and so do
 * graph objects through the GraphSurface methods when drawGraph hands them this view. Switching
 * tangent or normal mode on arms a one-shot pick: the next touch release chooses the nearest
 * Traceable and attaches a KeyboardListener or TraceMarker overlay to it. The integral toggles
 * append or filter XmlWriter entries in the same object list, and applySettings rebuilds the grid,
 * theme and parameter bounds.
 */
package com.calculator.tool.fx350ex.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.config2.Settings;
import app.graph.compat.XmlDefault;
import app.graph.compat.XmlNode;
import app.graph.function.CartesianGraph;
import app.graph.function.GraphFunction;
import app.graph.function.ParametricGraph;
import app.graph.function.PolarGraph;
import app.graph.util.KeyboardListener;
import app.graph.util.Overlay;
import app.graph.util.TouchUtils;
import app.graph.util.TraceMarker;
import app.graph.util.Traceable;
import app.graph.util.XmlWriter;
import app.graph.util.grid.CartesianGrid;
import app.graph.util.grid.RateStatus;
import app.graph.util.grid.ScaledGraph;

import com.soltavik.common.util.ListUtils;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.UnitUtils;
import com.soltavik.util.Filter2;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphView extends View implements GraphSurface {

    /**
     * Static, so shared by every GraphView; each new view overwrites it in setupView with 3 dp
     * converted to pixels for its context.
     */
    public static int strokeWidth = 5;
    /**
     * Also static, and reset by every setupView to 12 sp in pixels.
     */
    public static int textSize = 30;
    private double minX = -3;
    private double maxX = 3;
    private double minY = -5;
    private double maxY = 5;
    private double xScale = 1;
    private double yScale = 1;
    private boolean touchActive;
    private boolean dragging;
    /**
     * True while a pan or pinch is moving; it is passed to every draw call and cleared on release
     * by resetTouch.
     */
    private boolean previewMode = false;
    private double lastTouchX;
    private double lastTouchY;
    /**
     * Finger spread at the previous pinch step; 0 means there is no reference yet, and zoom is
     * skipped until one is recorded.
     */
    private double pinchDistance;
    /**
     * Drawn in list order beneath the overlays; it holds grids, functions and XmlWriter entries,
     * and getGraphObjects hands it out live.
     */
    private ArrayList<GraphFunction> graphObjects = new ArrayList<>();
    /**
     * Drawn above graphObjects, and given every touch event before the view handles it.
     */
    private ArrayList<Overlay> overlays = new ArrayList<>();
    private boolean tangentMode = false;
    private boolean normalMode = false;
    /**
     * Set when tangent or normal mode is switched on; the next touch release uses it to pick a
     * function, then clears it.
     */
    private boolean pickingPoint = false;
    private int backgroundColor = Color.BLACK;
    /**
     * Default theme until applySettings installs the one from settings.
     */
    private XmlNode theme = new XmlDefault();

    public GraphView(Context context) {
        super(context);
        setupView(context);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Pans the window by the finger movement since the last event, converted to graph units at the
     * current scale. Example: width 600 px, x from -3 to 3, finger moves 100 px right, so dx is
     * -100, dxTrue is -1 and the window becomes -4..2; the content follows the finger.
     */
    private void dragGraph(MotionEvent event) {
        double dx = lastTouchX - event.getX();
        // The sign is reversed compared with x because screen y grows downward while graph y grows
        // upward.
        double dy = event.getY() - lastTouchY;

        double dxTrue = (maxX - minX) * dx / getWidth();
        double dyTrue = (maxY - minY) * dy / getHeight();

        minX += dxTrue;
        maxX += dxTrue;
        minY += dyTrue;
        maxY += dyTrue;
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        invalidate();
    }

    private void resetTouch() {
        lastTouchX = 0;
        lastTouchY = 0;
        pinchDistance = 0;
        dragging = false;
        touchActive = false;
        previewMode = false;
    }

    /**
     * Shared by all constructors. The view starts with a single CartesianGrid whose axes, grid and
     * labels are all on, using the same argument order as applySettings.
     */
    private void setupView(Context context) {
        UnitUtils.init(context);
        strokeWidth = UnitUtils.dpToPx(context, 3);
        textSize = UnitUtils.spToPx(context, 12);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Before layout the width is 0, so setWindow keeps these y bounds as given; onSizeChanged
        // recomputes them later.
        this.setWindow(-3, -5, 3, 5, 1, 1);
        graphObjects.add(new CartesianGrid(true, true, true));

        backgroundColor = theme.getBackgroundColor();
    }

    /**
     * Inverse of xToScreen, without rounding: on a 600 px wide view showing -3..3, pixel 300 maps
     * to 0.
     */
    public double pixelToX(float x) {
        return x / this.getWidth() * (maxX - minX) + minX;
    }

    @Override
    public int polarToScreenX(double theta, double r) {
        // normalize the angle into [-PI, PI]
        while (theta > Math.PI) theta -= 2 * Math.PI;
        while (theta < -Math.PI) theta += 2 * Math.PI;
        // Example: theta 7 becomes about 0.717 after one subtraction of 2π, and then its x
        // component r·cos(theta) is mapped to a pixel column.
        return this.xToScreen(r * Math.cos(theta));
    }

    /**
     * Removes every graph object, including the grid, and every overlay, and switches off tangent
     * mode, normal mode and point picking; a grid comes back only through applySettings.
     */
    public void clearGraph() {
        if (DebugLog.ENABLED) DebugLog.log("class_FOLXKsQIpUhXOZWRIFpu_waOfcUpIY", (Object) "makeBlankGraph() called");
        graphObjects.clear();
        overlays.clear();
        tangentMode = false;
        normalMode = false;
        pickingPoint = false;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    /**
     * Back to the window the view starts with.
     */
    public void resetWindow() {
        // Once the view has a width, the y bounds passed here are replaced by the range setWindow
        // derives from the aspect ratio.
        setWindow(-3, -5, 3, 5, 1, 1);
        postInvalidate();
    }

    /**
     * Grows or shrinks both ranges by the given fraction around their centres: a positive value
     * widens the window, a negative one narrows it. Example: x -3..3 with percent 0.1 becomes
     * -3.3..3.3, and both scales grow by 10%.
     */
    public void zoom(double percent) {
        final double maxRange = 1E06;
        final double minRange = 0.0001;

        double xRange = maxX - minX;
        double yRange = maxY - minY;

        double minRangeFound = Math.min(xRange, yRange);

        // A smaller range below 0.0001 blocks further zoom-in, and a larger range above 1E06
        // blocks further zoom-out; the opposite direction still works, so the user can back out of
        // either limit.
        if (minRangeFound < minRange) {
            // already zoomed in as far as allowed
            if (percent < 0) {
                invalidate();
                return;
            }
        } else {
            double maxRangeFound = Math.max(xRange, yRange);
            if (maxRangeFound > maxRange) {
                // already zoomed out as far as allowed
                if (percent > 0) {
                    invalidate();
                    return;
                }
            }
        }

        maxX += xRange * percent / 2;
        minX -= xRange * percent / 2;
        // A percent below -1 pushes the ends past each other; for example range 6 with -1.5 gives
        // minX 1.5 and maxX -1.5, and the swap restores the order.
        if (minX > maxX) {
            double temp = minX;
            minX = maxX;
            maxX = temp;

        }

        minY -= yRange * percent / 2;
        maxY += yRange * percent / 2;
        if (minY > maxY) {
            double temp = minY;
            minY = maxY;
            maxY = temp;

        }


        // The scales change by the same factor, 1 + percent, as the ranges.
        xScale = xScale + xScale * percent;
        yScale = yScale + yScale * percent;

        invalidate();
    }

    /**
     * getBitmap also uses this for off-screen rendering. Overlays are drawn after the graph
     * objects, so they appear on top.
     */
    public void drawGraph(Canvas canvas) {
        // fill the canvas with a background color
        canvas.drawColor(backgroundColor);

        // An exception from any object ends the rest of this pass and is only printed, so the
        // remaining items go undrawn for that frame instead of crashing the view.
        try {

            // draw everything that needs drawing
            for (GraphFunction object : graphObjects) {
                object.draw(this, canvas, previewMode);
            }

            for (Overlay o : overlays) {
                o.draw(this, canvas, previewMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new object goes at the end, so it draws above earlier ones. It does not get the current
     * parameter or polar bounds until setParamBounds, setPolarBounds or applySettings runs again.
     */
    public void addGraphObject(GraphFunction object) {
        graphObjects.add(object);
        postInvalidate();
    }

    public void applySettings(Settings settings) {
        // The filter accepts only RateStatus instances; a fresh grid is added after it.
        ListUtils.removeMatching(graphObjects, new Filter2<GraphFunction>() {
            @Override
            public boolean accept(GraphFunction item) {
                return item instanceof RateStatus;
            }
        });
        // The new grid goes at the end of the list, so it is drawn after any functions already
        // present.
        if (settings.useCartesianGrid()) {
            graphObjects.add(new CartesianGrid(settings.isShowAxes(),
                    settings.isShowGrid(), settings.isShowLabels()));
        } else {
            graphObjects.add(new ScaledGraph(settings.isShowAxes(),
                    settings.isShowGrid(), settings.isShowLabels()));
        }
        this.theme = settings.getTheme();
        backgroundColor = theme.getBackgroundColor();

        // These bounds reach only the parametric and polar objects present now.
        setParamBounds(settings.getParamMin(), settings.getParamMax());
        setPolarBounds(settings.getPolarMin(), settings.getPolarMax());
        postInvalidate();
    }

    /**
     * Looks only at TraceMarker overlays and matches them by equals on their function, so a
     * release in normal mode adds at most one marker per function.
     */
    public boolean hasNormalFor(Traceable function) {
        for (Overlay o : overlays) {
            if (o instanceof TraceMarker) {
                if (((TraceMarker) o).getFunction().equals(function)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return <tt>true</tt> if function and graph exists, <tt>false</tt> boolean otherwise
     */
    public boolean setNormalMode(boolean normalmode) {
        if (!normalmode) {
            for (Iterator<Overlay> iterator = overlays.iterator(); iterator.hasNext(); ) {
                Overlay o = iterator.next();
                if (o instanceof TraceMarker) {
                    iterator.remove();
                }
            }
        }
        boolean hasFunction = false;
        if (normalmode && hasFunction()) {
            hasFunction = true;
            this.normalMode = true;
            this.pickingPoint = true;
        } else {
            this.normalMode = false;
        }
        postInvalidate();
        return hasFunction;
    }

    /**
     * Inverse of yToScreen. Pixel 0 is the top row, so on a 1000 px tall view showing -5..5, pixel
     * 0 gives 5 and pixel 1000 gives -5.
     */
    public double pixelToY(float y) {
        return (this.getHeight() - y) * (maxY - minY) / this.getHeight() + minY;
    }

    @Override
    public int xToScreen(double x) {
        // Maps minX..maxX linearly onto 0..width, and the int cast truncates toward zero. Example:
        // width 600, range -3..3, x 1.5 gives 600*4.5/6 = 450.
        return (int) (this.getWidth() * (x - minX) / (maxX - minX));
    }

    @Override
    public int polarToScreenY(double theta, double r) {
        // normalize the angle into [-PI, PI]
        while (theta > Math.PI) theta -= 2 * Math.PI;
        while (theta < -Math.PI) theta += 2 * Math.PI;
        // Same angle reduction as polarToScreenX, then the y component r·sin(theta) is mapped to a
        // pixel row.
        return yToScreen(r * Math.sin(theta));
    }

    /**
     * Mirror of hasNormalFor for the KeyboardListener overlays that tangent mode adds.
     */
    public boolean hasTangentFor(Traceable function) {
        for (Overlay o : overlays) {
            if (o instanceof KeyboardListener) {
                if (((KeyboardListener) o).getFunction().equals(function)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isNormalMode() {
        return normalMode;
    }

    /**
     * Same pattern as setNormalMode, but with KeyboardListener overlays: off removes them all, and
     * on needs a CartesianGraph and arms pickingPoint. The return value tells whether the mode was
     * switched on.
     */
    public boolean setTangentMode(boolean tangentmode) {
        if (!tangentmode) {
            for (Iterator<Overlay> iterator = overlays.iterator(); iterator.hasNext(); ) {
                Overlay o = iterator.next();
                if (o instanceof KeyboardListener) {
                    iterator.remove();
                }
            }
        }
        boolean hasFunction = false;
        if (tangentmode && hasFunction()) {
            hasFunction = true;
            this.tangentMode = true;
            this.pickingPoint = true;
        } else {
            this.tangentMode = false;
        }
        postInvalidate();
        return hasFunction;
    }

    @Override
    public int yToScreen(double y) {
        // Subtracts from the height because pixel rows grow downward. Example: height 1000, y
        // -5..5, y 0 gives 1000 - 500 = 500, the middle row.
        return (int) (getHeight() - getHeight() * (y - minY) / (maxY - minY));
    }

    public boolean isTangentMode() {
        return tangentMode;
    }

    /**
     * On, appends an XmlWriter with a null second graph for each CartesianGraph and returns
     * whether any graph was found. Off, removes those entries and always returns true.
     */
    public boolean setIntegralMode(boolean newTangentMode) {
        boolean hasFunction = false;
        if (newTangentMode) {
            int i = 0;
            // The size is captured before the loop, so the entries appended inside it are not
            // visited.
            int limit = graphObjects.size();
            for (; i < limit; i++) {
                GraphFunction o = this.graphObjects.get(i);
                if (o instanceof CartesianGraph) {
                    graphObjects.add(new XmlWriter(((CartesianGraph) o), null));
                    hasFunction = true;
                }
            }
        } else {
            ListUtils.removeMatching(this.graphObjects, new Filter2<GraphFunction>() {
                @Override
                public boolean accept(GraphFunction item) {
                    return item instanceof XmlWriter && ((XmlWriter) item).getSecondGraph() == null;   //NULL is for single integral
                }
            });
            hasFunction = true;
        }
        postInvalidate();
        return hasFunction;
    }

    /**
     * Checks for CartesianGraph only, whereas point picking on release accepts any Traceable.
     */
    public boolean hasFunction() {
        boolean hasFunction = false;
        for (GraphFunction g : graphObjects) {
            if (g instanceof CartesianGraph) {
                hasFunction = true;
                break;
            }
        }
        return hasFunction;
    }

    /**
     * @return <tt>true</tt> if function and graph exists, <tt>false</tt> boolean otherwise
     */
    public boolean setDefiniteIntegral(boolean enabled) {
        boolean hasFunction = false;
        if (enabled) {
            int i = 0;
            // Fixed limit, so pairs are formed only from entries present at the call and not from
            // the XmlWriter entries appended here.
            int limit = graphObjects.size();
            for (; i < limit; i++) {
                GraphFunction f1 = this.graphObjects.get(i);
                if (f1 instanceof CartesianGraph) {

                    for (int j = i + 1; j < limit; j++) {
                        try {
                            f1 = this.graphObjects.get(j);
                            if (f1 instanceof CartesianGraph) {
                                graphObjects.add(new XmlWriter((CartesianGraph) this.graphObjects.get(i), (CartesianGraph) this.graphObjects.get(j)));
                                hasFunction = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        } else {
            ListUtils.removeMatching(this.graphObjects, new Filter2<GraphFunction>() {
                @Override
                public boolean accept(GraphFunction item) {
                    return item instanceof XmlWriter && ((XmlWriter) item).getSecondGraph() != null;   //NULL is for single integral
                }
            });
            hasFunction = true;
        }
        postInvalidate();
        return hasFunction;
    }

    /**
     * Sets x to -4..4 and scales y by the pixel ratio, centred on zero, so one unit has the same
     * length on both axes. Example: a 600 by 900 view gets y -6..6.
     */
    public void setAspectWindow() {
        double newHeightTrue;
        int newHeightPixels;
        double newWidthTrue;

        newHeightPixels = this.getHeight();
        newWidthTrue = 8;
        newHeightTrue = 8 / (double) this.getWidth() * (double) newHeightPixels;
        double newminX = -newWidthTrue / 2;
        double newMinY = -newHeightTrue / 2;
        this.setWindow(newminX, newMinY, newWidthTrue / 2, newHeightTrue / 2, 1, 1);

        postInvalidate();
    }

    // true once one integral of this kind is found
    public boolean hasOpenIntegral() {
        boolean hasFunction = false;
        for (GraphFunction o : this.graphObjects) {
            if (o instanceof XmlWriter) {
                // A null second graph marks the entries setIntegralMode adds; hasDefiniteIntegral
                // looks for the opposite case.
                if (((XmlWriter) o).getSecondGraph() == null) {
                    hasFunction = true;
                    break;
                }
            }
        }
        return hasFunction;
    }

    // true once one integral of this kind is found
    public boolean hasDefiniteIntegral() {
        boolean hasFunction = false;
        for (GraphFunction o : this.graphObjects) {
            if (o instanceof XmlWriter) {
                if (((XmlWriter) o).getSecondGraph() != null) {
                    hasFunction = true;
                    break;
                }
            }
        }
        return hasFunction;
    }

    /**
     * Renders the current graph into a new RGB_565 bitmap, which has no alpha channel. The view
     * must already be laid out, because Bitmap.createBitmap rejects a zero width or height.
     */
    public Bitmap getBitmap() {
        Bitmap mutableBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(mutableBitmap);
        drawGraph(canvas);
        return mutableBitmap;
    }

    public ArrayList<GraphFunction> getGraphObjects() {
        // Returns the live list, so changes made through it alter what is drawn but do not request
        // a redraw.
        return graphObjects;
    }

    @Override
    public double getMaxX() {
        return maxX;
    }

    @Override
    public double getMaxY() {
        return maxY;
    }

    @Override
    public double getMinX() {
        return minX;
    }

    @Override
    public double getMinY() {
        return minY;
    }

    @Override
    public XmlNode getTheme() {
        return theme;
    }

    public double[] getWindow_2() {
        // The order is minX, maxX, minY, maxY, xScale, yScale, which differs from the xMin, yMin,
        // xMax, yMax order that setWindow takes.
        return new double[]{minX, maxX, minY, maxY, xScale, yScale};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.drawGraph(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.setWindow(minX, minY, maxX, maxY, xScale, yScale); // minY, maxY will be recalculated inside this method
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // A disabled view ignores the touch and lets it pass on.
        if (!this.isEnabled()) {
            return false;
        }

        // Every overlay sees each event first, in any mode.
        if (!overlays.isEmpty()) {
            for (Overlay o : overlays) {
                o.onTouch(this, event);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // In tangent or normal mode the touch is for picking, so no pan or pinch state is
            // recorded.
            if (tangentMode || normalMode) {
                invalidate();
            } else {
                // we're not in tangent mode
                if (event.getPointerCount() == 2) {
                    // two finger finger pinch zoom
                    pinchDistance = TouchUtils.getPinchDistance(event);
                    dragging = false;
                } else {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    dragging = true;
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (tangentMode || normalMode) {
                previewMode = false;
                // While a pick is pending, moves request no redraw; the redraw comes on release.
                if (!pickingPoint) {
                    invalidate();
                }

            } else {
                // graph option
                if (event.getPointerCount() == 2) {
                    // two finger managePinchZoom
                    double currentPinch = TouchUtils.getPinchDistance(event);
                    if (pinchDistance != 0) {
                        // Fingers moving apart make currentPinch larger and the percent negative,
                        // so the window narrows. Example: a spread of 100 px growing to 120 px
                        // gives -0.2, a range 20% smaller.
                        zoom((pinchDistance - currentPinch) / pinchDistance);
                    }
                    pinchDistance = currentPinch;
                    dragging = false;
                } else if (event.getPointerCount() == 1 && dragging) {
                    dragGraph(event);
                }
                previewMode = true;
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // Clears the touch state first, so the redraw below is made with previewMode off.
            resetTouch();

            // Picks the Traceable whose value at the touched x lies vertically closest to the
            // touched y. A NaN from evaluate fails the comparison, so such a function is never
            // chosen.
            if (pickingPoint) {
                double mX = pixelToX(event.getX());
                double mY = pixelToY(event.getY());
                Traceable closestFunction = null;
                double closestDistance = Double.MAX_VALUE;
                for (GraphFunction graphFunction : graphObjects) {
                    if (graphFunction instanceof Traceable) {
                        Traceable tr = (Traceable) graphFunction;
                        double y = tr.evaluate(mX);
                        double yDiff = Math.abs(y - mY);
                        if (closestDistance > yDiff) {
                            closestDistance = yDiff;
                            closestFunction = tr;
                        }
                    }
                }
                if (closestFunction != null) {
                    // Adds at most one overlay per function and mode, and forwards this same
                    // release event to the new overlay right away.
                    if (tangentMode && !hasTangentFor(closestFunction)) {
                        KeyboardListener tangentLine = new KeyboardListener(closestFunction);
                        overlays.add(tangentLine);
                        tangentLine.onTouch(this, event);
                    }
                    if (normalMode && !hasNormalFor(closestFunction)) {
                        TraceMarker normalMaker = new TraceMarker(closestFunction);
                        overlays.add(normalMaker);
                        normalMaker.onTouch(this, event);
                    }
                }
            }
            // Cleared whether or not a function was found, so each switch into a mode allows at
            // most one pick.
            pickingPoint = false;
            invalidate();

        }

        // Only release and other actions reach this; down and move return true above, so the rest
        // of the gesture keeps arriving.
        return false;
    }

    /**
     * Only the ParametricGraph objects already in the list get the new t range.
     */
    public void setParamBounds(double min, double max) {
        for (GraphFunction graphFunction : graphObjects) {
            if (graphFunction instanceof ParametricGraph) {
                ((ParametricGraph) graphFunction).setMinT(min);
                ((ParametricGraph) graphFunction).setMaxT(max);
            }
        }
    }

    /**
     * Same for the PolarGraph objects and their theta range.
     */
    public void setPolarBounds(double min, double max) {
        for (GraphFunction graphFunction : graphObjects) {
            if (graphFunction instanceof PolarGraph) {
                ((PolarGraph) graphFunction).setMinTheta(min);
                ((PolarGraph) graphFunction).setMaxTheta(max);
            }
        }
    }

    @Override
    public void setWindow(double xMin, double yMin, double xMax, double yMax, double xScale, double yScale) {
        // yMin and yMax are used only while the width is 0; after layout the y range is derived
        // below and those two arguments are ignored.
        this.minX = xMin;
        this.maxX = xMax;
        this.minY = yMin;

        // keep the aspect ratio: the y range follows from the x range and is centred on zero
        if (this.getWidth() > 0) {
            // Example: width 600, height 1000 and x -3..3 give heightTrue 10, so y becomes -5..5.
            double heightTrue = (xMax - xMin) / (double) this.getWidth() * (double) this.getHeight();
            this.maxY = heightTrue / 2;
            this.minY = -this.maxY;
        } else {
            this.maxY = yMax;
        }
        this.xScale = xScale;
        this.yScale = yScale;
        postInvalidate();
    }

}
