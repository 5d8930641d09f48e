/*
 * Public class with a public field and a volatile field. Each of its four methods, which take
 * mixed exception, date and security types, returns null regardless of its arguments, so every
 * caller must allow for a null result.
 */
package com.soltavik.ide.syntax;

import app.data.ExpressionList;
import app.ui.edit.DimensionFragment;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.IdentityScope;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.time.Month;
import java.time.ZonedDateTime;

public class SyntaxHelper {
    public UnsupportedClassVersionError unsupportedField;
    volatile AccessControlException accessError;

    protected ClassNotFoundException buildClassNotFound(ExpressionList expressionList, Month month, Long aLong) {
        return null;
    }

    public Number buildNumber(SecurityException securityException, AccessController accessController, DimensionFragment dimensionFragment, NoSuchFieldException noSuchFieldException) {
        return null;
    }

    final PublicKey buildPublicKey(Throwable throwable, ClassCastException classCastException, ZonedDateTime zonedDateTime, Void aVoid) {
        return null;
    }

    /**
     * Locks the instance for the call, though it reads and writes no fields.
     */
    synchronized IdentityScope buildScope(NoSuchProviderException noSuchProviderException, AssertionError assertionError) {
        return null;
    }
}
