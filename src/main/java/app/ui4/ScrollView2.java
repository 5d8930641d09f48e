/*
 * Measuring sizes the child to at least the frame's inner area, padding excluded. The overridden
 * scrollTo clamps every position between 0 and the child's overhang, which maxScrollX and
 * maxScrollY compute from the laid-out sizes. Touch dragging, scrollInDirection and
 * requestChildRectangleOnScreen all end in that scrollTo, and onLayout calls it again so a
 * position beyond a shrunken child is pulled back. onInterceptTouchEvent takes the gesture from
 * the child once the finger passes the touch slop.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame that scrolls its one child in both directions: the child may be wider and taller than
 * the frame, and is at least as large as it. Dragging scrolls; a child asking for a rectangle on
 * screen is scrolled to it.
 */
public class ScrollView2 extends FrameLayout {
    /**
     * The distance in pixels a finger must move before a press becomes a drag.
     */
    private final int touchSlop;
    private float lastX, lastY;
    private boolean dragging;

    public ScrollView2(Context context) {
        this(context, null);
    }

    public ScrollView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // A first pass with no limit gives the child's natural size. A second pass fixes it to
        // that size or the inner area, whichever is larger: a 300×80 child in a 200×200 inner area
        // gets 300×200.
        child.measure(unspecified, unspecified);
        int width = Math.max(viewWidth, child.getMeasuredWidth());
        int height = Math.max(viewHeight, child.getMeasuredHeight());
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // An EXACTLY height from the parent stays as super measured it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // wraps the child's height, within what the parent allows
            int wanted = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                wanted = Math.min(wanted, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), wanted);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollTo(getScrollX(), getScrollY());
    }

    private int maxScrollX() {
        if (getChildCount() == 0) return 0;
        // The child's width beyond the inner width, never negative: a 300-wide child in a 200-wide
        // inner area gives 100.
        return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int maxScrollY() {
        if (getChildCount() == 0) return 0;
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Both axes are clamped to 0..max, so no caller can scroll past an edge.
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX())), Math.max(0, Math.min(y, maxScrollY())));
    }

    /**
     * Scrolls to the edge in the direction (View.FOCUS_UP/DOWN/LEFT/RIGHT), or by amount pixels
     * towards it when amount is positive.
     */
    public void scrollInDirection(int direction, int amount) {
        int x = getScrollX(), y = getScrollY();
        // Half of Integer.MAX_VALUE reaches any edge once clamped, and adding it to a scroll
        // position cannot overflow the int.
        int step = amount > 0 ? amount : Integer.MAX_VALUE / 2;
        switch (direction) {
            case View.FOCUS_UP:
                y -= step;
                break;
            case View.FOCUS_DOWN:
                y += step;
                break;
            case View.FOCUS_LEFT:
                x -= step;
                break;
            case View.FOCUS_RIGHT:
                x += step;
                break;
        }
        scrollTo(x, y);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int left = child.getLeft() + rectangle.left, right = child.getLeft() + rectangle.right;
        int top = child.getTop() + rectangle.top, bottom = child.getTop() + rectangle.bottom;
        int x = getScrollX(), y = getScrollY();
        // Right and bottom are matched first and left and top last, so a rectangle larger than the
        // view shows its left and top edges. For example, with a view 200 wide scrolled to x 0, a
        // rectangle spanning 250..300 gives x 100.
        if (right > x + viewWidth) x = right - viewWidth;
        if (left < x) x = left;
        if (bottom > y + viewHeight) y = bottom - viewHeight;
        if (top < y) y = top;
        scrollTo(x, y);
        // Always reports the request as handled, even when no scrolling was needed.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - lastX) > touchSlop || Math.abs(event.getY() - lastY) > touchSlop) {
                    // A move past the slop counts as a drag only when the child overhangs in some
                    // direction; otherwise the child keeps the events.
                    dragging = maxScrollX() > 0 || maxScrollY() > 0;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on DOWN keeps the following MOVE events coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger's travel is subtracted: moving it 30 px left scrolls 30 px right,
                // towards the child's right edge.
                scrollTo(getScrollX() + Math.round(lastX - event.getX()), getScrollY() + Math.round(lastY - event.getY()));
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
