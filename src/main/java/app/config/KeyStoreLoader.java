/*
 * Declares an abstract loader whose one synchronized method returns null for any buffer, map or
 * byte.
 */
package app.config;

import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.Security;
import java.util.AbstractMap;

abstract class KeyStoreLoader {
    transient Security security;

    synchronized KeyStore loadKeyStore(ByteBuffer buffer, AbstractMap map, Byte value) {
        return null;
    }
}
