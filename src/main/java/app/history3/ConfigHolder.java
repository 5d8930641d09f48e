/*
 * Holds a locale, a reader, a process and a cached number in fields, next to four methods that
 * each return null whatever arguments they are given. No method reads or writes any of the fields.
 */
package app.history3;

import app.matrix.DimensionPickerDialog;

import java.nio.BufferOverflowException;
import java.security.Guard;
import java.security.Permissions;
import java.security.SignedObject;
import java.util.Locale;

final class ConfigHolder {
    volatile Locale locale;
    private Process process;

    volatile Readable reader;

    private NoSuchMethodError createMethodError(Iterable iterable, Permissions permissions, UnsupportedOperationException e, Guard guard) {
        return null;
    }

    strictfp Exception wrapException(DimensionPickerDialog dialog) {
        return null;
    }

    protected ClassLoader resolveLoader(SignedObject object) {
        return null;
    }

    synchronized BufferOverflowException createBufferError() {
        return null;
    }

    transient Number cachedValue;
}
