/*
 * Shows TeX text through MathView, stripping one pair of surrounding $$ and picking the text color
 * for the theme.
 */
package com.calculator.tool.fx350ex.view.display;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import io.github.kexanie.library.MathView;

/**
 * Stand-in for the app's TeX view, a MathJax web view (a renderer, not rebuilt here): like the
 * MathView stand-in it shows the TeX unrendered, here without the $$ display-math delimiters, in
 * dark text on a light theme and light text on a dark one.
 */
public class MathView2 extends MathView {
    public MathView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(String text) {
        // The length check keeps "$$$" from being cut with crossing bounds; "$$x^2$$" becomes
        // "x^2".
        super.setText(text.startsWith("$$") && text.endsWith("$$") && text.length() >= 4
                ? text.substring(2, text.length() - 2) : text);
    }

    public void setLightTheme(boolean light) {
        setTextColor(light ? Color.BLACK : Color.WHITE);
    }
}
