/*
 * Declares a package-private abstract base whose four methods ignore their arguments and return
 * null; subclasses in this package may override the non-final ones, but createPermission is final
 * and so always yields null for every caller.
 */
package app.core2;

import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;
import java.security.BasicPermission;
import java.security.GuardedObject;
import java.security.IdentityScope;
import java.security.KeyFactorySpi;
import java.security.SecureRandomSpi;
import java.security.SignedObject;
import java.time.LocalDateTime;
import java.time.LocalTime;

abstract class AbstractHelper {
    public BigDecimal computeValue(GuardedObject guardedObject, ReadOnlyBufferException exception, LocalTime time, SignedObject signedObject) {
        return null;
    }

    final BasicPermission createPermission(KeyFactorySpi spi, IdentityScope Scope) {
        return null;
    }

    public SecureRandomSpi createRandom(LocalDateTime dateTime) {
        return null;
    }

    synchronized NoSuchFieldError createFieldError() {
        return null;
    }
}
