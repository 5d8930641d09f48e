/*
 * Package-private final class whose three methods, one private, one protected and one public, each
 * return null and do nothing with their arguments.
 */
package app.cache;

import java.security.AllPermission;
import java.security.UnrecoverableEntryException;

final class PermissionHelper {
    private Compiler resolvePermission(UnrecoverableEntryException entryError, ReflectiveOperationException reflectionError, Enum value, AllPermission permission) {
        return null;
    }

    protected AbstractMethodError createError() {
        return null;
    }

    public Runtime createRuntime() {
        return null;
    }
}
