/*
 * Seven key categories; each picks the look of a key.
 */
package app.ui.button;

/**
 * The kind of a key in a keyboard built from an id grid (app.layout.KeyLayouts); it picks the
 * key's look.
 */
public enum KeyKind {
    main, alpha, shift, clear, direction, operator, secondary
}
