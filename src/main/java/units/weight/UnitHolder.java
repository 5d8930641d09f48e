/*
 * Abstract, package-private base holding an access-control context and a public byte buffer; its
 * static createAction and its instance method instant both return null.
 */
package units.weight;

import java.nio.ByteBuffer;
import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.PrivilegedAction;
import java.security.UnrecoverableKeyException;
import java.time.Instant;

abstract class UnitHolder {
    transient AccessControlContext context;
    public ByteBuffer buffer;

    static PrivilegedAction createAction(Package classPath, AccessControlException e, UnrecoverableKeyException messages) {
        return null;
    }

    protected Instant instant() {
        return null;
    }
}
