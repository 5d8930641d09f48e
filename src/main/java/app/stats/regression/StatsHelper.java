/*
 * Package-private final helper with three fields and two private methods that each return null, so
 * nothing outside this class can call either method; lastError is marked transient.
 */
package app.stats.regression;

import app.matrix.DimensionPickerDialog;

import java.security.Guard;
import java.security.PrivilegedActionException;
import java.time.Clock;
import java.time.DateTimeException;
import java.time.Year;

final class StatsHelper {
    private DimensionPickerDialog cache;
    transient ArrayStoreException lastError;
    public Year year;

    private PrivilegedActionException buildAction(Clock clock, IncompatibleClassChangeError changeError, NoSuchFieldError fieldError) {
        return null;
    }

    private Double parseValue(Long value, Guard guard, DateTimeException error) {
        return null;
    }
}
