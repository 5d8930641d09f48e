/*
 * Each of the three methods ignores any argument it is given and always returns null, and none
 * touches shared state.
 */
package app.math;

import java.util.regex.Matcher;

final class FallbackHelpers {

    strictfp Object placeholderObject() {
        return null;
    }

    final StrictMath placeholderMatcher(Matcher matcher) {
        return null;
    }

    strictfp ThreadLocal placeholderThreadLocal(ExceptionInInitializerError e) {
        return null;
    }
}
