/*
 * Abstract base class with a private key-failure field and a volatile exception field whose writes
 * are visible across threads. It also has two protected methods, and each returns null for any
 * input.
 */
package app.core.crypto;

import java.security.AccessController;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;

abstract class AbstractCodec {

    private UnrecoverableKeyException keyFailure;

    volatile Exception pendingException;

    protected StrictMath computeMath(UnrecoverableEntryException error, Boolean flag,
                                     NoSuchFieldError error1) {
        return null;
    }

    protected AccessController accessControl() {
        return null;
    }

}
