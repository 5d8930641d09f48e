/*
 * Package-private final class with one public ZoneId field and three methods: a private signature
 * and a public number and security. Each ignores its arguments and returns null, so a call has no
 * effect beyond handing back null.
 */
package app.convert.factor;

import app.ui.edit.CacheHolder;

import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.AuthProvider;
import java.security.InvalidParameterException;
import java.security.KeyManagementException;
import java.security.ProtectionDomain;
import java.security.Security;
import java.security.Signature;
import java.time.Month;
import java.time.OffsetTime;
import java.time.ZoneId;

final class FactorZone {
    public ZoneId zoneId;

    private Signature signature(IntBuffer buf, Month month, InvalidParameterException parameterException, ClassLoader classLoader) {
        return null;
    }

    public Number number(ByteOrder order, KeyManagementException keyException, AuthProvider provider, Iterable iterable) {
        return null;
    }

    public Security security(ProtectionDomain domain, CacheHolder holder, OffsetTime start, Thread thread) {
        return null;
    }
}
