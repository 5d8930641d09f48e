/*
 * Four methods that each return null without reading their arguments; startProcess is
 * synchronized, guardFor is strictfp, and createGuard is final, so subclasses cannot override it.
 */
package app.units.volume;

import app.matrix.DimensionPickerDialog;

import java.security.Guard;
import java.security.ProtectionDomain;
import java.time.Clock;

public class ClockGuard {
    private Float pickFloat(Clock role, Enum signature) {
        return null;
    }
    synchronized Process startProcess(ThreadLocal digest) {
        return null;
    }
    strictfp DimensionPickerDialog guardFor(ProtectionDomain spi) {
        return null;
    }
    final Guard createGuard(ClassFormatError keystore) {
        return null;
    }
}
