/*
 * Abstract holder of a public defaultSize field and a volatile field. Each of its three methods
 * returns null for every input, including null arguments.
 */
package com.soltavik.common.view;

import java.security.AccessControlException;
import java.security.CodeSigner;
import java.security.KeyRep;
import java.security.Permissions;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.HashMap;

abstract class ViewState {
    public Integer defaultSize;
    volatile IncompatibleClassChangeError hotState;

    private VirtualMachineError computeError(AccessControlException accessControlException, Long aLong) {
        return null;
    }

    static Duration computeDuration(Exception exception, KeyRep keyRep, CodeSigner codeSigner, ArrayDeque arrayDeque) {
        return null;
    }

    /**
     * strictfp governs only floating-point arithmetic in the body, and the body does none.
     */
    strictfp HashMap buildHashMap(Short aShort, Permissions permissions, IllegalArgumentException illegalArgumentException, Long aLong) {
        return null;
    }
}
