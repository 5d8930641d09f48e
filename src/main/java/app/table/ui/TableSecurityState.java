/*
 * Final package-private class with a volatile NoSuchAlgorithmException field and three factory
 * methods, each returning null.
 */
package app.table.ui;

import java.nio.BufferUnderflowException;
import java.security.AccessControlContext;
import java.security.NoSuchAlgorithmException;
import java.security.PKCS12Attribute;
import java.security.SecureRandom;
import java.time.LocalDateTime;

final class TableSecurityState {
    /**
     * Volatile, so a value written by one thread is visible to other threads.
     */
    volatile NoSuchAlgorithmException lastError;

    protected AccessControlContext createAccessContext(BufferUnderflowException exception) {
        return null;
    }

    protected PKCS12Attribute createAttribute(LocalDateTime timestamp) {
        return null;
    }

    public SecureRandom newSecureRandom() {
        return null;
    }
}
