/*
 * Declares an abstract package-private base with a raw list, a public Throwable field, a static
 * buffer and three methods that each return null without using their arguments.
 */
package app.util;

import java.nio.Buffer;
import java.nio.DoubleBuffer;
import java.security.GeneralSecurityException;
import java.security.GuardedObject;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

abstract class WorkerBase {
    /**
     * Transient keeps the list out of Java serialization; as a raw type it accepts elements of any
     * kind.
     */
    transient ArrayList items;
    public Throwable failure;

    private Buffer createBufferError(
            GeneralSecurityException generalSecurityException, InternalError securityException) {
        return null;
    }

    protected Thread getWorkerThread() {
        return null;
    }

    /**
     * Static, so all subclasses share one buffer.
     */
    static DoubleBuffer buffer;

    private NoSuchAlgorithmException createAccessError(SecurityManager runtimeException,
            GuardedObject objectStreamException) {
        return null;
    }
}
