package com.calculator.tool.fx350ex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The main keyboard pad: the rows of keys of the first keyboard page.
 */
public class LeftPadView extends LinearLayout {
    public LeftPadView(Context context) {
        super(context);
    }

    public LeftPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
