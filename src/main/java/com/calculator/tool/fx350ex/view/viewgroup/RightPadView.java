/*
 * A LinearLayout that can be put into a disabled state, in which it is dimmed and intercepts every
 * touch meant for its children.
 */
package com.calculator.tool.fx350ex.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The second keyboard pad (functions, variables, logic, matrices). While disabled it is dimmed
 * and takes every touch itself, so a tap reaches the pad's own click listener instead of a key.
 */
public class RightPadView extends LinearLayout {
    private boolean disable;

    public RightPadView(Context context) {
        super(context);
    }

    public RightPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
        // 0.4 alpha dims the whole pad; it is clickable only while disabled, so when enabled a tap
        // between keys is not consumed by the pad.
        setAlpha(disable ? 0.4f : 1f);
        setClickable(disable);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // From the down event on, the keys receive nothing and the pad handles the gesture itself.
        return disable || super.onInterceptTouchEvent(ev);
    }
}
