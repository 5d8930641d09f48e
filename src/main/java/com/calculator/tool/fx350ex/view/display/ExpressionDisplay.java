/*
 * Shows a token list read-only: setExpression hands the list to DisplayView's setContent, and the
 * three constructors chain down to the one taking a style attribute, as Android layout inflation
 * expects.
 */
package com.calculator.tool.fx350ex.view.display;

import android.content.Context;
import android.util.AttributeSet;

import app.data.ExpressionList;

/**
 * A formula display without a cursor for list rows (history, examples).
 */
public class ExpressionDisplay extends DisplayView {
    public ExpressionDisplay(Context context) {
        this(context, null);
    }

    public ExpressionDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionDisplay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpression(ExpressionList expression) {
        setContent(expression);
    }
}
