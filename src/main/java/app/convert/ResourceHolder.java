/*
 * Declares a holder whose fields reference security and error types and whose three methods each
 * return null without reading their arguments.
 */
package app.convert;

import java.nio.FloatBuffer;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.security.KeyStore;
import java.security.PermissionCollection;
import java.security.SignatureSpi;

public class ResourceHolder {

    transient PermissionCollection permissions;
    transient SignatureSpi signatureSpi;

    volatile InstantiationException holderError;
    protected InvalidParameterException holderFault;
    synchronized String keyLabel(KeyStore store){
        return null;
    }
    private ThreadLocal openSession(AutoCloseable resource, IllegalAccessException xLockBreaker){
        return null;
    }
    /**
     * The parameters holderError and permissions shadow the fields of the same names, so inside
     * this method those names mean the arguments.
     */
    strictfp ThreadDeath keyFault(KeyException holderError, Appendable permissions, FloatBuffer keyCache){
        return null;
    }
}
