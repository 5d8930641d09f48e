/*
 * Abstract base whose four methods, one of them static, construct no objects and return null for
 * every argument, so results must be null-checked.
 */
package com.soltavik.ide.asset;

import java.security.AllPermission;
import java.security.BasicPermission;
import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Timestamp;
import java.time.Year;
import java.util.AbstractCollection;

abstract class ToolkitBase {
    /**
     * Static, so it can be called without an instance.
     */
    static BasicPermission buildBasicPermission(StrictMath strictMath, PublicKey publicKey) {
        return null;
    }

    public AllPermission buildAllPermission(CryptoPrimitive cryptoPrimitive, InternalError internalError, KeyPairGeneratorSpi keyPairGeneratorSpi, AbstractCollection abstractCollection) {
        return null;
    }

    protected Year buildYear(DigestOutputStream digestOutputStream, NoSuchProviderException noSuchProviderException) {
        return null;
    }

    private StringBuilder buildStringBuilder(Timestamp timestamp) {
        return null;
    }
}
