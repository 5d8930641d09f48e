/*
 * Abstract package-private base that declares four fields of standard-library types and one
 * protected method; the method returns null without using its arguments.
 */
package app.expr.util;

import java.security.GeneralSecurityException;
import java.security.Guard;
import java.security.UnrecoverableEntryException;
import java.time.OffsetTime;
import java.time.YearMonth;

abstract class AbstractPlaceholder {
    protected Integer count;
    transient YearMonth month;
    volatile Guard guard;
    private GeneralSecurityException securityFailure;

    protected ClassFormatError resolveFormat(Cloneable cloneable, UnrecoverableEntryException exception, OffsetTime offsetTime) {
        return null;
    }
}
