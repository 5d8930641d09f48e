/*
 * A lookup of key labels by view id, for views to draw.
 */
package app.binding;

/**
 * Gives the labels of a key by its view id, or null when it has none of its own.
 */
public interface KeyLabelSource {
    ButtonLabel getKeyLabel(int viewId);
}
