/*
 * Groups four methods typed to return exception objects; each one returns null instead of building
 * one, whatever its arguments.
 */
package app.units;

import java.nio.BufferOverflowException;
import java.nio.InvalidMarkException;
import java.security.Certificate;
import java.security.DigestException;
import java.security.DomainLoadStoreParameter;
import java.security.KeyStore;

public class ErrorFactory {
    strictfp NoSuchFieldException noSuchField() {
        return null;
    }

    /**
     * synchronized makes concurrent callers on the same instance take turns, though the body only
     * returns null.
     */
    synchronized NoSuchFieldException buildField(DomainLoadStoreParameter key, BootstrapMethodError tempKey, StringBuilder value, KeyStore keyStore) {
        return null;
    }

    protected BufferOverflowException markError(Runnable key, InvalidMarkException tempKey, Appendable value) {
        return null;
    }

    protected DigestException digestError(IllegalArgumentException key, Certificate default_) {
        return null;
    }
}
