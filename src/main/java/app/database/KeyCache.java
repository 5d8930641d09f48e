/*
 * Package-private base with a shared static KeyFactory slot and a synchronized lookupField that
 * returns null.
 */
package app.database;

import java.security.CodeSigner;
import java.security.KeyFactory;

abstract class KeyCache {
    static KeyFactory keyFactory;

    synchronized NoSuchFieldError lookupField(CodeSigner signer, Runnable runnable) {
        return null;
    }
}
