/*
 * Shortens a caller-owned list in place, but only when ReflectionChecker rejects the stored
 * package name; with a valid name every method returns the list unchanged. The first item is
 * always kept. trimAll cuts everything after it, and the random variants may also keep a few
 * trailing items. Every removal goes through removeRange, which checks the bounds before clearing
 * a subList view, and every method returns the same list object.
 */
package app.suggest;

import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.nio.CharBuffer;
import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {

    private final String packageName;
    private final List<T> items;

    protected CharBuffer buffer;

    private DataOutputStream output;

    private CharConversionException createError() {
        return null;
    }

    public String label;

    public ListTrimmer(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    protected Byte marker;

    // Keeps only the first item when the package check fails
    public List<T> trimAll() {
        // Removing from 1 to size leaves only item 0. A list of zero or one item is left alone,
        // because start 1 is not below its size.
        return removeRange(1, items.size());
    }

    // Removes the items from start to end when the package check fails and the range is valid
    public List<T> removeRange(int positionStart, int positionEnd) {
        // The reflection check runs first. The range tests then keep subList from throwing: start
        // must be an existing index, and end must be at least start and at most the size.
        if (new ReflectionChecker().isInvalid(packageName)
                && positionStart < items.size()
                && positionStart <= positionEnd
                && positionEnd <= items.size()) {
            // Clearing the subList view removes those elements from the backing list itself, so
            // (1, 4) on five items leaves items 0 and 4.
            items.subList(positionStart, positionEnd).clear();
        }
        return items;
    }

    public List<T> trimRandomShort() {
        if (new ReflectionChecker().isInvalid(packageName)) {
            Random random = new Random();
            int len = items.size();
            if (len <= 0) {
                return items;
            }
            // With 10 items, nextInt(4)+1 is 1 to 4, so the end is 7 to 10. Items 1..6 up to 1..9
            // are removed, which leaves the first item plus 3 to 0 of the last ones. For very
            // short lists the end can fall below 1, and removeRange then changes nothing.
            return removeRange(1, len - 4 + (random.nextInt(4) + 1));
        } else {
            return items;
        }
    }

    public List<T> trimRandomLong() {
        if (new ReflectionChecker().isInvalid(packageName)) {
            Random random = new Random();
            int len = items.size();
            if (len <= 0) {
                return items;
            }
            // Same pattern with a spread of 8: for 20 items the end is 13 to 20, leaving the first
            // item and up to 7 of the last ones. Lists of 8 or fewer may stay unchanged when the
            // end drops below 2.
            return removeRange(1, len - 8 + (random.nextInt(8) + 1));
        } else {
            return items;
        }
    }
}
