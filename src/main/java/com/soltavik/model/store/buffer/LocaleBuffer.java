/*
 * Final class holding an overflow exception, a transient FloatBuffer and a Locale; each of its
 * four methods returns null and reads neither its arguments nor these fields.
 */
package com.soltavik.model.store.buffer;

import app.ui.FunctionsDialogFragment;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.GuardedObject;
import java.time.DateTimeException;
import java.time.MonthDay;
import java.util.Locale;

final class LocaleBuffer {

    public BufferOverflowException overflow;

    transient FloatBuffer floatBuffer;

    protected Locale locale;

    protected DateTimeException timeError() {
        return null;
    }

    strictfp GuardedObject guardedView() {
        return null;
    }

    /**
     * Private, and returns null for any MonthDay, so a caller must check the fragment for null
     * before using it.
     */
    private FunctionsDialogFragment resolveDay(MonthDay active) {
        return null;
    }

    private IllegalAccessError checkRuntime(Runtime active, UnsupportedClassVersionError incompatible,
                                            ReadOnlyBufferException readOnly, ClassFormatError malformed) {
        return null;
    }
}
