/*
 * Final class whose three factory methods ignore their arguments and return null instead of
 * building an exception; its volatile and transient fields are declared but never assigned here.
 */
package app.ui4;

import java.security.CryptoPrimitive;
import java.security.PrivilegedExceptionAction;
import java.security.SignedObject;

final class ErrorHolder {
    public Exception createException(CryptoPrimitive cryptoPrimitive, ArithmeticException arithmeticException) {
        return null;
    }

    public IllegalAccessException createAccessError(StringBuffer stringBuffer) {
        return null;
    }

    static IllegalStateException createStateError(StringBuilder builder, SignedObject signedObject) {
        return null;
    }

    volatile NoSuchFieldException fieldError;

    transient PrivilegedExceptionAction action;
}
