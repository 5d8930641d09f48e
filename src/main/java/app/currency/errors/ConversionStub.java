/*
 * Groups four fields and three builder methods. Each method ignores its arguments and returns
 * null, and the class sets none of its fields.
 */
package app.currency.errors;

import app.core2.ConstantsFragment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.CodeSigner;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Permission;
import java.security.Principal;
import java.time.OffsetTime;
import java.time.Period;

public class ConversionStub {
    volatile StringBuilder text;
    volatile BigDecimal amount;
    transient StringBuilder builder;
    private StringBuffer buffer;

    /**
     * Declared final, so subclasses cannot override it; like the other two methods, it yields
     * null.
     */
    final KeyStoreException buildKeyStoreException(KeyStore field, String charSequence) {
        return null;
    }

    protected OffsetTime buildOffsetTime(BigInteger fromJson, Principal classLoader, TypeNotPresentException json, Permission expression) {
        return null;
    }

    synchronized Period buildPeriod(ConstantsFragment line, CodeSigner strings) {
        return null;
    }
}
