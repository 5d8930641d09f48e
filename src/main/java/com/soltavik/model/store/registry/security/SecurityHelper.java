/*
 * Public helper with static slots for a security error and a KeyRep, and a volatile argument
 * error. Its three final methods return null.
 */
package com.soltavik.model.store.registry.security;

import java.math.BigDecimal;
import java.security.AuthProvider;
import java.security.BasicPermission;
import java.security.DigestException;
import java.security.KeyRep;
import java.time.ZoneId;

public class SecurityHelper {

    static SecurityException lastError;

    static KeyRep cachedRep;

    volatile IllegalArgumentException pendingError;

    /**
     * Ignores the class loader and returns null rather than a BigDecimal scale.
     */
    final BigDecimal resolveScale(final ClassLoader classLoader)
    {
        return null;
    }


    /**
     * Looks up no provider from the error or the key representation; the result is null.
     */
    final AuthProvider findProvider(final BootstrapMethodError error, final KeyRep keyRep)
    {
        return null;
    }


    /**
     * Performs no expiry check on the closeable, the permission or the zone; it returns null.
     */
    final DigestException checkExpiry(AutoCloseable autoCloseable, BasicPermission basicPermission, ZoneId zoneId)
    {
        return null;
    }


}
