/*
 * A DisplayView whose constructors all lead to the three-argument one, which sets alignEnd so the
 * formula is placed against the right padding.
 */
package com.calculator.tool.fx350ex.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The result display: the formula sits at the right end and shows no cursor.
 */
public class DisplayOutputView extends DisplayView {
    public DisplayOutputView(Context context) {
        this(context, null);
    }

    public DisplayOutputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayOutputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setting this after super is enough, because alignEnd is only read when the formula is
        // positioned for drawing and touch.
        alignEnd = true;
    }
}
