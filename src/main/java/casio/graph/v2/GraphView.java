package casio.graph.v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import casio.graph.v2.axes.Axes;
import casio.graph.v2.objects.CartesianFunction;
import casio.graph.v2.objects.FunctionGraph;
import casio.graph.v2.objects.GraphAnnotation;
import casio.graph.v2.objects.GraphObject;
import casio.graph.v2.objects.ParametricGraph;
import casio.graph.v2.objects.PolarGraph;
import casio.graph.v2.objects.TangentAnnotation;
import casio.graph.v2.objects.TraceAnnotation;

import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Window is kept as min/max per axis. Pixel y grows downward while graph y grows upward, so every
 * y conversion inverts.
 */
public class GraphView extends View {
    private static final String TAG = "GraphView";
    private double minX = -3.0;
    private double maxX = 3.0;
    private double minY = -5.0;
    private double maxY = 5.0;
    private double stepX = 1.0;
    private double stepY = 1.0;
    private boolean moving = false;
    private boolean panning;
    private ArrayList<GraphObject> graphObjects = new ArrayList<>();
    private ArrayList<GraphAnnotation> annotations = new ArrayList<>();

    private double lastTouchX;
    private double lastTouchY;
    private double lastPinchDistance;

    /**
     * true if user is in tangent mode
     */
    private boolean tangentMode = false;

    /**
     * true if user is in trace mode
     */
    private boolean traceMode = false;

    /**
     * true if showing instruction to select graph to tang, or trace
     */
    private boolean pendingSelection = false;

    public GraphView(Context context, AttributeSet attributeSet, int paramInt) {
        super(context, attributeSet, paramInt);
        setup(context);
    }

    public GraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup(context);
    }

    public GraphView(Context context) {
        super(context);
        setup(context);
    }


    /**
     * Clears the canvas and draws all graph objects and annotations.
     */
    private void drawGraphObjects(Canvas canvas) {
        // Objects are drawn before annotations, so tangents and traces sit on top of the curves.
        canvas.drawColor(Color.BLACK);
        for (GraphObject graphObject : graphObjects)
            graphObject.draw(this, canvas, moving);
        for (GraphAnnotation annotation : annotations)
            annotation.draw(this, canvas, moving);
    }

    /**
     * Determines if there is already a tangent for the given function.
     *
     * @param function the function we're looking for a tangent for.
     * @return true if there is already a tangent drawn for the given
     * function.
     */
    private boolean hasTangentFor(FunctionGraph function) {
        for (GraphAnnotation annotation : annotations)
            if (annotation instanceof TangentAnnotation
                    && ((TangentAnnotation) annotation).getFunction().equals(function))
                return true;
        return false;
    }


    /**
     * Moves the display by the motion in the given MotionEvent.
     */
    private void panView(MotionEvent event) {
        try {
            // Sign is last minus current, so dragging right moves the window left and the content
            // follows the finger. The y sign is reversed because pixel y grows downward. Example:
            // 600 px wide, span 6, a 100 px drag right gives dx = 6 * -100 / 600 = -1.
            double dPx = lastTouchX - event.getX();
            double dPy = event.getY() - lastTouchY;
            double dx = (maxX - minX) * dPx / getWidth();
            double dy = (maxY - minY) * dPy / getHeight();
            minX = minX + dx;
            maxX = maxX + dx;
            minY = minY + dy;
            maxY = maxY + dy;
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            invalidate();
        } catch (Throwable e) {
        }
    }


    /**
     * Determines if there is already a trace for the given function.
     *
     * @param function the function we're looking for a trace for.
     * @return true if there is alread a trace drawn for this function.
     */
    private boolean hasTraceFor(FunctionGraph function) {
        for (GraphAnnotation annotation : annotations)
            if (annotation instanceof TraceAnnotation
                    && ((TraceAnnotation) annotation).getFunction().equals(function))
                return true;
        return false;
    }


    private void setup(Context context) {
        // Axes are added first so they are drawn beneath every later object.
        graphObjects.add(new Axes());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWindow(-3.0D, -5.0D, 3.0D, 5.0D, 1.0D, 1.0D);
    }

    /**
     * Translates a pixel Position to an x Position.
     */
    public double pixelToX(float xPos) {
        // Example: width 600, window -3..3, xPos 300 gives 300/600*6-3 = 0. Width 0 yields an
        // infinite or NaN value rather than an exception.
        return xPos / getWidth() * (maxX - minX) + minX;
    }


    /**
     * Returns the distance between the two pointers of a MotionEvent. This
     * method must only be called when event.getPointerCount() == 2.
     */
    public double pinchDistance(MotionEvent event) {
        try {
            // Returns NaN if either pointer index is missing. NaN fails the size checks in
            // onTouchEvent, so no zoom happens.
            float deltaX = event.getX(0) - event.getX(1);
            float deltaY = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        } catch (Throwable e) {
            return Double.NaN;
        }
    }

    /**
     * Translates an x coordinate to a x-pixel Position.
     */
    public int xToPixel(double xPos) {
        // The int cast truncates toward zero, so points just left of minX still map to pixel 0.
        return (int) ((xPos - minX) * getWidth() / (maxX - minX));
    }

    /**
     * Returns the x-component of a pixel at polar coordinate (θ, r).
     *
     * @param theta the angle
     * @param r     the radius
     * @return x pixel
     */
    public int polarToPixelX(double theta, double r) {
        // Reduces theta into [-π, π] before taking the cosine. Cosine is periodic, so the pixel is
        // unchanged.
        while (theta > Math.PI)
            theta -= 2 * Math.PI;
        while (theta < -Math.PI)
            theta += 2 * Math.PI;
        return xToPixel(r * Math.cos(theta));
    }

    /**
     * Removes all graph objects and annotations, leaves tangent and trace
     * mode and adds back the default axes.
     */
    public void makeBlankGraph() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "makeBlankGraph() called");
        // Axes are cleared too and re-added last, so the result matches a freshly set up view.
        graphObjects.clear();
        annotations.clear();
        tangentMode = false;
        traceMode = false;
        pendingSelection = false;
        graphObjects.add(new Axes());
        invalidate();
    }

    /**
     * Adds a graph object.
     */
    public void addGraphObject(GraphObject graphObject) {
        // postInvalidate lets this be called from a non-UI thread.
        graphObjects.add(graphObject);
        postInvalidate();
    }

    /**
     * enables trace mode
     *
     * @param traceMode to enable or disable trace mode
     * @return true if trace mode was enabled successfully
     */
    public boolean setTraceMode(boolean traceMode) {
        //remove all trace objects
        if (!traceMode) {
            // Disabling drops every trace annotation. Enabling keeps existing ones.
            Iterator<GraphAnnotation> iterator = annotations.iterator();
            while (iterator.hasNext())
                if (iterator.next() instanceof TraceAnnotation)
                    iterator.remove();
        }
        //it returns true in enabling
        //return false in disabling
        //return false if enabling trace mode if no function graphs are found
        boolean request = traceMode && hasFunctionGraph();
        //is now in trace mode
        this.traceMode = request;
        if (request) {
            //ask user to select object to trace
            pendingSelection = true;

        }
        postInvalidate();
        return request;
    }

    /**
     * Translates a pixel y Position to a y Position.
     */
    public double pixelToY(float yPos) {
        // Inverse of yToPixel. yPos 0 maps to maxY and yPos equal to height maps to minY.
        return (double) (getHeight() - yPos) * (maxY - minY) / getHeight()
                + minY;
    }

    /**
     * Translates a y Position to a pixel y Position.
     */
    public int yToPixel(double yPos) {
        return (int) (getHeight() - getHeight() * (yPos - minY) / (maxY - minY));
    }

    /**
     * Returns the y-component of a pixel at polar coordinate (θ, r).
     *
     * @param theta the angle
     * @param r     the radius
     * @return y pixel
     */
    public int polarToPixelY(double theta, double r) {
        while (theta > Math.PI)
            theta -= 2 * Math.PI;
        while (theta < -Math.PI)
            theta += 2 * Math.PI;
        return yToPixel(r * Math.sin(theta));
    }

    /**
     * Quick method to determine if we are graphing an plot.
     *
     * @return true if there is at least 1 plot in the graph
     */
    public boolean hasFunctionGraph() {
        for (GraphObject _graphObject : graphObjects)
            if (_graphObject instanceof FunctionGraph)
                return true;
        return false;
    }

    /**
     * enables tangent mode.
     *
     * @param tangentMode to enable or disable
     * @return true if tangent mode was enabled successfully
     */
    public boolean setTangentMode(boolean tangentMode) {
        //remove all tangent objects
        if (!tangentMode) {
            // Disabling drops every tangent annotation. Enabling keeps existing ones.
            Iterator<GraphAnnotation> iterator = annotations.iterator();
            while (iterator.hasNext())
                if (iterator.next() instanceof TangentAnnotation)
                    iterator.remove();
        }
        //it returns true in enabling
        //return false in disabling
        //return false if enabling tangent mode if no function graphs are found
        boolean request = tangentMode && hasFunctionGraph();
        //is now in tangent mode
        this.tangentMode = request;
        if (request) {
            //ask user to select 1 line to tang
            pendingSelection = true;
        }
        postInvalidate();
        return request;
    }

    public void resetWindow() {
        setWindow(-3D, -5D, 3D, 5D, 1D, 1D);
        postInvalidate();
    }

    /**
     * Zooms in if the factor is positive, zooms out if the factor is
     * negative.
     */
    public boolean zoom(double factor) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, (Object) ("zoom() called with: factor = [" + factor + "]"));
        double dx = maxX - minX;
        double dy = maxY - minY;
        // Limits apply only one way: below a 0.0001 span zoom-in (negative factor) is refused, and
        // above 1e6 zoom-out is refused. Only one check runs per call.
        if (Math.min(dx, dy) < 0.0001) {
            if (factor < 0) {
                invalidate();
                return false;
            }
        } else if (Math.max(dx, dy) > 1000000) {
            if (factor > 0) {
                invalidate();
                return false;
            }
        }
        // The span grows by factor on each side of the centre. Example: span 6 with factor 0.5
        // becomes 9, with factor -0.5 it becomes 3. Steps scale by the same 1 + factor.
        double mx = (dx * factor) / 2;
        maxX = maxX + mx;
        minX = minX - mx;
        double my = (dy * factor) / 2;
        minY = minY - my;
        maxY = maxY + my;
        stepX = stepX + stepX * factor;
        stepY = stepY + stepY * factor;
        invalidate();
        return true;
    }

    /**
     * @return true if and only if this graph view is in tangent mode.
     */
    public boolean isTangentMode() {
        return tangentMode;
    }

    public boolean isTraceMode() {
        return traceMode;
    }

    /**
     * Returns the Bitmap image of this graph.
     */
    public Bitmap getBitmap() {
        // Throws if the view has zero width or height. RGB_565 has no alpha, which is fine because
        // the black background is painted first.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawGraphObjects(canvas);
        return bitmap;
    }

    /**
     * @return an ArrayList of GraphObject objects.
     */
    public ArrayList<GraphObject> getGraphObjects() {
        // Returns the live list, so changes show after the next redraw.
        return graphObjects;
    }

    /**
     * @return the maximum x value in this graph's window.
     */
    public double getMaxX() {
        return maxX;
    }

    /**
     * @return the maximum y value in this graph's window.
     */
    public double getMaxY() {
        return maxY;
    }


    /**
     * @return the minimum x value in this graph's window.
     */
    public double getMinX() {
        return minX;
    }

    /**
     * @return the minimum y value in this graph's window.
     */
    public double getMinY() {
        return minY;
    }

    /**
     * @return the window parameters.
     */
    public double[] getWindow_2() {
        // Order is minX, maxX, minY, maxY, stepX, stepY. This differs from setWindow's parameter
        // order.
        return new double[]{minX, maxX, minY, maxY, stepX, stepY};
    }

    /**
     * (From class View) Executed when the canvas wants to be drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawGraphObjects(canvas);
    }

    /**
     * (From class View) Executed when the canvas size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the window so maxY is recomputed for the new aspect ratio.
        setWindow(minX, minY, maxX, maxY, stepX, stepY);
    }


    /**
     * handling user touches
     *
     * @param event MotionEvent
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //if user touch = move the tangent
        if (!annotations.isEmpty()) {
            // Every annotation sees each event before mode handling, including events that end in
            // a pan or pinch.
            for (GraphAnnotation annotation : annotations)
                annotation.onTouch(this, event);
        }
        //if user just touched the screen
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //always a pointer at this stage
            if (tangentMode || traceMode) {
                invalidate();
            } else if (event.getPointerCount() == 2) {
                //2 pointers, start pinch
                lastPinchDistance = pinchDistance(event);
            } else {
                //1 pointer, start panning
                panning = true;
                lastTouchX = event.getX(0);
                lastTouchY = event.getY(0);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //always a pointer at this stage
            if (tangentMode || traceMode) {
                moving = false;
                if (!pendingSelection) invalidate();
                return true;
            } else if (event.getPointerCount() == 2) {
                //2 points, continue pinch
                double newD = pinchDistance(event);
                // Pinch zooms only when both distances exceed (width + height) / 10, using integer
                // division. Example: 600x1000 gives 160 px. Spreading fingers from 200 to 300
                // gives factor -0.5, halving the span.
                if (newD > (getWidth() + getHeight()) / 10
                        && lastPinchDistance > (getWidth() + getHeight()) / 10) {
                    zoom((lastPinchDistance - newD) / lastPinchDistance);
                }
                lastPinchDistance = newD;
                panning = false;
            } else if (panning) {
                //1 point, continue panning
                panView(event);
            }

            // The moving flag is passed to draw calls while a gesture is in progress.
            moving = true;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //end pinching / panning
            lastPinchDistance = -1D;
            panning = false;
            moving = false;

            //tang function
            if (pendingSelection) {
                //get position on graph from screen pixel
                double x = pixelToX(event.getX());
                double y = pixelToY(event.getY());
                FunctionGraph nearestFunction = null;
                // Only CartesianFunction objects count, ranked by vertical distance at the touched
                // x. On a tie the first one wins because the comparison is strict.
                double dy = Double.MAX_VALUE;
                //find the closest function from touch position
                for (GraphObject graphObject : graphObjects)
                    if (graphObject instanceof CartesianFunction) {
                        CartesianFunction fx = (CartesianFunction) graphObject;
                        double newDY = Math.abs(fx.evaluate(x) - y);
                        if (dy > newDY) {
                            dy = newDY;
                            nearestFunction = ((FunctionGraph) graphObject);
                        }
                    }

                if (nearestFunction != null) {
                    //tang nearest function
                    if (tangentMode && !hasTangentFor(nearestFunction)) {
                        TangentAnnotation tangentObject = new TangentAnnotation(nearestFunction);
                        annotations.add(tangentObject);
                        tangentObject.onTouch(this, event);
                    }
                    //trace nearest function
                    if (traceMode && !hasTraceFor(nearestFunction)) {
                        TraceAnnotation traceObject = new TraceAnnotation(nearestFunction);
                        annotations.add(traceObject);
                        traceObject.onTouch(this, event);
                    }
                }

            }
            //refresh the view
            pendingSelection = false;
            invalidate();
        }
        // ACTION_UP and any other action report the event as not consumed.
        return false;
    }

    /**
     * Set's user preference for parametric graphing
     *
     * @param lower Lower bound of parametric graphing
     * @param upper Upper bound of parametric graphing
     */
    public void setParamBounds(double lower, double upper) {
        // Affects only objects already added and triggers no redraw.
        for (GraphObject gObj : graphObjects) {
            if (gObj instanceof ParametricGraph) {
                final ParametricGraph param = (ParametricGraph) gObj;
                param.setLowerBound(lower);
                param.setUpperBound(upper);
            }
        }
    }

    /**
     * Set's user preference for polar graphing
     *
     * @param lower Lower bound of polar graphing
     * @param upper Upper bound of polar graphing
     */
    public void setPolarBounds(double lower, double upper) {
        for (GraphObject gObj : graphObjects) {
            if (gObj instanceof PolarGraph) {
                final PolarGraph polar = (PolarGraph) gObj;
                polar.setLowerBound(lower);
                polar.setUpperBound(upper);
            }
        }
    }

    /**
     * Sets limits of the window around the graph.
     */
    public void setWindow(double minX, double minY, double maxX, double maxY,
                          double stepX, double stepY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        // maxY is derived from the x scale so both axes use equal units per pixel. The maxY
        // argument is used only before layout. Example: x -3..3 on 600x1000 gives maxY = -5 +
        // 6/600*1000 = 5.
        if (getWidth() > 0) {
            this.maxY = minY + (maxX - minX) / getWidth() * getHeight();
        } else {
            this.maxY = maxY;
        }
        this.stepX = stepX;
        this.stepY = stepY;
        postInvalidate();
    }

}
