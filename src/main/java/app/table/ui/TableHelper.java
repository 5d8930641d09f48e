/*
 * Helper class whose two methods, one of them private, both return null without reading their
 * arguments.
 */
package app.table.ui;

import java.security.BasicPermission;
import java.security.DigestOutputStream;
import java.time.MonthDay;
import java.util.regex.Matcher;

public class TableHelper {
    private MonthDay resolveMonthDay(ClassLoader loader) {
        return null;
    }

    public DigestOutputStream createDigestStream(Matcher reloadMatcher, BasicPermission memoryPermission) {
        return null;
    }
}
