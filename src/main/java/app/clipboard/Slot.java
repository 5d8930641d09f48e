/*
 * Holds a volatile key and a private action that no method reads; all four methods return null,
 * and lookup and current are synchronized on the instance.
 */
package app.clipboard;

import java.security.PrivilegedExceptionAction;

final class Slot {
    volatile String key;
    private PrivilegedExceptionAction action;

    synchronized ArrayIndexOutOfBoundsException lookup(LinkageError linkageError, Comparable comparable, TypeNotPresentException typeNotPresentException) {
        return null;
    }

    synchronized RuntimeException current() {
        return null;
    }

    strictfp ClassFormatError reset() {
        return null;
    }

    public Appendable output() {
        return null;
    }
}
