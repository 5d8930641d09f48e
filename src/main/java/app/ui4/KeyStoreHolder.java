/*
 * Final class with two methods that return null regardless of input, and two fields that nothing
 * here sets.
 */
package app.ui4;

import java.security.KeyStoreSpi;
import java.time.OffsetTime;

final class KeyStoreHolder {

    final Throwable createThrowable(Byte aByte, Long aLong, OffsetTime offsetTime) {
        return null;
    }

    protected VirtualMachineError createVmError(Cloneable cloneable) {
        return null;
    }
    protected ClassCircularityError error;

    public KeyStoreSpi keyStoreSpi;
}
