package calc.core.matrix;

/**
 * A display that edits a grid of cells: the selected cell moves with the cursor keys, and the
 * grid follows the screen's lifecycle.
 */
public interface MatrixHost {
    void moveLeft();

    void moveRight();

    void moveUp();

    void moveDown();

    void onRestart();
}
