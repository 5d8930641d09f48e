package c.s.editor;

import android.graphics.Typeface;

import app.data.ExpressionList;

/**
 * The one contract that every editable display implements for content, text style, actions, caret
 * and gestures.
 */
public interface EditorView extends OnActionListener, CursorHost, GestureHost {
    void setContent(ExpressionList context);

    void clear();

    void invalidateView();

    /**
     * if this custom view display font, we should handle option change size
     *
     * @param size text size need to change
     */
    void setTextSize(float size);

    /**
     * change font face of view
     *
     * @param typeface new font face
     */
    void setTypeface(Typeface typeface);

    boolean isCursorEnable();

    /**
     * lays the content out again from the expression, after the expression was found wrong
     */
    void resetState();
}
