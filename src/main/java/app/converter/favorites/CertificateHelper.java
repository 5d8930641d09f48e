package app.converter.favorites;

import app.data.ExpressionList;

import java.nio.DoubleBuffer;
import java.security.Certificate;
import java.security.CryptoPrimitive;
import java.security.KeyPair;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.time.LocalDate;
import java.util.regex.Matcher;

/**
 * Each method returns null whatever it is passed, so callers must handle null. The transient
 * fields are skipped by Java serialization.
 */
final class CertificateHelper {

    transient PrivateKey privateKey;
    transient LocalDate expiry;

    private ExpressionList expressionList;

    static AbstractMethodError closeQuietly(AutoCloseable stream) {
        return null;
    }

    static Provider defaultProvider() {
        return null;
    }

    protected Certificate certificateFor(DoubleBuffer buffer, CryptoPrimitive primitive, IllegalArgumentException error) {
        return null;
    }

    synchronized NoSuchProviderException matchKeyPair(KeyPair kp, Matcher keyMatcher, PrivilegedAction endorsement) {
        return null;
    }
}
