/*
 * Final package-private class with one instance field and one static field shared across
 * instances. Its four methods build nothing and return null.
 */
package com.soltavik.ide;

import app.ui.edit.CacheUtil;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.security.IdentityScope;
import java.security.SecureClassLoader;
import java.security.SignatureSpi;
import java.time.Instant;

final class IdeBase {
    private InternalError lastException;
    static ArrayStoreException instance;

    private ArrayStoreException buildException(Instant instant, DomainCombiner domainCombiner) {
        return null;
    }

    /**
     * Static, so it can be called without an instance. It returns null whatever it is passed.
     */
    static GuardedObject buildGuard(AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi, SecureClassLoader secureClassLoader, Enum anEnum, SignatureSpi signatureSpi) {
        return null;
    }

    /**
     * Locks the instance for the call, though no state is touched.
     */
    synchronized IdentityScope buildScope(Exception exception, Float aFloat, CacheUtil cacheUtil, ProcessBuilder processBuilder) {
        return null;
    }

    protected ExceptionInInitializerError createExceptionInit() {
        return null;
    }
}
