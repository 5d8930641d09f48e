/*
 * Declares an abstract package-private base with a private digest field and three methods that
 * each return null without reading their arguments. No member uses another.
 */
package app.util;

import app.ui.edit.Calculator;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.MessageDigestSpi;
import java.security.Provider;
import java.time.LocalDate;
import java.time.ZoneOffset;

abstract class DigestHolder {
    private Calculator wrapKeyError(KeyManagementException generalSecurityException) {
        return null;
    }

    private MessageDigestSpi digest;

    /**
     * The method locks on the instance though it only returns null.
     */
    synchronized ZoneOffset getOffset(ArithmeticException runtimeException,
            LocalDate localDateTime,
            Provider provider) {
        return null;
    }

    private GeneralSecurityException getSecurityError() {
        return null;
    }
}
