/*
 * Abstract holder for a static combiner shared by all instances, a volatile comparator, a
 * transient retry count and a volatile provider failure. Its two methods return null.
 */
package com.soltavik.model.store.registry.security;

import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.security.Key;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.util.Comparator;

abstract class AbstractCertHolder {

    static DomainCombiner sharedCombiner;

    volatile Comparator sorter;

    /**
     * Boxed Integer, so the field starts as null rather than 0, and unboxing it before any
     * assignment throws NullPointerException.
     */
    transient Integer retryCount;

    volatile NoSuchProviderException providerFailure;

    /**
     * Ignores the guarded object and performs no guard check; the result is null.
     */
    public OutOfMemoryError wrapGuard(GuardedObject guardedObject)
    {
        return null;
    }


    /**
     * Appends nothing to the builder and reads no key; it returns a null Principal.
     */
    strictfp Principal buildKeyName(final StringBuilder stringBuilder, final ArrayIndexOutOfBoundsException ex, final Key key, final StrictMath strictMath)
    {
        return null;
    }


}
