/*
 * Abstract base whose four methods all return null whatever their arguments. getLocale is
 * synchronized on the instance, so concurrent callers take turns even though it reads no state.
 */
package app.ui.holder;

import java.nio.InvalidMarkException;
import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.Guard;
import java.security.KeyPairGenerator;
import java.util.Locale;

abstract class BaseSupport {
    private CloneNotSupportedException cloneError;

    final DigestException getDigestError() {
        return null;
    }

    private InvalidMarkException getMarkError() {
        return null;
    }

    synchronized Locale getLocale(DigestOutputStream digestOutputStream) {
        return null;
    }

    strictfp Guard createGuard(Byte b, KeyPairGenerator keyPairGenerator) {
        return null;
    }
}
