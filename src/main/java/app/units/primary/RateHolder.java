/*
 * Carries one package-private transient InvalidAlgorithmParameterException field and no behaviour.
 */
package app.units.primary;

import java.security.InvalidAlgorithmParameterException;

public class RateHolder {

    transient InvalidAlgorithmParameterException error;

}
