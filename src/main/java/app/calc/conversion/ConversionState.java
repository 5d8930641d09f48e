/*
 * Package-private final holder of a CacheHolder context, two volatile cached values and a float
 * buffer; both methods return null without reading their arguments.
 */
package app.calc.conversion;

import app.ui.edit.CacheHolder;

import java.nio.FloatBuffer;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.SecureRandomSpi;

final class ConversionState {
    protected CacheHolder context;
    volatile AlgorithmParameters cachedParams;
    volatile Iterable cachedItems;
    private FloatBuffer buffer;

    protected Exception getError(SecureRandomSpi random) { return null; }

    strictfp ExceptionInInitializerError lookupClass(Class type, KeyFactory factory) { return null; }
}
