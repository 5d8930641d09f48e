/*
 * Final class with a volatile raw Enum, transient algorithm parameters and three methods that
 * return null; the two static methods need no instance.
 */
package com.soltavik.model.store.crypto;

import app.ui.edit.CacheHolder;
import java.security.AlgorithmParameters;
import java.security.Guard;
import java.security.GuardedObject;
import java.security.IdentityScope;
import java.security.KeyPairGeneratorSpi;

final class SpiHolder {

    volatile Enum mode;

    transient AlgorithmParameters parameters;

    static String describeSpi(CacheHolder algorithm, KeyPairGeneratorSpi provider) {
        return null;
    }

    static Package scopePackage(GuardedObject marker, ClassLoader trigger,
                                IdentityScope limit) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls run one after another even though each
     * returns null.
     */
    synchronized StringBuffer guardedBuffer(UnsupportedClassVersionError trace, Guard guard) {
        return null;
    }
}
