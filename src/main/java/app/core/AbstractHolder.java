/*
 * Abstract base class that holds three error-typed fields and has no methods.
 */
package app.core;

abstract class AbstractHolder {

    static ArrayStoreException pendingError;

    private VirtualMachineError cachedError;

    volatile NoClassDefFoundError lockedHandle;

}
