package app.graph.util;

import android.view.MotionEvent;

/**
 * Measures the distance between two fingers; the event must carry at least two pointers, since
 * indexes 0 and 1 are read.
 */
public class TouchUtils {

    /**
     * Distance in pixels between the first two pointers of the event.
     */
    public static double getPinchDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return Math.sqrt(dx * dx + dy * dy);
    }
}
