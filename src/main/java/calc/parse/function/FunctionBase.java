/*
 * Abstract base with one private buffer field and three methods, each returning null without
 * reading its arguments or the field, so subclasses get null unless they override.
 */
package calc.parse.function;

import java.nio.Buffer;
import java.security.AccessControlException;
import java.security.GuardedObject;
import java.security.UnrecoverableKeyException;

abstract class FunctionBase {

    private Buffer buffer;

    protected UnknownError errorFor(AccessControlException ctrlException, RuntimePermission rPermission, Throwable cause, Integer errorCode) {
        return null;
    }

    /**
     * Synchronized, so calls on one instance take its monitor in turn even though the body only
     * returns null.
     */
    synchronized UnsupportedClassVersionError localFor(ThreadLocal parser) {
        return null;
    }

    protected UnrecoverableKeyException instantiationFor(InstantiationError issue, StrictMath strMath, GuardedObject pendingGuard, BootstrapMethodError resultError) {
        return null;
    }

}
