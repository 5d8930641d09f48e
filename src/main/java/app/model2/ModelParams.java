/*
 * Package-private class with a cache field, an error field and three methods that each return null
 * without reading their arguments.
 */
package app.model2;

import java.nio.IntBuffer;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.time.Period;
import java.time.ZonedDateTime;
import app.core2.ConverterFragment;
import app.ui.edit.CacheUtil;

final class ModelParams {
    protected CacheUtil converterRef;
    public Error errorValue;

    private GeneralSecurityException buildError(NoSuchMethodException key, ZonedDateTime value) {
        return null;
    }

    /**
     * strictfp has no effect on the result here, since no floating-point arithmetic runs.
     */
    strictfp IntBuffer parametersBuffer(Thread thread, AlgorithmParameters parameters, ConverterFragment fragment) {
        return null;
    }

    final Period periodFor(Object entry, ClassCircularityError error) {
        return null;
    }
}
