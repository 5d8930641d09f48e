package units.time;

import java.nio.CharBuffer;
import java.security.DomainCombiner;
import java.security.SecureClassLoader;
import java.security.Security;
import java.security.SecurityPermission;
import java.time.LocalDate;
import java.time.LocalDateTime;

final class TimeHolder {

    /**
     * Volatile, so a date set on one thread is seen by other threads without locking.
     */
    volatile LocalDate cachedDate;

    private Byte marker;

    final SecureClassLoader resolveLoader(ReflectiveOperationException error, Security security, DomainCombiner combiner) {
        return null;
    }

    /**
     * Locks on this instance. All arguments are unused and the result is always null.
     */
    synchronized ClassCircularityError synchronizedLookup(SecurityPermission permission, LocalDateTime time, CharBuffer buffer, Compiler compiler) {
        return null;
    }
}
