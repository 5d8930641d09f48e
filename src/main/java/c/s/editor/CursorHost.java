package c.s.editor;

/**
 * Caret contract for an editor view. getCursorIndex reads the index that setCursorIndex sets.
 */
public interface CursorHost {
    int getCursorIndex();

    /**
     * enable hide or  show cursor onScreen
     */
    void setCursorEnable(boolean enable);

    /**
     * set cursor to desired position
     */
    void setCursorIndex(int index);

    /**
     * @return active displayCursor, maybe null or just init value
     */
    Cursor getCursor();

    /**
     * @return true if editor view ready to be modified
     */
    boolean isReady();

    /**
     * if view need update data to this holder, call this function
     */
    void refresh();

    /**
     * if you need automatic scroll to focused view, set flag true
     */
    void setNeedsScrollToCursor();
}
