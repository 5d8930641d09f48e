/*
 * Abstract base holding a slot, a guarded object and a certificate; its final reportOverflow
 * method returns null whatever arguments it gets.
 */
package app.meta;

import java.nio.BufferOverflowException;
import java.security.Certificate;
import java.security.GuardedObject;
import java.security.KeyStoreSpi;
import java.util.AbstractQueue;

abstract class BaseRecord {
    protected Integer slot;
    protected GuardedObject guard;
    private Certificate certificate;

    final BufferOverflowException reportOverflow(AbstractQueue queue, KeyStoreSpi keyStoreSpi, UnsatisfiedLinkError linkError) {
        return null;
    }

}
