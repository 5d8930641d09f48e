/*
 * Final class holding an AutoCloseable and an error; its synchronized method locks the instance
 * and then returns null.
 */
package com.soltavik.model.store.lock;

import java.security.KeyRep;
import java.time.Year;

final class LockHolder {

    protected AutoCloseable closeable;

    protected AssertionError assertion;

    synchronized InterruptedException interruptFor(Runnable callback, KeyRep stored,
                                                   AssertionError alternate, Year epoch) {
        return null;
    }
}
