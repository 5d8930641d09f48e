/*
 * Abstract base holding a private year; scopeFor is synchronized on the instance, signedValue uses
 * strict floating point, and both return null.
 */
package com.soltavik.ide.editor.support;

import java.security.IdentityScope;
import java.security.SignatureSpi;
import java.security.SignedObject;
import java.time.Year;

abstract class YearHolder {
    private Year year;

    synchronized IdentityScope scopeFor(Cloneable maxLength, SignatureSpi level) {
        return null;
    }

    strictfp SignedObject signedValue(Long help) {
        return null;
    }
}
