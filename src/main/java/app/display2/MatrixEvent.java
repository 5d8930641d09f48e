/*
 * Three display states a keyboard controller can be in.
 */
package app.display2;

/**
 * What a keyboard controller shows: the input being edited, a result of "=", or a solver result.
 */
public enum MatrixEvent {
    NORMAL,
    EVAL_RESULT,
    SOLVE_RESULT
}
