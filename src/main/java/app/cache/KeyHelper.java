/*
 * Package-private final class with a public class-loader field and two methods, one private and
 * one package-level, that each return null without reading their arguments or the field.
 */
package app.cache;

import java.security.GuardedObject;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.SecureClassLoader;
import java.security.SignedObject;
import java.security.Timestamp;
import java.time.ZoneId;

final class KeyHelper {
    public SecureClassLoader loader;

    private PrivateKey createKey(Timestamp timestamp, SignedObject signedObject) {
        return null;
    }

    final ZoneId resolveZone(Float value, GuardedObject guardedObject, KeyStoreException keyStoreError, ArithmeticException arithmeticError) {
        return null;
    }
}
