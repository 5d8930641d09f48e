/*
 * A Padding.Size subclass that adds nothing; its constructor passes width and height straight
 * through.
 */
package app.math.layout;

/**
 * Layout sizes of a row inside a matrix body.
 */
public class CellLayout {
    public static class Size extends Padding.Size {
        public Size(int width, int height) {
            super(width, height);
        }
    }
}
