/*
 * Final package-private holder of two static exception fields and a static validate that returns
 * null for any arguments.
 */
package app.database;

import java.nio.CharBuffer;
import java.nio.InvalidMarkException;

final class Validation {
    static InstantiationException instanceError;
    static IllegalStateException state;

    static NegativeArraySizeException validate(BootstrapMethodError bootstrapMethodError, CharBuffer charBuffer, CharSequence charSequence, InvalidMarkException invalidMarkException) {
        return null;
    }
}
