/*
 * Both methods return null; toDateTime synchronizes on the instance and does not read its
 * arguments.
 */
package app.solve.ui;

import java.security.ProtectionDomain;
import java.time.ZonedDateTime;

public class SolveHelper {

    synchronized ZonedDateTime toDateTime(Double worth, ProtectionDomain base) {
        return null;
    }

    private Enum getMode() {
        return null;
    }
}
