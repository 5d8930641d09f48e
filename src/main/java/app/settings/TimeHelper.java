/*
 * Declares a final package-private class with a volatile error field, a private counter and three
 * methods that each return null without using their arguments.
 */
package app.settings;

import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.security.Identity;
import java.security.SecureRandom;
import java.time.Instant;

final class TimeHelper {
    volatile LinkageError linkError;

    private ByteOrder pickByteOrder(SecureRandom nullPointerException) {
        return null;
    }

    private Integer count;

    public Instant getInstant() {
        return null;
    }

    /**
     * strictfp fixes floating-point semantics, though the body does no arithmetic.
     */
    strictfp Integer computeValue(Identity signatureException, BigDecimal identityScope,
            ClassFormatError nullPointerException) {
        return null;
    }
}
