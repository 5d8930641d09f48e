/*
 * Constants and an immutable width and height pair that a node carries as its requested size;
 * RowView reads a MATCH_PARENT width to stretch lines to the row's width.
 */
package app.math.layout;

/**
 * Layout sizes of a node, as Android's layout params: -1 fills the container in that direction,
 * -2 keeps the node's own size.
 */
public class Padding {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
