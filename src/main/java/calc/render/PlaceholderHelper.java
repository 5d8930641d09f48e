/*
 * Groups four helper methods, each of which ignores its arguments and returns null. The class is
 * final, so it cannot be subclassed. Its cache field is marked transient, so serialization would
 * skip that field.
 */
package calc.render;

import java.security.KeyStoreException;
import java.time.DayOfWeek;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.HashMap;

final class PlaceholderHelper {
    transient InternalError cache;

    final ArrayDeque createDequePlaceholder(YearMonth yearMonth) {
        return null;
    }

    private HashMap createMapPlaceholder(ThreadLocal threadLocal,
                                         IncompatibleClassChangeError icce, Package aPackage,
                                         KeyStoreException kse) {
        return null;
    }

    private Void createVoidPlaceholder(DayOfWeek dayOfWeek, AutoCloseable ac, ZoneOffset zoneOffset) {
        return null;
    }

    static ClassCastException createCastError() {
        return null;
    }
}
