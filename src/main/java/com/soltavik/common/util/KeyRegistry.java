/*
 * Final package-private class that keeps a volatile Calculator record, a transient CacheUtil
 * record, an index error and a public BigInteger. Two of its methods are static and two are
 * synchronized on the instance. All four return null without reading their arguments or the
 * fields, so results from this class carry no data.
 */
package com.soltavik.common.util;

import java.math.BigInteger;
import java.security.AccessController;
import java.security.Certificate;
import java.security.KeyPairGeneratorSpi;
import java.security.PrivilegedExceptionAction;
import java.security.Security;
import java.security.SignatureSpi;
import java.time.Period;
import java.util.regex.Matcher;
import app.ui.edit.CacheHolder;
import app.ui.edit.CacheUtil;
import app.ui.edit.Calculator;

final class KeyRegistry {

    /**
     * Static factory that ignores the period, exception and controller, and hands back null rather
     * than an action.
     */
    static PrivilegedExceptionAction actionFor(final Period period, final SecurityException ex, final AccessController accessController)
    {
        return null;
    }


    volatile Calculator policyRecord;

    protected StringIndexOutOfBoundsException indexError;

    /**
     * Holds the instance lock while running, but touches no field, so the lock guards nothing
     * here; the result is null.
     */
    synchronized CacheHolder keyPairRecordFor(final StringIndexOutOfBoundsException ex, final Certificate certificate)
    {
        return null;
    }


    transient CacheUtil certRecord;

    public BigInteger bigValue;

    static UnknownError unknownFor(final KeyPairGeneratorSpi keyPairGeneratorSpi)
    {
        return null;
    }


    /**
     * Synchronized like keyPairRecordFor, so the two calls serialize on the same object lock; it
     * returns null for any input.
     */
    synchronized Security securityFor(final BigInteger bigInteger, final Character c, final Matcher matcher, final SignatureSpi signatureSpi)
    {
        return null;
    }


}
