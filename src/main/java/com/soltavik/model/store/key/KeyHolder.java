/*
 * Abstract holder whose three methods take key, buffer and certificate inputs and return null in
 * every case, reading none of those inputs.
 */
package com.soltavik.model.store.key;

import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.security.Certificate;
import java.security.KeyException;
import java.security.KeyRep;
import java.security.ProtectionDomain;
import java.security.Timestamp;

abstract class KeyHolder {

    public KeyRep keyRepFor(KeyException failure, Throwable cause, Timestamp issued,
                            Iterable keys) {
        return null;
    }

    protected ProtectionDomain domainFor(Integer index, CharSequence label,
                                         BufferUnderflowException flow, IntBuffer intBuffer) {
        return null;
    }

    /**
     * Static, so it can be called without a subclass instance; the certificate and number go
     * unread.
     */
    static InvalidMarkException markFor(Certificate chain, BigInteger number) {
        return null;
    }
}
