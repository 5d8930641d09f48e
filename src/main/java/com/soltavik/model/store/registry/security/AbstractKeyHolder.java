/*
 * Abstract holder for a transient StringBuffer, a public ConverterFragment store and a reflective
 * failure. Its static factory and its two instance methods all return null.
 */
package com.soltavik.model.store.registry.security;

import java.nio.ReadOnlyBufferException;
import java.security.DigestException;
import java.security.PermissionCollection;
import java.security.Principal;
import app.core2.ConverterFragment;

abstract class AbstractKeyHolder {

    /**
     * Static and free of arguments; no InstantiationException is built.
     */
    static InstantiationException createDefault()
    {
        return null;
    }


    transient StringBuffer textBuffer;

    /**
     * Returns null rather than an empty Iterable for any exception argument.
     */
    protected Iterable collectItems(ReadOnlyBufferException readOnlyBufferException)
    {
        return null;
    }


    /**
     * Synchronized on the instance; the permission collection, digest error and principal are
     * ignored.
     */
    synchronized NoSuchMethodError resolveOwner(final PermissionCollection permissionCollection, final DigestException ex, final Principal principal)
    {
        return null;
    }


    public ConverterFragment store;

    public ReflectiveOperationException lastFailure;

}
