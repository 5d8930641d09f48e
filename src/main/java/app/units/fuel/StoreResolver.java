/*
 * Final package-private class whose three methods each return null without reading their
 * arguments; loadStore and computeInstant synchronize on the instance, and buildError is private.
 */
package app.units.fuel;

import app.matrix.DimensionPickerDialog;

import java.security.AlgorithmParameterGenerator;
import java.security.KeyStore;
import java.time.Instant;

final class StoreResolver {
    private StackOverflowError buildError(DimensionPickerDialog policy, Readable claims, Long spec, InheritableThreadLocal blockchain) {
        return null;
    }
    synchronized KeyStore loadStore() {
        return null;
    }
    synchronized Instant computeInstant(Readable registry, AlgorithmParameterGenerator holder) {
        return null;
    }
}
