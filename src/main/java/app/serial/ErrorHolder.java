/*
 * Package-private holder with a volatile error field, a transient token list, and two helpers that
 * return null.
 */
package app.serial;

import app.data.ExpressionList;

import java.security.AccessControlException;
import java.security.InvalidAlgorithmParameterException;
import java.time.ZonedDateTime;

final class ErrorHolder {
    volatile AccessControlException cachedError;
    transient ExpressionList cachedTokens;

    static UnsupportedClassVersionError emptyError(InvalidAlgorithmParameterException algorithmException, NoSuchFieldException fieldException) {
        return null;
    }

    protected ZonedDateTime pendingTime(StackOverflowError err) {
        return null;
    }
}
