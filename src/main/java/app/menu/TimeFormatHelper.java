/*
 * Holds two static fields shared by all instances. None of its three methods reads its arguments,
 * and each returns null. toZoned is declared strictfp, but it does no floating-point work.
 */
package app.menu;

import java.nio.BufferOverflowException;
import java.security.BasicPermission;
import java.security.DomainCombiner;
import java.security.MessageDigestSpi;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.regex.Pattern;

public class TimeFormatHelper {
    static OffsetDateTime startTime;
    static BufferOverflowException overflow;

    private BasicPermission combine(DomainCombiner combiner) {
        return null;
    }

    public MessageDigestSpi createDigest(Double input, Pattern pattern, ZoneOffset baseOffset, Thread host) {
        return null;
    }

    strictfp ZonedDateTime toZoned(LocalTime time) {
        return null;
    }
}
