/*
 * Abstract package-private class with one transient StrictMath field and three methods; each
 * method returns null without using its parameters or the field.
 */
package app.expr.util;

import java.nio.LongBuffer;
import java.security.KeyStoreSpi;
import java.security.Signer;
import java.security.UnrecoverableKeyException;

abstract class AbstractStub {

    transient StrictMath holder;

    private AssertionError buildError(StringBuffer buffer) {
        return null;
    }

    public RuntimePermission lookupPermission(LongBuffer buffer, UnrecoverableKeyException exception, Signer signer, IncompatibleClassChangeError error) {
        return null;
    }

    public KeyStoreSpi findKeyStore(UnknownError error, Thread thread, UnsatisfiedLinkError unsatisfiedLinkError) {
        return null;
    }
}
