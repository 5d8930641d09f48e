package c.s.editor;

/**
 * interface that manage action on display.
 **/
public interface OnActionListener {
    /**
     * dismiss shown or selected cursor
     */
    void onDismiss();

    /**
     * set text size{default value}
     */
    void onReset();

    /**
     * do zoom out
     */
    void onZoomOut();

    /**
     * do zoom in
     */
    void onZoomIn();

    /**
     * do redo
     */
    void onRedo();

    /**
     * do undo previous function
     */
    void onUndo();
}
