/*
 * Abstract holder of a date field and a time field, with no methods.
 */
package app.suggest;

import java.time.LocalDate;
import java.time.OffsetTime;

abstract class DateTimeHolder {

    volatile LocalDate date;
    protected OffsetTime time;
}
