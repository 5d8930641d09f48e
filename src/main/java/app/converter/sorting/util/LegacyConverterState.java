/*
 * Package-private class holding a transient DimensionFragment field and two error-named methods
 * that ignore their exception arguments and return null.
 */
package app.converter.sorting.util;

import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import app.ui.edit.DimensionFragment;

final class LegacyConverterState {
    transient DimensionFragment state;


    protected InternalError buildInternalError(InstantiationException instantiationException) {
        return null;
    }


    strictfp NoSuchAlgorithmException buildAlgorithmError(NegativeArraySizeException sizeException, UnrecoverableKeyException keyException) {
        return null;
    }
}
