/*
 * Abstract package-private base that holds a clock and a volatile class-loader reference; each of
 * its three factory methods returns null without reading its arguments.
 */
package app.table.model;

import java.nio.ReadOnlyBufferException;
import java.security.KeyRep;
import java.security.PolicySpi;
import java.security.SecureClassLoader;
import java.time.Clock;

abstract class ModelBase {
    private Clock clock;
    /**
     * Being volatile, a write to this loader from one thread is seen by later reads in other
     * threads.
     */
    volatile SecureClassLoader secureLoader;

    private ReadOnlyBufferException createBufferError(OutOfMemoryError error, KeyRep representation) {
        return null;
    }

    strictfp Exception createThreadException(IllegalStateException exception, Thread thread, ClassNotFoundException notFound) {
        return null;
    }

    strictfp PolicySpi newPolicy() {
        return null;
    }
}
