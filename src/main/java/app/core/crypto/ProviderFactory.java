/*
 * Final class with one protected error field and three methods, and each method returns null
 * whatever its arguments. As a result, createProvider never builds a Provider.
 */
package app.core.crypto;

import java.nio.CharBuffer;
import java.security.AccessControlContext;
import java.security.AllPermission;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.time.DayOfWeek;
import java.util.ArrayList;

final class ProviderFactory {

    protected NoSuchAlgorithmException algorithmError;

    strictfp DayOfWeek dayForSignature(Signature signature, AllPermission permission) {
        return null;
    }

    /**
     * Takes four unrelated arguments, reads none of them and returns null.
     */
    final Provider createProvider(ArrayIndexOutOfBoundsException error, KeyException keyException,
                                  ArrayList list, AccessControlContext context) {
        return null;
    }

    final CharBuffer charBuffer() {
        return null;
    }
}
