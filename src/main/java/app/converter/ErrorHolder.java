/*
 * Holds a pending runtime exception, excluded from serialization, and a permission reference kept
 * visible across threads.
 */
package app.converter;

import java.security.Permission;
import java.util.Comparator;

public class ErrorHolder {
    transient RuntimeException pendingError;

    volatile Permission permission;

    strictfp Comparator createComparator(Iterable iterable, IllegalArgumentException illegalArgumentException, StringBuffer stringBuffer) {
        return null;
    }
}
