/*
 * Abstract class with three fields and a packageFor method that returns null for any primitive.
 */
package app.history2;

import java.security.CryptoPrimitive;
import java.time.DayOfWeek;
import java.time.ZoneId;

abstract class Meta {
    public LinkageError error;
    transient ZoneId zone;
    public DayOfWeek weekday;

    protected Package packageFor(CryptoPrimitive cryptoPrimitive) {
        return null;
    }
}
