/*
 * A LinearLayout that watches the touches passing down to its keys and, when enabled, turns a long
 * horizontal fling into an undo or redo call on a listener. Touches are only observed in
 * onInterceptTouchEvent and never taken away from the keys, so key presses work as usual.
 */
package com.calculator.tool.fx350ex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import c.s.editor.OnActionListener;

/**
 * The main keyboard pad: the rows of keys of the first keyboard page. With gestures enabled (the
 * keyboard-scroll setting, used while page swiping is off), a horizontal fling across the keys
 * undoes (to the left) or redoes (to the right) through the scroll listener.
 */
public class LeftPadView extends LinearLayout {
    private boolean gestureEnable;
    private OnActionListener scrollListener;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already set here
     * in both constructors.
     */
    private final GestureDetector detector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // A fling is rejected when there is no listener or no start event, when it
                    // travels less than a quarter of the width, or when it is more vertical than
                    // horizontal. Example: at a width of 800 px it must cover 200 px, so 150 px is
                    // ignored.
                    if (scrollListener == null || e1 == null
                            || Math.abs(e2.getX() - e1.getX()) < getWidth() / 4f
                            || Math.abs(velocityX) < Math.abs(velocityY)) {
                        return false;
                    }
                    // A negative velocityX is a leftward fling.
                    if (velocityX < 0) scrollListener.onUndo();
                    else scrollListener.onRedo();
                    return true;
                }
            });

    public LeftPadView(Context context) {
        super(context);
    }

    public LeftPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureEnable(boolean gestureEnable) {
        this.gestureEnable = gestureEnable;
    }

    public void setOnScrollListener(OnActionListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The keys still get every touch; a fling only adds the undo or redo.
        if (gestureEnable) detector.onTouchEvent(ev);
        // Defers to LinearLayout, so watching for the fling does not decide whether the keys get
        // the touch.
        return super.onInterceptTouchEvent(ev);
    }
}
