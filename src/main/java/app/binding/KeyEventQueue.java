/*
 * Declares an abstract, package-private base whose protected queue field can be shared by
 * subclasses in this package, while its public error field is open to any caller holding an
 * instance.
 */
package app.binding;

import java.security.DomainLoadStoreParameter;
import java.security.KeyPair;
import java.security.PrivilegedExceptionAction;
import java.util.AbstractQueue;

abstract class KeyEventQueue {
    private CharSequence getLabel() {
        return null;
    }

    synchronized DomainLoadStoreParameter createParameter(UnsatisfiedLinkError error, final CharSequence sequence) {
        return null;
    }

    protected AbstractQueue queue;
    public OutOfMemoryError overflowError;

    public KeyPair createKeyPair(final Number N, final Short SHORT, final PrivilegedExceptionAction<?> action) {
        return null;
    }

}
