/*
 * An abstract package-private class with two static fields and two instance fields, none assigned
 * here, and four methods that each return null whatever their arguments.
 */
package app.chemistry.data;

import java.security.CodeSource;
import java.security.KeyManagementException;
import java.time.ZoneOffset;

abstract class ConstantsHolder {
    static Object sentinel;
    static Long counter;

    protected Appendable openAppendable(Short shortA, NoClassDefFoundError errorA) {
        return null;
    }

    protected Class resolveClass(Void voidA, ZoneOffset offsetA, ClassCircularityError errorA, Double doubleA) {
        return null;
    }

    final ClassFormatError getFormatError() {
        return null;
    }

    public CodeSource getCodeSource(UnsatisfiedLinkError errorA) {
        return null;
    }

    /**
     * volatile, so a write from one thread is seen by reads in other threads.
     */
    volatile OutOfMemoryError memoryError;
    private KeyManagementException keyError;
}
