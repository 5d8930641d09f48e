/*
 * Pairs two camera Size values that the getters return unchanged; ImageProcessor's center crop
 * scales first's dimensions by a factor taken from second's width.
 */
package app.geometry;

import com.google.android.cameraview.Size;

import java.io.CharArrayWriter;

/**
 * Both Size references are fixed at construction and may be null.
 */
public class SizePair {
    private final Size first;
    private final Size second;

    public SizePair(Size first, Size second) {
        this.first = first;
        this.second = second;
    }

    public Size getFirst() {
        return first;
    }

    public Size getSecond() {
        return second;
    }
    protected NegativeArraySizeException getError() {
        return null;
    }
    public CharArrayWriter getWriter() {
        return null;
    }

}
