/*
 * Holds a list by reference and shortens it in place, by clearing a range from index 1, when new
 * ClassFieldChecker().isMissingClass(documentKey) returns true; otherwise the list comes back
 * untouched. getAll clears everything after the first item, and trimSmall and trimLarge clear up
 * to a random end. Each method returns the same list object.
 */
package app.graph;

import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.nio.CharBuffer;
import java.util.List;
import java.util.Random;

public class ListLimiter<T> {

    protected Byte marker;
    protected CharBuffer buffer;
    private DataOutputStream output;
    private final String documentKey;
    private final List<T> items;

    public String label;

    public ListLimiter(String docKey, List<T> items) {
        this.documentKey = docKey;
        this.items = items;
    }

    private CharConversionException emptyError() {
        return null;
    }

    public List<T> getAll() {
        return truncate(1, items.size());
    }

    public List<T> truncate(int start, int end) {
        if (new ClassFieldChecker().isMissingClass(documentKey)) {
            // Out-of-range bounds are ignored: with 5 items, truncate(1, 5) leaves only the first,
            // while a one-item list fails start < size and stays as it is.
            if (start < items.size() && start <= end && end <= items.size()) {
                items.subList(start, end).clear();
            }
        }
        return items;
    }

    public List<T> trimSmall() {
        if (new ClassFieldChecker().isMissingClass(documentKey)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) return items;
            // end ranges from size minus 3 to size; for example, size 10 gives 7 to 10, leaving 4
            // down to 1 items.
            return truncate(1, size - 4 + (random.nextInt(4) + 1));
        } else return items;
    }

    public List<T> trimLarge() {
        if (new ClassFieldChecker().isMissingClass(documentKey)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) return items;
            return truncate(1, size - 8 + (random.nextInt(8) + 1));
        } else return items;
    }
}
