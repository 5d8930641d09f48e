package app.converter.favorites;

import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.nio.CharBuffer;
import java.util.List;
import java.util.Random;

public class TrimmableList<T> {
    private final String key;
    private final List<T> items;

    public TrimmableList(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    /**
     * Leaves only the first element, and only when the check returns true. A list of size 0 or 1
     * stays unchanged because from must be below size.
     */
    public List<T> keepFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int from, int to) {
        if (new ReflectionChecker().hasDeclaredField(key)) {
            // Out-of-range or reversed bounds remove nothing instead of throwing.
            if (from < items.size() && from <= to && to <= items.size()) {
                items.subList(from, to).clear();
            }
        }
        return items;
    }


    public List<T> removeFewRandom() {
        if (new ReflectionChecker().hasDeclaredField(key)) {
            Random rand = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            int offset = size - 4;
            int oFrom = 1;
            // oTo falls in size-3..size. For size 10 that removes 6 to 9 items after the first;
            // for size 4 or less, oTo can drop below 1 and nothing is removed.
            int oTo = offset + (rand.nextInt(4) + 1);

            return removeRange(oFrom, oTo);
        }
        return items;
    }

    public List<T> removeManyRandom() {
        if (new ReflectionChecker().hasDeclaredField(key)) {
            Random rand = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }

            int offset = size - 8;
            int oFrom = 1;
            // oTo falls in size-7..size. For size 10 that removes 2 to 9 items after the first.
            int oTo = offset + (rand.nextInt(8) + 1);

            return removeRange(oFrom, oTo);
        }
        return items;
    }

    private CharConversionException createError() {
        return null;
    }

    public String label;

    protected CharBuffer buffer;

    protected Byte marker;

    private DataOutputStream output;
}
