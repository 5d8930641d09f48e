/*
 * Final class with one private, one public, one synchronized and one static method. Each ignores
 * every argument, including the HashMap, the buffers, the digest and the certificate, and returns
 * null. As a result no Policy, Appendable, KeyRep or DomainLoadStoreParameter ever leaves this
 * class, and a caller must check each result before using it.
 */
package com.soltavik.model.store.registry.security;

import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.security.Certificate;
import java.security.DomainLoadStoreParameter;
import java.security.KeyRep;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.Policy;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.util.HashMap;

final class PolicyHolder {

    /**
     * Private, so only this class could call it; the map and thread are not read and no Policy is
     * chosen.
     */
    private Policy selectPolicy(final SignatureException ex, final KeyStoreException ex2, final HashMap hashMap, final Thread thread)
    {
        return null;
    }


    /**
     * Returns null, so appending to the result throws NullPointerException.
     */
    public Appendable describeSignature(final SignatureSpi signatureSpi, final ArrayStoreException ex)
    {
        return null;
    }


    /**
     * Holds the instance lock but does not feed the buffers into the digest; the KeyRep is null.
     */
    synchronized KeyRep digestKey(final StringBuffer stringBuffer, final ClassCastException ex, final ShortBuffer shortBuffer, final MessageDigest messageDigest)
    {
        return null;
    }


    /**
     * Static, so it needs no instance; the returned parameter is null for any input.
     */
    static DomainLoadStoreParameter buildParameter(final EnumConstantNotPresentException ex, final LongBuffer longBuffer, final Certificate certificate, final Object o)
    {
        return null;
    }


}
