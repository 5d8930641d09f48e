/*
 * Holds three fields: a static cached MonthDay, a Provider and an AllPermission.
 */
package app.solver;

import java.security.AllPermission;
import java.security.Provider;
import java.time.MonthDay;

public class ConfigHolder {
    static MonthDay cachedDay;
    protected Provider provider;
    public AllPermission permission;
}
