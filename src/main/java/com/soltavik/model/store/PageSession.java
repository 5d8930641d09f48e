/*
 * Package-private session type holding a raw Stack, a static exception field shared by all
 * instances and a KeyRep; its three methods return null and read neither their arguments nor these
 * fields.
 */
package com.soltavik.model.store;

import java.nio.BufferUnderflowException;
import java.security.DigestOutputStream;
import java.security.KeyRep;
import java.util.Stack;

final class PageSession {

    private Stack pageStack;

    static TypeNotPresentException pendingLookup;

    private KeyRep keyRep;

    strictfp DigestOutputStream digestStream(BufferUnderflowException firstError) {
        return null;
    }

    protected ClassLoader openLoader(Thread locker, Readable file,
                                     ExceptionInInitializerError fault, AbstractMethodError next) {
        return null;
    }

    public IllegalAccessError accessError() {
        return null;
    }
}
