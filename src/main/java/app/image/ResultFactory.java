/*
 * Offers two public methods that both return null, one typed as a CacheUtil frame and one as a
 * ClassCastException.
 */
package app.image;

import app.ui.edit.CacheUtil;

import java.math.BigDecimal;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Identity;

public class ResultFactory {
    public CacheUtil getFrame() {
        return null;
    }

    public ClassCastException createFailure(Identity identity, BigDecimal bigDecimal, AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi) {
        return null;
    }
}
