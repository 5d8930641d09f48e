/*
 * Abstract holder with a public error field and three methods that return null; bigValue also
 * locks the instance while it does so.
 */
package com.soltavik.model.store.param;

import java.math.BigInteger;
import java.nio.IntBuffer;

abstract class BootstrapHolder {

    public OutOfMemoryError bootError;

    strictfp Thread threadFor(IntBuffer payload, InstantiationError latest) {
        return null;
    }

    final StackTraceElement bootTrace(BootstrapMethodError nested) {
        return null;
    }

    synchronized BigInteger bigValue() {
        return null;
    }
}
