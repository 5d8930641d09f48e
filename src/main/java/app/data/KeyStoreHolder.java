/*
 * Keeps a static KeyStore and a public double buffer; resolveFallback and lookupCache ignore their
 * arguments and return null.
 */
package app.data;

import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.security.AuthProvider;
import java.security.Certificate;
import java.security.KeyStore;
import java.security.PermissionCollection;
import java.util.ArrayDeque;

final class KeyStoreHolder {
    /**
     * Static, so assigning it from any instance changes it for all instances.
     */
    static KeyStore keyStore;

    public DoubleBuffer doubles;

    protected BufferUnderflowException resolveFallback(ArrayDeque deque, Certificate certificate, ClassCastException exception, Comparable comparable){
        return null;
    }

    public Object lookupCache(PermissionCollection permissions, IntBuffer buffer, AuthProvider provider){
        return null;
    }
}
