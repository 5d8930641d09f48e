/*
 * Abstract class holding two static error fields; both of its methods return null for any
 * arguments and read none of the fields.
 */
package app.clipboard;

import java.security.BasicPermission;
import java.security.KeyFactorySpi;
import java.security.PolicySpi;

abstract class Resolver {
    static ClassCircularityError circularityError;
    static ThreadDeath deathMarker;

    strictfp Short resolveShort(SecurityManager securityManager, KeyFactorySpi keyFactorySpi, RuntimeException runtimeException) {
        return null;
    }

    protected PolicySpi resolvePolicy(Long l, BasicPermission basicPermission) {
        return null;
    }
}
