/*
 * Holds mutable static size values for the key layouts. Its instance methods all return null.
 */
package app.layout;

import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.CharBuffer;

/**
 * Size constants used by the key layouts.
 */
public class Metrics {
    public static float scale = 0.73f;
    public static float maxWidth = 200f;
    public static float gap = 1.5f;
    public static float large = 1.25f;
    /**
     * Computed once when the class initialises: 1.25 × 0.8 = 1.0. Assigning large later does not
     * update small.
     */
    public static float small = large * 0.8f;
    private ClassCastException pendingError;
    private CharBuffer buffer;

    private OutputStream openStream() {
        return null;
    }

    public NotActiveException lastNotActive() {
        return null;
    }

    protected NegativeArraySizeException lastNegativeSize() {
        return null;
    }

    public ObjectOutputStream objectStream() {
        return null;
    }
}
