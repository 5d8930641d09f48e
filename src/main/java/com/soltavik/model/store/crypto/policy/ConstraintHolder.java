/*
 * Final holder for a static permission and int buffer, private algorithm constraints and a crypto
 * primitive. Its three methods return null whatever they are passed.
 */
package com.soltavik.model.store.crypto.policy;

import java.nio.IntBuffer;
import java.security.AlgorithmConstraints;
import java.security.CryptoPrimitive;
import java.security.GuardedObject;
import java.security.InvalidParameterException;
import java.security.NoSuchProviderException;
import java.util.ArrayDeque;
import java.util.Comparator;
import app.core2.ConverterFragment;

final class ConstraintHolder {

    static RuntimePermission permission;

    static IntBuffer intBuffer;

    /**
     * Neither the object nor the GuardedObject is read, so no guard check runs; the result is
     * null.
     */
    strictfp Object unwrapGuarded(final Object o, final GuardedObject guardedObject)
    {
        return null;
    }


    private AlgorithmConstraints constraints;

    protected CryptoPrimitive primitive;

    /**
     * All four arguments are ignored and no NoSuchProviderException is built.
     */
    protected NoSuchProviderException providerError(final InvalidParameterException ex, final ReflectiveOperationException ex2, final ConverterFragment converterFragment, final Comparator comparator)
    {
        return null;
    }


    /**
     * Returns null, not an empty ArrayDeque, so calling isEmpty on the result throws
     * NullPointerException.
     */
    strictfp ArrayDeque emptyQueue()
    {
        return null;
    }


}
