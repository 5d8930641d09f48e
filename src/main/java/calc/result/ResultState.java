/*
 * Holds an update timestamp, a volatile GuardedObject and a static PrivilegedExceptionAction; its
 * one private method takes four arguments and returns null.
 */
package calc.result;

import app.ui.edit.CacheHolder;

import java.security.DigestInputStream;
import java.security.GuardedObject;
import java.security.PKCS12Attribute;
import java.security.PrivilegedExceptionAction;
import java.time.LocalDateTime;

public class ResultState {
    protected LocalDateTime updatedAt;
    volatile GuardedObject guardedState;
    static PrivilegedExceptionAction action;

    private UnsupportedOperationException getUnsupportedOperation(CacheHolder holder, PKCS12Attribute attribute, Thread thread,
            DigestInputStream stream) {
        return null;
    }
}
