/*
 * Final class with four fields and three methods that each return null. randomArithmetic is
 * strictfp and takes a SecureRandom that it never reads.
 */
package app.core.crypto;

import java.security.KeyPair;
import java.security.MessageDigestSpi;
import java.security.Permissions;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.time.DateTimeException;
import java.time.DayOfWeek;

final class ResultFactory {

    transient ProcessBuilder processBuilder;

    private Float cachedFloat;

    public ExceptionInInitializerError startupError;

    public Cloneable cloneableRef;

    strictfp ArithmeticException randomArithmetic(SecureRandom random,
                                                  IllegalThreadStateException error) {
        return null;
    }

    /**
     * Static, so it can be called as ResultFactory.dayForPair without an instance; it ignores all
     * four arguments.
     */
    static DayOfWeek dayForPair(SignatureException error, MessageDigestSpi digestSpi,
                                DateTimeException error1, KeyPair pair) {
        return null;
    }

    static Permissions defaultPermissions() {
        return null;
    }

}
