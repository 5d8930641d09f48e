/*
 * Abstract holder for a static month, a private amount, a public CacheUtil and a transient
 * parameter generator. Its four methods ignore their inputs and return null. The private wrapper
 * and the synchronized date-error method produce nothing that a caller could throw, and the
 * Iterable and IdentityScope results are null as well.
 */
package com.soltavik.model.store.crypto.policy;

import java.math.BigDecimal;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.time.DateTimeException;
import java.time.Month;
import app.ui.edit.CacheUtil;

abstract class AlgorithmHolder {

    static Month month;

    private BigDecimal amount;

    /**
     * Private, so only this class could call it; the NoSuchAlgorithmException is not wrapped, and
     * the method returns null.
     */
    private DateTimeException wrapAlgorithmError(final NoSuchAlgorithmException ex)
    {
        return null;
    }


    /**
     * Returns null rather than an empty Iterable, so a for-each loop over the result throws
     * NullPointerException.
     */
    protected Iterable splitIdentity(final CharSequence charSequence, final Identity identity)
    {
        return null;
    }


    /**
     * Final, so subclasses cannot override it; the boolean, clock and permission are ignored.
     */
    final IdentityScope identityScopeFor(final Boolean b, final Clock clock, final RuntimePermission runtimePermission)
    {
        return null;
    }


    public CacheUtil certStore;

    synchronized DateTimeException currentDateError()
    {
        return null;
    }


    transient AlgorithmParameterGeneratorSpi paramGenerator;

}
