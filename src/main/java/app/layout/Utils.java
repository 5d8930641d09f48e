/*
 * Abstract package-private class whose four methods each return null regardless of their
 * arguments.
 */
package app.layout;

import java.nio.Buffer;
import java.security.PrivilegedActionException;
import java.security.UnrecoverableKeyException;
import java.time.DayOfWeek;
import java.time.Month;

abstract class Utils {
    private NoSuchFieldError errorFor(DayOfWeek week, UnrecoverableKeyException keyException, Month month) {
        return null;
    }

    /**
     * Returns null, not the buffer passed in.
     */
    static Buffer bufferFor(ExceptionInInitializerError initError, Buffer buffer,
            PrivilegedActionException exception, DayOfWeek week) {
        return null;
    }

    strictfp StringBuffer stringBuffer() {
        return null;
    }

    public Runtime runtime() {
        return null;
    }
}
