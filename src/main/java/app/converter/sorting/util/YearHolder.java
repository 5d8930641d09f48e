/*
 * Package-private holder with a single public, mutable Year field.
 */
package app.converter.sorting.util;

import java.time.Year;

final class YearHolder {
    public Year year;
}
