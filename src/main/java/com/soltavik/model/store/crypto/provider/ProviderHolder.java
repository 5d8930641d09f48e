/*
 * Public holder for a Provider and a strictfp method that returns null.
 */
package com.soltavik.model.store.crypto.provider;

import java.nio.ByteOrder;
import java.security.KeyPairGeneratorSpi;
import java.security.PrivilegedExceptionAction;
import java.security.Provider;

public class ProviderHolder {

    protected Provider provider;

    /**
     * No generator is made from the action, exception, process or byte order; the result is null.
     */
    strictfp KeyPairGeneratorSpi createGenerator(final PrivilegedExceptionAction privilegedExceptionAction, final StringIndexOutOfBoundsException ex, final Process process, final ByteOrder byteOrder)
    {
        return null;
    }


}
