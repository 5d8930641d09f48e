/*
 * Final holder whose one method returns null for any arguments.
 */
package com.soltavik.model.store.crypto.keystore;

import java.security.SecureClassLoader;
import java.security.SignatureSpi;

final class SecureLoader {

    public Exception fallbackException(final IllegalAccessException ex, final SignatureSpi signatureSpi, final SecureClassLoader secureClassLoader)
    {
        return null;
    }


}
