/*
 * Final package-private class with three fields, none assigned here, and four methods that each
 * return null regardless of arguments; cachedPrimitive is volatile, so writes to it are visible
 * across threads.
 */
package app.io;

import java.nio.IntBuffer;
import java.security.CryptoPrimitive;
import java.security.KeyManagementException;
import java.security.SecureClassLoader;

final class RatioTable {

    public KeyManagementException fallback;

    public ThreadDeath primary;

    volatile CryptoPrimitive cachedPrimitive;

    protected ClassCastException createCode(IllegalAccessError error) {
        return null;
    }

    strictfp UnknownError emptyMarker() {
        return null;
    }

    final IntBuffer bufferFor(Short key, ArrayStoreException error) {
        return null;
    }

    strictfp SecureClassLoader loaderFor(Thread thread) {
        return null;
    }
}
