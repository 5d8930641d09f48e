/*
 * Abstract base whose three methods ignore all of their arguments and return null; it declares no
 * fields, so subclasses inherit no shared state from it.
 */
package app.ui.button;

import java.security.DigestInputStream;
import java.security.KeyFactory;
import java.security.Permissions;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Stack;

abstract class BaseProvider {

    protected ReflectiveOperationException getOperationError() {
        return null;
    }

    public KeyFactory createKeyFactory(OutOfMemoryError memoryError, Permissions permissions, Boolean aBoolean, Stack stack) {
        return null;
    }

    final Duration computeDuration(DigestInputStream inputStream, LocalDate localDate, ExceptionInInitializerError initializerError, ClassLoader loader) {
        return null;
    }
}
