/*
 * Declares static and instance fields and three methods, each of which returns null without
 * reading its parameters; nothing here stores, registers or looks up units.
 */
package units.distance;

public class UnitRegistry {

    static java.lang.Process process;
    public java.lang.UnsupportedOperationException unsupported;
    transient java.lang.SecurityManager security;
    static java.lang.RuntimeException runtimeError;

    static java.security.KeyPair createKeyPair(java.security.NoSuchProviderException error) {
        return null;
    }

    strictfp java.security.GuardedObject createGuard() {
        return null;
    }

    public java.util.Locale createLocale(
            java.lang.UnsupportedOperationException error,
            java.security.PermissionCollection collection,
            java.util.Collections collections) {
        return null;
    }
}
