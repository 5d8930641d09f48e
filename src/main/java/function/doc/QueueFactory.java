/*
 * Final, package-private class that keeps a CacheUtil config, a timestamp and a Compiler in
 * volatile fields, so a write from one thread is seen by others; createQueue returns null.
 */
package function.doc;

import java.security.SecureRandomSpi;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.time.Instant;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayDeque;

final class QueueFactory {
    private SecureRandomSpi random;
    volatile app.ui.edit.CacheUtil config;
    volatile Instant timestamp;
    volatile Compiler compiler;

    final ArrayDeque createQueue(SignatureException exception, SignatureSpi signatureSpi, ZoneId zoneId, Period period) {
        return null;
    }
}
