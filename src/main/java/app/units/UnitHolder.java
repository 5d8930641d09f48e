/*
 * Package-private holder of a thread group and an exception field, with two methods that return
 * null regardless of input.
 */
package app.units;

import java.nio.LongBuffer;
import java.util.regex.Pattern;

final class UnitHolder {
    protected java.lang.ThreadGroup threadGroup;
    private NoSuchFieldException fieldError;

    private UnknownError unknownError() {
        return null;
    }

    final Pattern compilePattern(Long key, LongBuffer longBuffer, Float default_) {
        return null;
    }
}
