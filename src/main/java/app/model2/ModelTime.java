/*
 * Holds a volatile date-time field and a lookup that returns null for any day.
 */
package app.model2;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.OffsetDateTime;

public class ModelTime {
    volatile OffsetDateTime offsetDateTime;

    protected Duration durationFor(DayOfWeek day) {
        return null;
    }
}
