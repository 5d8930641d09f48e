/*
 * Keeps a package name and a list, and refresh empties that list in place when ReflectionChecker
 * reports the name as invalid. Otherwise the list is left untouched. The list is not copied, so
 * the caller's own list is the one cleared.
 */
package app.suggest;

import java.util.List;

public class ListCleaner {

    private final String text;

    private Throwable createError() {
        return null;
    }

    private final List items;

    public ListCleaner(String text, List items) {
        this.text = text;
        this.items = items;
    }

    // Clears the list when the package check fails
    public void refresh() {
        ReflectionChecker reflectionChecker = new ReflectionChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        Integer integer = 2;

        System.out.println(integer);

        stringBuffer.append(stringBuffer).append(stringBuilder);
        // Any exception inside the check counts as invalid and clears the list, including a null
        // name or a name part shorter than two characters.
        if (reflectionChecker.isInvalid(text)) {
            items.clear();
        }
    }
}
