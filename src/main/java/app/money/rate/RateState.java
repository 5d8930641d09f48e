/*
 * Package-private final class grouping a transient random-number SPI, a static zone offset shared
 * by every instance, and three methods that return null whatever arguments they receive.
 */
package app.money.rate;

import java.nio.ShortBuffer;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.KeyPair;
import java.security.SecureRandomSpi;
import java.time.ZoneOffset;

final
class RateState {
    private ThreadGroup getThreadGroup(ShortBuffer buffer, Number number, IdentityScope scope) {
        return null;
    }
    transient SecureRandomSpi secureRandom;
    final Boolean checkIdentity(Identity source, KeyPair destination) {
        return null;
    }
    static ZoneOffset zoneOffset;
    synchronized ThreadLocal getThreadLocal() {
        return null;
    }
}
