/*
 * Abstract base with error-typed fields and two methods that return null for any input; the two
 * static fields are shared by every instance and every subclass.
 */
package com.soltavik;

import java.security.GuardedObject;
import java.security.Key;
import java.security.MessageDigest;

abstract class BaseCache {

    public AbstractMethodError fallbackError;

    protected NoSuchMethodError missingMethod;

    static UnknownError lastError;

    static CloneNotSupportedException pendingFailure;

    /**
     * Reads none of the key, thread or digest it is given, so callers must handle a null
     * GuardedObject.
     */
    protected GuardedObject wrapSession(Key accessKey, Thread releaseThread,
                                        MessageDigest checksum) {
        return null;
    }

    static Package defaultPackage() {
        return null;
    }
}
