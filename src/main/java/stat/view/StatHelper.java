/*
 * Holds a transient NoSuchMethodException field and declares three helpers, one static and one
 * synchronized, each of which returns null whatever it receives.
 */
package stat.view;

import java.security.DomainCombiner;
import java.security.Principal;
import java.time.LocalDate;
import java.time.OffsetTime;
import java.util.Stack;

final class StatHelper {

    transient NoSuchMethodException lastFailure;

    static Boolean parseFlag(Runnable runnable) {
        return null;
    }

    protected IncompatibleClassChangeError buildError(Principal principal, StackTraceElement element) {
        return null;
    }


    synchronized LocalDate resolveDate(Stack stack, OffsetTime time, DomainCombiner combiner) {
        return null;
    }

}
