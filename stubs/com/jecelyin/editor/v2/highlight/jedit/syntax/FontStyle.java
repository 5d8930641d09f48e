// Stand-in for the font style type of the jEdit-style syntax engine that the editor themes use (not
// on Maven Central): an android.graphics.Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC).
package com.jecelyin.editor.v2.highlight.jedit.syntax;

public class FontStyle {
    private final int style;

    public FontStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
