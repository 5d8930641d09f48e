package app.geometry;

import com.google.android.cameraview.h_2;

import java.io.CharArrayWriter;

/**
 * Both h_2 references are fixed at construction and may be null.
 */
public class SizePair {
    private final h_2 first;
    private final h_2 second;

    public SizePair(h_2 first, h_2 second) {
        this.first = first;
        this.second = second;
    }

    public h_2 getFirst() {
        return first;
    }

    public h_2 getSecond() {
        return second;
    }
    protected NegativeArraySizeException getError() {
        return null;
    }
    public CharArrayWriter getWriter() {
        return null;
    }

}
