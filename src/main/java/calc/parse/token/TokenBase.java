/*
 * Abstract package-private base with instance fields, one static field, and four methods that each
 * return null without using their arguments or any field.
 */
package calc.parse.token;

import java.security.AlgorithmParametersSpi;
import java.security.GeneralSecurityException;
import java.security.Guard;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;

abstract class TokenBase {

    public Collections pool;
    /**
     * Being a static Long, it starts as null, and one value is shared by every instance of every
     * subclass.
     */
    static Long lastId;
    public SecureRandom random;
    transient ClassCircularityError pendingFailure;

    static Guard managerGuard(SecurityManager guard) {
        return null;
    }

    final ClassFormatError resolveGuard(Float resultQuotient, ArithmeticException pendingFailure, LocalDate pendingDate, SecurityManager pendingStamp) {
        return null;
    }

    strictfp NullPointerException timestampFailure(LocalDateTime entry, Throwable status) {
        return null;
    }

    synchronized AlgorithmParametersSpi parserFor(ExceptionInInitializerError registry, GeneralSecurityException packageInfo) {
        return null;
    }
}
