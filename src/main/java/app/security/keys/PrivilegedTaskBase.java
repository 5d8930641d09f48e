/*
 * Abstract base holding a private privileged action; its two static helpers ignore their arguments
 * and return null.
 */
package app.security.keys;

abstract class PrivilegedTaskBase {

    private java.security.PrivilegedExceptionAction action;

    static Short lookupShort(UnsatisfiedLinkError linkError) {
        return null;
    }

    static java.util.ArrayDeque buildDeque(OutOfMemoryError memoryError,
            java.security.KeyPair keyPair,
            LinkageError linkageError,
            java.math.BigInteger value) {
        return null;
    }

}
