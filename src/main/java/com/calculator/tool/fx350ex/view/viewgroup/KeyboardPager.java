/*
 * A ViewPager whose swiping can be switched off: with pagingEnable false it neither intercepts
 * touches from its pages nor handles them itself. Drags then reach the keys and no swipe starts,
 * while page changes made in code, such as setCurrentItem, still work.
 */
package com.calculator.tool.fx350ex.view.viewgroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Holds the keyboard pads (pad_left, pad_right) as its pages. Swiping between them can be turned
 * off (page-scroll setting); the page keys still switch pages.
 */
public class KeyboardPager extends ViewPager {
    private boolean pagingEnable = true;

    public KeyboardPager(Context context) {
        super(context);
    }

    public KeyboardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnable(boolean pagingEnable) {
        this.pagingEnable = pagingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps touches with the child keys instead of the pager.
        return pagingEnable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also ignores touches that reach the pager itself, such as on space
        // between keys.
        return pagingEnable && super.onTouchEvent(ev);
    }
}
