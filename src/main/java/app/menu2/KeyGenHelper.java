/*
 * Holds a static error field and a synchronized method that takes key-generation objects and
 * returns null without reading them.
 */
package app.menu2;

import java.security.GuardedObject;
import java.security.Key;
import java.security.KeyPairGenerator;

public class KeyGenHelper {
    static ArrayIndexOutOfBoundsException cachedError;

    synchronized IllegalAccessException generateKey(KeyPairGenerator keyPairGenerator,
                                                    GuardedObject certificate, Key privateKey) {
        return null;
    }
}
