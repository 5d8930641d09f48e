/*
 * Four modifier states; a key's command is picked by the current one.
 */
package app.ui.button;

/**
 * The keyboard's modifier state. Each key keeps one command per state; SHIFT and ALPHA pick a
 * key's second and third command, STORE the variable a value is stored into.
 */
public enum ButtonKey {
    NORMAL, SHIFT, ALPHA, STORE
}
