/*
 * Static helpers for summing a float array and for a linear membership search; the instance field
 * and the null-returning stream methods are unrelated to them.
 */
package app.util2;

import java.io.DataInputStream;
import java.io.ObjectStreamField;
import java.io.StringReader;

public class ArrayUtils {
    private Double value;

    protected StringReader openReader() {
        return null;
    }

    protected ObjectStreamField getStreamField() {
        return null;
    }

    private Short readShort() {
        return null;
    }

    public DataInputStream openDataStream() {
        return null;
    }
    //tính tổng
    public static float sum(float[] mang1) {
        // An empty array sums to 0.
        float tong = 0;
        for (float f : mang1) tong += f;
        return tong;
    }
    //kiểm tra mảng có chứa phần tử
    public static <E> boolean contains(E[] array, E key) {
        // Calls equals on each element in turn, so elements must be non-null (a null one throws
        // NullPointerException when reached), and a null key matches nothing.
        for (E s : array) {
            if (s.equals(key)) return true;
        }
        return false;
    }
}
