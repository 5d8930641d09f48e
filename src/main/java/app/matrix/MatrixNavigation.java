/*
 * Callbacks for moving among a matrix display's cells, scrolling it, resuming input and clearing
 * the output.
 */
package app.matrix;

/**
 * Moving the cell selection of a matrix display while its cells are edited.
 */
public interface MatrixNavigation {
    void onPrevious();

    void onNext();

    void onScrollUp();

    void onScrollDown();

    void onScrollLeft();

    void onResumeInput();

    void onClearOutput();
}
