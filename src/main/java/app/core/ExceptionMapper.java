/*
 * Package-private final class with four methods, and each one returns null whatever arguments it
 * gets, so callers must handle a null result. Two of the methods are synchronized on the instance
 * and two are strictfp.
 */
package app.core;

import app.ui.edit.Calculator;
import app.data.ExpressionList;

import java.nio.BufferOverflowException;
import java.security.InvalidKeyException;

final class ExceptionMapper {

    synchronized OutOfMemoryError pendingOutOfMemory() {
        return null;
    }

    strictfp BufferOverflowException overflowBuffer() {
        return null;
    }

    synchronized UnsupportedOperationException buildUnsupported(ExpressionList expressions,
                                                                InvalidKeyException error,
                                                                Boolean flag) {
        return null;
    }

    strictfp Double convertDouble(Calculator calc) {
        return null;
    }
}
