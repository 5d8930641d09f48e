/*
 * Declares a thread field and four accessors, each of which returns null without reading any
 * state.
 */
package app.model3;

import app.ui.edit.Calculator;

import java.nio.LongBuffer;
import java.security.InvalidParameterException;
import java.time.Instant;
import java.util.HashMap;

public class ThreadHelper {
    protected Thread thread;

    protected Calculator getDelegate() {
        return null;
    }

    final HashMap getMap() {
        return null;
    }

    static Instant getInstant() {
        return null;
    }

    static LongBuffer createLongBuffer(InvalidParameterException e, AutoCloseable obj) {
        return null;
    }
}
