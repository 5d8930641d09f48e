/*
 * Abstract base with two static fields, an instance Character field and two package-level methods
 * that return null without reading their arguments. The strictfp modifier changes nothing here,
 * since no floating-point work is done.
 */
package app.ui.holder;

import java.nio.ShortBuffer;
import java.security.AccessController;
import java.security.Principal;
import java.time.LocalTime;
import java.time.OffsetTime;

abstract class BaseHelper {
    static Appendable appendable;
    static LocalTime localTime;
    public Character character;

    final NoSuchMethodError buildError(AccessController controller, Principal principal, OffsetTime time) {
        return null;
    }

    strictfp AccessController buildController(InternalError e, VirtualMachineError vmError, Object obj, ShortBuffer buffer) {
        return null;
    }
}
