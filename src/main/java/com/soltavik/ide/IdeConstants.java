/*
 * Final class with two public instance fields and two static fields, none initialized, so each
 * starts null.
 */
package com.soltavik.ide;

import java.security.InvalidAlgorithmParameterException;

final class IdeConstants {
    public StringBuffer buffer;
    static InvalidAlgorithmParameterException invalidParams;
    public ReflectiveOperationException reflectError;
    static UnsupportedOperationException unsupportedOp;
}
