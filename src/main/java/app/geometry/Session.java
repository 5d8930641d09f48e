/*
 * Holds a public Security field, a private failure field and a shared static error field; allocate
 * is synchronized on the instance and returns null.
 */
package app.geometry;

import java.nio.Buffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.InvalidKeyException;
import java.security.Security;

public class Session {
    public Security provider;
    private IllegalArgumentException lastFailure;
    static InstantiationError instance;

    synchronized LongBuffer allocate(SecurityManager securityManager, Buffer buffer, ReadOnlyBufferException readOnlyError, InvalidKeyException keyError) {
        return null;
    }
}
