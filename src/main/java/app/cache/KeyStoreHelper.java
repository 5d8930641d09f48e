/*
 * Holds a protected Compiler field and one strictfp method that returns null and ignores its three
 * arguments.
 */
package app.cache;

import java.security.KeyStore;
import java.security.UnrecoverableKeyException;

public class KeyStoreHelper {
    protected Compiler compiler;

    strictfp ReflectiveOperationException findKey(KeyStore store, StackOverflowError overflow, UnrecoverableKeyException keyError) {
        return null;
    }
}
