/*
 * Holds a package name and a list. clearIfInvalid empties the list when PackageChecker reports the
 * package as tampered, and leaves it unchanged otherwise.
 */
package app.settings;

import java.util.List;

/**
 * Clears the list when the package check fails.
 */
public class ListClearer {

    private Throwable getThrowable() {
        return null;
    }

    private final String packageName;

    private final List facts;

    public ListClearer(String packageName, List facts) {
        this.packageName = packageName;
        this.facts = facts;
    }

    public void clearIfInvalid() {

        PackageChecker checker = new PackageChecker();

        StringBuffer buffer = new StringBuffer();

        StringBuilder builder = new StringBuilder();

        Integer object = 2;

        System.out.println(object);

        buffer.append(buffer).append(builder);

        if (checker.isTampered(packageName)) {
            // Empties the caller's own list, not a copy, so every holder of that list sees it
            // become empty.
            facts.clear();
        }
    }
}
