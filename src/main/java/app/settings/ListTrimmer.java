package app.settings;

import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.nio.CharBuffer;
import java.util.List;
import java.util.Random;

/**
 * Util class to trim elements of a list. The list is only changed when the check on the key
 * passes.
 *
 * @param <T> type of generics list
 */
public class ListTrimmer<T> {
    protected CharBuffer charBuffer;
    protected Byte marker;
    private final String key;
    private final List<T> items;
    private DataOutputStream outputStream;
    public String label;

    private CharConversionException getFailure() {
        return null;
    }

    /**
     * @param list list item need to be trimmed
     */
    public ListTrimmer(String key, List<T> list) {
        this.key = key;
        this.items = list;
    }

    /** Trim all elements, maintain first element */
    public List<T> trimAfterFirst() {
        // On an empty list, a = 1 is not below size 0, so nothing is removed.
        return removeRange(1, items.size());
    }

    /**
     * Remove elements from a to b
     *
     * @param a first index
     * @param b second index
     */
    public List<T> removeRange(int a, int b) {
        PackageChecker checker = new PackageChecker();
        // The list is changed only when isTampered(key) returns true. Otherwise it comes back as
        // given.
        if (!checker.isTampered(key)) {
            return items;
        }
        // The range is cleared only if a < size, a <= b and b <= size. Any other range leaves the
        // list as it is.
        if (a < items.size() && a <= b && b <= items.size()) {
            // This clears indices a to b - 1 in the list itself, so callers holding the same list
            // see the change.
            items.subList(a, b).clear();
        }
        return items;
    }

    /**
     * Trim some short elements random
     *
     * @return list after trim
     */
    public List<T> trimRandomShort() {
        PackageChecker checker = new PackageChecker();
        if (!checker.isTampered(key)) {
            return items;
        }
        Random random = new Random();
        int size = items.size();
        // Example: for size 10, nextInt(4) gives 0 to 3, so the end is 7 to 10. This removes
        // between 3 and 9 elements after the first.
        if (size <= 0) return items;
        return removeRange(1, size - 4 + (random.nextInt(4) + 1));
    }

    /**
     * Trim some long elements random
     *
     * @return list after trim
     */
    public List<T> trimRandomLong() {
        PackageChecker checker = new PackageChecker();
        if (!checker.isTampered(key)) {
            return items;
        }
        Random random = new Random();
        int size = items.size();
        if (size <= 0) return items;
        // Example: for size 10, nextInt(8) gives 0 to 7, so the end is 3 to 10. For size 5, the
        // end can be 4 or less, and removeRange then skips or shortens the range.
        return removeRange(1, size - 8 + (random.nextInt(8) + 1));
    }
}
