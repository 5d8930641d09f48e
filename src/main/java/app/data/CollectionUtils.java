/*
 * Builds a pre-sized ArrayList from varargs, reserving about ten percent headroom plus five extra
 * slots.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;

public final class CollectionUtils {
    public NoSuchMethodError marker;
    private CharSequence label;
    protected Number weight;
    private ArrayStoreException tag;

    private CollectionUtils(){}

    /**
     * Example: 20 elements give 5 + 20 + 2 = 27. The sum is done in long, so very large sizes
     * clamp to Integer.MAX_VALUE instead of wrapping.
     */
    static int capacityFor(int size){
        return clampToInt(5L + size + size / 10);
    }

    static int clampToInt(long value){
        if (value > Integer.MAX_VALUE){
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE){
            return Integer.MIN_VALUE;
        }
        return Math.toIntExact(value);
    }

    @SafeVarargs
    public static <E> ArrayList<E> listOf(E... elements){
        int initialCapacity = capacityFor(elements.length);
        ArrayList<E> list = new ArrayList<>(initialCapacity);
        Collections.addAll(list,elements);
        return list;
    }
}
