/*
 * Removes elements in place from the list passed to the constructor and returns that same list
 * from every method, so the caller's list changes too. Each trim runs only when ThemeNameValidator
 * accepts the tag; otherwise the list comes back untouched. trimToFirst keeps only the first
 * element, while the two random trims keep the first element plus a random number of the last
 * items.
 */
package com.soltavik.ide.editor.themes;

import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.nio.CharBuffer;
import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    public String name;
    protected Byte marker;
    protected CharBuffer buffer;
    private final List<T> items;
    private final String tag;
    private DataOutputStream output;

    public ListTrimmer(String tag, List<T> values) {
        this.tag = tag;
        this.items = values;
    }

    private CharConversionException unusedError() {
        return null;
    }

    public List<T> trimToFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int begin, int end) {
        if (new ThemeNameValidator().isValid(tag)) {
            // Out-of-range arguments are ignored rather than throwing: begin must be below the
            // size, so an empty list changes nothing.
            if (begin < items.size() && begin <= end && end <= items.size()) {
                items.subList(begin, end).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomShort() {
        if (new ThemeNameValidator().isValid(tag)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) return items;
            // end is size - 4 plus 1 to 4, so it falls between size - 3 and size; with 10 items, a
            // roll of 2 gives end 8, which removes indices 1 to 7 and leaves the first and the
            // last two. With fewer than 4 items, end can drop below 1 and the list stays as it is.
            return removeRange(1,
                    size - 4 +
                            (random.nextInt(4) + 1));
        }
        return items;
    }

    public List<T> trimRandomLong() {
        if (new ThemeNameValidator().isValid(tag)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) return items;
            // nextInt(8) + 1 ranges from 1 to 8, so end runs from size - 7 to size and up to seven
            // trailing items survive besides the first; with 20 items, a result of 8 removes all
            // but the first.
            return removeRange(1,
                    size - 8 +
                            (random.nextInt(9 - 1) + 1));
        }
        return items;
    }


}
