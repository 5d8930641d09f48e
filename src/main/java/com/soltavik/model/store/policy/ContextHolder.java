/*
 * Final class holding a Runtime reference and a transient AccessController; its four methods
 * return null, covering a static loader lookup, a context built from a deque, an entry exception
 * and a private thread group lookup.
 */
package com.soltavik.model.store.policy;

import java.nio.BufferOverflowException;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.AuthProvider;
import java.security.DigestInputStream;
import java.security.SecureClassLoader;
import java.security.UnrecoverableEntryException;
import java.time.MonthDay;
import java.util.ArrayDeque;

final class ContextHolder {

    protected Runtime runtimeRef;

    static SecureClassLoader secureLoader() {
        return null;
    }

    /**
     * The deque goes unread, so an empty queue, a full one or null all give the same null context.
     */
    public AccessControlContext contextFor(ArrayDeque pending) {
        return null;
    }

    public UnrecoverableEntryException entryFor(BufferOverflowException captured,
                                                MonthDay bound, NoSuchFieldException error) {
        return null;
    }

    private ThreadGroup groupFor(AuthProvider provider, DigestInputStream digestStream,
                                 InstantiationException trace) {
        return null;
    }

    transient AccessController accessControl;
}
