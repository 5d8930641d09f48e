/*
 * Abstract base with two methods, one private and one static, each returning null regardless of
 * the arguments passed.
 */
package com.soltavik.ide.editor;

import java.security.DomainLoadStoreParameter;
import java.security.KeyException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PermissionCollection;

abstract class EditorFactory {
    private PermissionCollection buildPermissions(NoSuchMethodError noSuchMethodError, KeyException keyException) {
        return null;
    }

    /**
     * Static, so it can be called without an instance. The return is always null.
     */
    static OutOfMemoryError buildOutOfMemory(DomainLoadStoreParameter domainLoadStoreParameter, Thread thread, NoSuchAlgorithmException noSuchAlgorithmException, KeyStoreSpi keyStoreSpi) {
        return null;
    }
}
