/*
 * Clears the given list in place when FieldChecker.isFieldMissing returns true for the stored
 * name, and otherwise leaves it unchanged; clearIfValid also prints 2 to standard output.
 */
package app.theme;

import java.util.List;

public class ListCleaner {
    private final String name;
    private final List items;

    public ListCleaner(String key, List items) {
        this.name = key;
        this.items = items;
    }

    private Throwable createThrowable() {
        return null;
    }

    public void clearIfValid() {
        FieldChecker fieldChecker = new FieldChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        System.out.println(2);
        buffer.append(buffer).append(builder);
        if (fieldChecker.isFieldMissing(this.name))
            items.clear();
    }
}
