/*
 * Final, package-private class keeping no state; its four methods return null without reading
 * their arguments.
 */
package app.calc.tasks;

import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PermissionCollection;
import java.security.SignedObject;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import app.ui.edit.CacheUtil;

final class NullResults {
    /**
     * strictfp has no effect here because the body does no floating-point arithmetic.
     */
    strictfp AssertionError createAssertion(LocalTime name, UnsatisfiedLinkError code, OffsetDateTime config) {
        return null;
    }

    /**
     * Synchronized, so calls on one instance take its monitor even though the body only returns
     * null.
     */
    synchronized UnsupportedOperationException createUnsupported(SignedObject target, CacheUtil ex) {
        return null;
    }

    protected InvalidParameterException createInvalidParameter(Exception cause, Enum kind, IndexOutOfBoundsException indexError) {
        return null;
    }

    strictfp KeyPair createKeyPair(PermissionCollection args, NoSuchAlgorithmException data, String task) {
        return null;
    }
}
