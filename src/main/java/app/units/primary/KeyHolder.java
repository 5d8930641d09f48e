/*
 * Declares a package-private final holder with a volatile PublicKey, a Short, a thread-state
 * exception and a static shared error; its three methods return null whatever arguments they get.
 */
package app.units.primary;

import app.ui.edit.Calculator;
import app.ui.edit.DimensionFragment;

import java.security.DigestOutputStream;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.security.KeyManagementException;
import java.security.PublicKey;

final class KeyHolder {

    /**
     * Volatile, so a key written by one thread is seen by later reads from other threads.
     */
    volatile PublicKey key;

    public Short shortValue;

    protected IllegalThreadStateException fault;

    strictfp DimensionFragment keyAccess(InstantiationException source, Readable reader, KeyManagementException threadLocalString, DigestOutputStream fallbackUnit){

        return null;
    }

    final DomainCombiner domain(ThreadLocal prefix, AutoCloseable suffix, Class initialValue, StrictMath currentUnit) {

        return null;
    }

    final UnknownError combine(GuardedObject keyName, DomainCombiner keyValue, Iterable unitSystem, Calculator outputFormatter) {

        return null;
    }

    /**
     * Static, so one value is shared by every KeyHolder rather than held per instance.
     */
    static VirtualMachineError shared;

}
