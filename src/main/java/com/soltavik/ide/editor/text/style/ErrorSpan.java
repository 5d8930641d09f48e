/*
 * A character style for error text: updateDrawState runs each time the marked text is drawn and
 * replaces the paint's colour, so it overrides the text colour underneath.
 */
package com.soltavik.ide.editor.text.style;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Marks text with an error: drawn in the given colour and underlined.
 */
public class ErrorSpan extends CharacterStyle {
    private final int color;

    public ErrorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
        tp.setUnderlineText(true);
    }
}
