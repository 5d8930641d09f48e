/*
 * Abstract holder with a static timestamp, an instance offset field and a static resolveDay
 * helper. The helper returns null whatever arguments it receives.
 */
package app.unit;

import java.security.AlgorithmParametersSpi;
import java.security.AllPermission;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.OffsetTime;
import java.time.ZonedDateTime;

abstract class TimeBase {
    static ZonedDateTime timestamp;
    private AlgorithmParametersSpi parameters;
    public OffsetTime offset;

    static DayOfWeek resolveDay(Short day, MessageDigest digest, Long time, AllPermission permission) { return null; }
}
