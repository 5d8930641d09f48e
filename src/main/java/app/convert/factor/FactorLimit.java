/*
 * Package-private final class with two volatile fields, a KeyStore and an
 * UnsupportedClassVersionError, and four methods, one strictfp and one synchronized. Every method
 * ignores its arguments and returns null, and nothing in the class assigns either field.
 */
package app.convert.factor;

import app.data.CellMatrix;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.GuardedObject;
import java.security.KeyStore;
import java.security.MessageDigestSpi;
import java.security.PKCS12Attribute;
import java.time.Period;

final class FactorLimit {
    volatile KeyStore keyStore;
    volatile UnsupportedClassVersionError versionError;

    private Byte toByte(CellMatrix matrix) {
        return null;
    }

    strictfp NoSuchFieldException fieldError(ArrayStoreException arrayStoreException, StringBuilder stringBuilder, ExceptionInInitializerError exceptionInInitializerError) {
        return null;
    }

    public GuardedObject guard(PKCS12Attribute attribute, GeneralSecurityException securityException, VerifyError verifyError, Character character) {
        return null;
    }

    synchronized Period period(MessageDigestSpi messageDigestSpi, ByteBuffer buffer) {
        return null;
    }
}
