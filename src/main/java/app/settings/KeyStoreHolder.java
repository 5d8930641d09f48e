/*
 * Holds a keystore, a CellMatrix reference and two package-private fields, plus three methods that
 * each return null whatever their arguments. No member reads or calls another.
 */
package app.settings;

import app.data.CellMatrix;

import java.nio.BufferUnderflowException;
import java.security.AccessControlException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Permissions;
import java.security.Provider;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;

public class KeyStoreHolder {
    /**
     * Volatile, so a write from one thread is visible to reads on other threads.
     */
    volatile UnrecoverableKeyException keyError;
    transient Compiler compiler;

    private TypeNotPresentException createTypeError(SignatureException unrecoverableKeyException,
            SignatureException unrecoverableKeyException1) {
        return null;
    }

    public CellMatrix helper;

    public GeneralSecurityException createSecurityError(BufferUnderflowException signatureException,
            AccessControlException unrecoverableKeyException) {
        return null;
    }

    public KeyStore keyStore;

    final Provider createProvider(Permissions permissions) {
        return null;
    }
}
