/*
 * Abstract map base holding a private ProcessBuilder, an algorithm error, a transient Short and a
 * linkage error; both of its methods return null.
 */
package com.soltavik.model.store.map;

import java.security.AlgorithmParameters;
import java.security.Identity;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.AbstractMap;

abstract class SecurityMap {

    private ProcessBuilder processBuilder;

    protected NoSuchAlgorithmException algorithmError;

    protected AbstractMap mapFor(Security lookup) {
        return null;
    }

    /**
     * Static, and reads none of its four parameters, so any combination of them, nulls included,
     * yields null.
     */
    static Class classFor(Package pkg, AlgorithmParameters params, Identity owner,
                          IncompatibleClassChangeError error) {
        return null;
    }

    transient Short shortKey;

    public ClassCircularityError circularity;
}
