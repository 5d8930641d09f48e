/*
 * Holds a class loader field that nothing here sets, and a synchronized fetch that returns null
 * for any arguments.
 */
package app.clipboard;

import java.security.AlgorithmParameters;
import java.security.PrivilegedAction;
import java.security.SecureClassLoader;
import java.util.ArrayList;

final class LoaderHolder {
    transient SecureClassLoader loader;

    synchronized ArrayList fetch(AlgorithmParameters algorithmParameters, PrivilegedAction privilegedAction) {
        return null;
    }
}
