// Stand-in for com.google.android.cameraview.AspectRatio (Google's CameraView sample library, not
// on Maven Central): a ratio x:y kept in lowest terms.
package com.google.android.cameraview;

/**
 * Unlike the library's class, there is no equals, hashCode or cache, so equal ratios are different
 * objects.
 */
public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        if (gcd != 0) {
            x /= gcd;
            y /= gcd;
        }
        return new AspectRatio(x, y);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public float toFloat() {
        return (float) x / y;
    }

    public AspectRatio inverse() {
        return AspectRatio.of(y, x);
    }
}
