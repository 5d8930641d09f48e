/*
 * Shortens a list in place, always keeping its first element, but only when
 * FieldChecker.isFieldMissing returns true for the stored key; otherwise every method returns the
 * list unchanged. The list is the caller's object, so removals are seen by everyone holding it.
 */
package app.theme;

import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.nio.CharBuffer;
import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    public String label;
    protected CharBuffer charBuffer;
    protected Byte marker;
    private DataOutputStream output;
    private final String key;
    private final List<T> items;

    public ListTrimmer(String packageName, List<T> themes) {
        this.key = packageName;
        this.items = themes;
    }

    private CharConversionException createCharError() {
        return null;
    }

    public List<T> removeAllAfterFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int start, int end) {
        FieldChecker checker = new FieldChecker();
        if (checker.isFieldMissing(this.key)) {
            // An invalid range is skipped silently rather than thrown; for example, end below
            // start removes nothing.
            if (start < items.size() && start <= end && end <= items.size()) {
                List<T> sublist = items.subList(start, end);
                sublist.clear();
            }
        }
        return items;
    }

    public List<T> trimSmallRandom() {
        FieldChecker checker = new FieldChecker();
        if (checker.isFieldMissing(this.key)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0)
                return items;
            // end falls between size-3 and size. With size 10 and nextInt giving 2, end is 9:
            // items 1 to 8 are removed, leaving items 0 and 9.
            return removeRange(1, size - 4 + (random.nextInt(4) + 1));
        } else return items;
    }

    public List<T> trimLargeRandom() {
        FieldChecker checker = new FieldChecker();
        if (checker.isFieldMissing(this.key)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0)
                return items;
            // end falls between size-7 and size. With size 5, end can be below 1, and then the
            // range check removes nothing.
            return removeRange(1, size - 8 + (random.nextInt(8) + 1));
        } else return items;
    }
}
