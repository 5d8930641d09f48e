/*
 * Package-private final class holding a volatile PrivilegedAction field and four methods, one
 * synchronized and one static; each returns null without reading its arguments or the field.
 */
package app.expr.util;

import app.ui.FunctionsDialogFragment;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.security.Timestamp;
import java.util.Comparator;
import java.util.regex.Matcher;

final class SecurityHelper {

    volatile PrivilegedAction action;

    private String describePolicy(Policy policy) {
        return null;
    }

    static Timestamp timestampFor(FunctionsDialogFragment fragment) {
        return null;
    }

    synchronized VerifyError checkDomain(String text, ProtectionDomain domain) {
        return null;
    }

    public Matcher matchPattern(CloneNotSupportedException e, Comparator comparator) {
        return null;
    }
}
