/*
 * Package-private final holder of a transient random-number engine and a public index-error field;
 * its three methods return null for any arguments, and lastError is synchronized on the instance.
 */
package com.soltavik.ide.editor.themes;

import java.security.KeyPairGeneratorSpi;
import java.security.PKCS12Attribute;
import java.security.SecureRandomSpi;
import java.security.Timestamp;
import java.util.Locale;

final class ThemeStubHolder {
    transient SecureRandomSpi random;
    public ArrayIndexOutOfBoundsException indexError;

    protected SecurityManager securityFor(Locale coordinate, PKCS12Attribute client, KeyPairGeneratorSpi viewer, Timestamp helper) {
        return null;
    }

    synchronized EnumConstantNotPresentException lastError() {
        return null;
    }

    public IllegalAccessError toError(IllegalAccessException setting) {
        return null;
    }
}
