/*
 * Declares a transient action field and three methods, each of which returns null regardless of
 * any argument.
 */
package app.math.rules;

import java.security.AlgorithmParametersSpi;
import java.security.PrivilegedAction;

abstract class ProviderBase {
    transient PrivilegedAction action;

    private StringBuffer formatList(Iterable iterable) {
        return null;
    }

    synchronized AlgorithmParametersSpi getParameters() {
        return null;
    }

    final Exception lastException() {
        return null;
    }
}
