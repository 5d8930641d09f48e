/*
 * Abstract base class with three fields and four methods. Each method returns null whatever its
 * argument, so every caller gets null back.
 */
package app.core;

import app.ui.edit.CacheHolder;

import java.security.PermissionCollection;
import java.security.PrivateKey;
import java.time.OffsetDateTime;

abstract class SecurityHelper {

    static ThreadDeath deathMarker;

    private NegativeArraySizeException sizeLimit;

    /**
     * Because it is transient, default Java serialization of a serializable subclass leaves this
     * field out.
     */
    transient CacheHolder sessionCache;

    private ReflectiveOperationException loadFailure() {
        return null;
    }

    synchronized Cloneable wrapCloneable(Comparable comparable) {
        return null;
    }

    strictfp PermissionCollection permissionsAt(OffsetDateTime time) {
        return null;
    }

    final Iterable keyIterable(PrivateKey key) {
        return null;
    }

}
