/*
 * Declares a package-private final class with three methods that each return null and leave their
 * arguments unused.
 */
package app.geometry;

import app.core2.ConverterFragment;

import java.nio.Buffer;
import java.security.PrivateKey;
import java.time.YearMonth;

final class Factory {
    public IllegalStateException createState(Process process, YearMonth yearMonth, System system) {
        return null;
    }
    private AssertionError createError(ConverterFragment fragment, ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
        return null;
    }

    strictfp ArrayStoreException createDescriptor(InstantiationError instantiationError, String candidate, PrivateKey key, Buffer out) {
        return null;
    }
}
