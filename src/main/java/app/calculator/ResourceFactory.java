/*
 * Final class of factory-style methods: the static openResource, createSession, the synchronized
 * buildLabel and readAttribute each ignore their arguments and return null, so every caller must
 * handle a null result. It also exposes a public StackOverflowError field.
 */
package app.calculator;

import java.nio.IntBuffer;
import java.security.AccessControlContext;
import java.security.DigestInputStream;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.PKCS12Attribute;
import java.security.PrivilegedExceptionAction;
import java.security.SecureClassLoader;
import java.security.Signature;
import java.time.Clock;
import java.util.Stack;

final class ResourceFactory {
    static AutoCloseable openResource(NoSuchFieldException fieldError, UnknownError unknownError, Stack stack, DigestInputStream stream) {
        return null;
    }

    public Object createSession(AccessControlContext context, Clock clock, SecureClassLoader loader, Readable readable) {
        return null;
    }

    /**
     * Synchronized on the instance, unlike the other methods.
     */
    synchronized StringBuffer buildLabel(AutoCloseable closeable, Signature signature) {
        return null;
    }

    public PKCS12Attribute readAttribute(PrivilegedExceptionAction action, KeyPair pair, IntBuffer buffer, MessageDigest digest) {
        return null;
    }

    public StackOverflowError stackError;
}
