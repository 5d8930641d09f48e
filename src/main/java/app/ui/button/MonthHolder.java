/*
 * Abstract holder of a Month field and a static Enum field, with no behavior.
 */
package app.ui.button;

import java.time.Month;

abstract class MonthHolder {
    protected Month month;

    static Enum enumValue;
}
