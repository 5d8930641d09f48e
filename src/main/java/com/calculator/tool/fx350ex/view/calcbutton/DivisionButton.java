/*
 * A TextButton with the same three constructors and no behaviour of its own, so it acts exactly as
 * a text key does.
 */
package com.calculator.tool.fx350ex.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The division key; its text is the division sign chosen in the settings.
 */
public class DivisionButton extends TextButton {
    public DivisionButton(Context context) {
        super(context);
    }

    public DivisionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DivisionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
