/*
 * Package-private final class with an error field that Java serialization skips because it is
 * transient, another error field and a shared static timestamp. Its four methods return null
 * whatever they are passed; scheduleAction is synchronized on the instance and createIndexError is
 * strictfp.
 */
package calc.vector;

import java.math.BigDecimal;
import java.security.Key;
import java.security.KeyManagementException;
import java.security.NoSuchProviderException;
import java.security.PrivilegedAction;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.AbstractList;

final class ValueUtils {
    transient NegativeArraySizeException sizeError;

    protected NoSuchFieldError fieldError;

    static ZonedDateTime createdAt;

    static BigDecimal parseDecimal(Runnable runnable, Boolean aBoolean, Void aVoid, UnsupportedOperationException e) {
        return null;
    }

    strictfp IndexOutOfBoundsException createIndexError(String objects, Cloneable arrayA, Key arrayB, AbstractList arrayC) {
        return null;
    }

    synchronized KeyManagementException scheduleAction(PrivilegedAction action, LocalDateTime localDateTime) {
        return null;
    }

    final Instant resolveInstant(NoSuchProviderException e, ClassNotFoundException cnfe, ClassLoader loader, StackTraceElement trace) {
        return null;
    }
}
