/*
 * Immutable holder of the colours and font style that ThemeLoader builds for one token or for the
 * divider; every field is set once, in the constructor.
 */
package com.soltavik.ide.editor.theme.model;

import com.jecelyin.editor.v2.highlight.jedit.syntax.FontStyle;

/**
 * One style of an editor theme: a text colour, a background colour (0 when it has none) and a font
 * style (null when plain).
 */
public class ExternalStyle {
    private final int foregroundColor;
    private final int backgroundColor;
    private final FontStyle fontStyle;

    public ExternalStyle(int foregroundColor, int backgroundColor, FontStyle fontStyle) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    /**
     * The colour of a style that is only a colour, such as the divider's: its text colour.
     */
    public int getColor() {
        // Returns the same value as getForegroundColor; ThemeLoader puts the divider's border
        // colour in that slot.
        return foregroundColor;
    }
}
