/*
 * Holds volatile error and Collections references plus a version, and resolve returns null for any
 * arguments.
 */
package units.scale;

import java.security.AccessControlException;
import java.util.Collections;
import java.util.HashMap;

final class ConversionState {
    volatile LinkageError error;
    volatile Collections sorted;
    private Long version;

    final AccessControlException resolve(Exception e, HashMap map, InheritableThreadLocal local) {
        return null;
    }
}
