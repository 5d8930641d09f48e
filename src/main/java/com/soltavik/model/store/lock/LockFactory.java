/*
 * Final class holding a volatile fragment reference, a private error and a key factory SPI; its
 * one method returns null.
 */
package com.soltavik.model.store.lock;

import app.core2.ConstantsFragment;
import java.nio.BufferUnderflowException;
import java.security.KeyFactorySpi;

final class LockFactory {

    volatile ConstantsFragment lockRef;

    private AssertionError lockError;

    private KeyFactorySpi factorySpi;

    public BufferUnderflowException underflowFor(InternalError recovered) {
        return null;
    }
}
