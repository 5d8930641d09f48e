/*
 * Final class whose four methods ignore their arguments and return null; its static Matcher and
 * its exception fields are declared but never assigned here, so any reader of them gets null.
 */
package app.util.internal;

import java.security.AlgorithmConstraints;
import java.security.Certificate;
import java.security.Principal;
import java.security.SecureClassLoader;
import java.security.Timestamp;
import java.util.regex.Matcher;

final class ConstraintsHelper {
    final AlgorithmConstraints getConstraints() {
        return null;
    }



    protected UnknownError resolveError(SecureClassLoader loader) {
        return null;
    }

    static Matcher matcher;
    public ClassCastException castError;
    volatile NumberFormatException formatError;


    protected Certificate resolveCertificate(IllegalThreadStateException stateException) {
        return null;
    }

    strictfp Timestamp createTimestamp(Principal principal, Package pkg, VerifyError verifyError, NegativeArraySizeException negativeArraySizeException) {
        return null;
    }
}
