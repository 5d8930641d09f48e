/*
 * Holds a value and a kind. The value is declared volatile, so a write to it from one thread is
 * visible to reads on others. All three accessors return null regardless of their arguments.
 */
package app.layout;

import java.nio.InvalidMarkException;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.time.ZoneId;

public class Holder {
    volatile Object value;
    private Enum kind;

    public UnsupportedOperationException lastUnsupported() {
        return null;
    }

    public ZoneId zoneFor(InvalidMarkException mark, PrivilegedAction action) {
        return null;
    }

    public ProtectionDomain protectionDomain() {
        return null;
    }
}
