/*
 * Builds rows in code, each a vertical LinearLayout holding a MathInputView inside a ScrollView2
 * and a DisplayOutputView under it, and stacks them in this vertical layout. A text size set here
 * is remembered and applied both to rows already present and to rows added later. Rows reuse the
 * single display's ids, so findViewById must be called on a row, not on this layout, to get that
 * row's views.
 */
package com.calculator.tool.fx350ex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui4.ScrollView2;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayOutputView;
import com.calculator.tool.fx350ex.view.display.DisplayView;
import com.calculator.tool.fx350ex.view.display.MathInputView;

/**
 * The multi-display list: rows of an input display (in its scroll view) over an output display,
 * with the ids of the single display, added one under the other.
 */
public class ListDisplayView extends LinearLayout {
    /**
     * -1 means no size has been chosen, and rows then keep the DisplayView default.
     */
    private int textSize = -1;

    public ListDisplayView(Context context) {
        this(context, null);
    }

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void reset() {
        // Only the rows go; textSize stays, so rows added afterwards still get it.
        removeAllViews();
    }

    /**
     * Adds a row and returns it; its views have the ids display_input_scroll_view, display_input
     * and display_output.
     */
    public View addDisplayView() {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(VERTICAL);
        ScrollView2 scrollView = new ScrollView2(context);
        scrollView.setId(R.id.display_input_scroll_view);
        MathInputView input = new MathInputView(context);
        input.setId(R.id.display_input);
        scrollView.addView(input);
        row.addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DisplayOutputView output = new DisplayOutputView(context);
        output.setId(R.id.display_output);
        row.addView(output, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applied after both views exist; each DisplayView.setTextSize call rebuilds that view's
        // layout.
        if (textSize > 0) {
            input.setTextSize(textSize);
            output.setTextSize(textSize);
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setTextSize(int size) {
        textSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be a row made by addDisplayView, because both ids are looked up and
            // cast to DisplayView.
            View row = getChildAt(i);
            ((DisplayView) row.findViewById(R.id.display_input)).setTextSize(size);
            ((DisplayView) row.findViewById(R.id.display_output)).setTextSize(size);
        }
    }
}
