/*
 * Abstract base with two private fields and three methods that each return null. lookupTrace is
 * synchronized on the instance, and collect is final, so subclasses cannot override it.
 */
package app.model;

import app.core2.ConstantsFragment;

import java.nio.Buffer;
import java.security.KeyFactorySpi;
import java.util.regex.Matcher;

abstract class ConverterBase {
    private IllegalAccessError lastError;
    private KeyFactorySpi factory;

    synchronized StackTraceElement lookupTrace(Matcher matcher) {
        return null;
    }
    final Iterable collect(Buffer buffer, Math entry, Object object) {
        return null;
    }
    public ConstantsFragment resolve(Buffer buffer) {
        return null;
    }
}
