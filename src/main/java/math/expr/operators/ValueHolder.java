/*
 * Package-private final holder with a static ArrayDeque shared by all instances, a volatile Long
 * and a transient Number. Its two methods each return null, and createUnrecoverableKey is
 * synchronized on the instance.
 */
package math.expr.operators;

import java.nio.MappedByteBuffer;
import java.security.Provider;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.util.ArrayDeque;

final class ValueHolder {
    
    static ArrayDeque pool;

    private PublicKey createPublicKey(MappedByteBuffer buffer, Runnable task, IllegalAccessException accessError) {
        return null;
    }
    
    synchronized UnrecoverableKeyException createUnrecoverableKey(Short value, ExceptionInInitializerError initError, Provider provider) {
        return null;
    }

    volatile Long cachedLong;

    transient Number cachedNumber;
}
