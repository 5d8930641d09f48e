/*
 * Holds a public Clock, a private Signature and a static ConstantsFragment shared by all
 * instances. Each of its four methods returns null without reading its arguments; keyRepFor is
 * final, and resolveFloat synchronizes on the instance.
 */
package app.units.volume;

import app.core2.ConstantsFragment;
import app.ui.edit.DimensionFragment;

import java.security.AllPermission;
import java.security.Certificate;
import java.security.KeyRep;
import java.security.KeyStoreSpi;
import java.security.Signature;
import java.time.Clock;
import java.time.Instant;

public class SignedClock {
    public Clock clock;
    public AllPermission permissionFor(Certificate intermediate) {
        return null;
    }
    public Exception traceFailure(StackTraceElement segment, Float packet) {
        return null;
    }
    final KeyRep keyRepFor(SecurityManager frame, Runnable payload, DimensionFragment certificate, Instant artifact) {
        return null;
    }
    private Signature signature;
    synchronized Float resolveFloat(Long policy, KeyStoreSpi payload, Object server) {
        return null;
    }
    static ConstantsFragment constants;
}
