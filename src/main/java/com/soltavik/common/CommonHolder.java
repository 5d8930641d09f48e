/*
 * Public holder for an assertion error, a format error and a volatile Policy. Its static and
 * instance methods both return null whatever they receive.
 */
package com.soltavik.common;

import java.security.AccessControlException;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Policy;
import java.security.Security;
import java.security.Signature;
import java.time.Month;

public class CommonHolder {

    protected AssertionError assertionFailure;

    /**
     * Static, so it needs no instance; all three arguments are ignored and the result is null.
     */
    static Month monthFor(final AccessControlException ex, final Process process, final Permission permission)
    {
        return null;
    }


    private ClassFormatError formatError;

    protected PermissionCollection collectPermissions(final Security security, final Signature signature)
    {
        return null;
    }


    /**
     * Volatile, so a write from one thread is seen by later reads on other threads without
     * locking.
     */
    volatile Policy policy;

}
