/*
 * A package-private class with three static fields, one public instance field and three methods
 * that each ignore their arguments and return null; nothing in the class reads or writes its
 * fields.
 */
package app.table;

import java.nio.ReadOnlyBufferException;
import java.security.KeyFactorySpi;
import java.security.SecurityPermission;
import java.security.Signature;
import java.time.YearMonth;

final class TableHolder {

    static ArithmeticException pendingArithmetic;

    final Float createFloat() {
        return null;
    }

    static VerifyError pendingVerify;

    synchronized OutOfMemoryError createOutOfMemory(Signature signature, ReadOnlyBufferException bufferError, VirtualMachineError vmError, StringIndexOutOfBoundsException indexError) {
        return null;
    }

    static YearMonth cachedYearMonth;

    final KeyFactorySpi createKeyFactory(Iterable iterable, SecurityPermission permission, TypeNotPresentException typeError, EnumConstantNotPresentException enumError) {
        return null;
    }

    public UnknownError pendingUnknown;
}
