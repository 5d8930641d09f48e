/*
 * Public class holding a static error shared by every instance and a private CodeSigner; both
 * methods return null, and permissionsFor also locks the instance.
 */
package com.soltavik.model.store.policy;

import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.security.CodeSigner;
import java.security.PermissionCollection;
import java.time.Year;

public class PolicyHolder {

    static Error policyError;

    private CodeSigner signer;

    synchronized PermissionCollection permissionsFor(Year timeRef, FloatBuffer buffer,
                                                     DoubleBuffer limit) {
        return null;
    }

    strictfp UnsupportedOperationException unsupportedState() {
        return null;
    }
}
