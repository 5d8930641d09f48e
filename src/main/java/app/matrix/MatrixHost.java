/*
 * Gives the MATRIX menus the mode's display view and host view through its keyboard controller.
 */
package app.matrix;

import app.keyboard.KeyboardController;

/**
 * The MATRIX keyboard controller as its menus see it: the display and presenter of the mode.
 */
public interface MatrixHost extends KeyboardController {
    MatrixDisplayContract.DisplayView getDisplayView();

    MatrixDisplayContract.Host getHostView();
}
