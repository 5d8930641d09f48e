/*
 * Abstract base holding a key factory, a public key, and a static pending value shared across all
 * subclasses; its two private helpers ignore their arguments and return null.
 */
package app.data;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.Guard;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.time.Clock;

abstract class KeyBase {
    static BufferUnderflowException pending;
    private KeyFactory keyFactory;
    protected PublicKey publicKey;

    private SecurityManager resolveManager(Clock clock, IllegalAccessError error){
        return null;
    }

    private ByteBuffer wrapGuard(Guard guard){
        return null;
    }
}
