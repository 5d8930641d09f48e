/*
 * Holds a volatile AlgorithmParametersSpi reference and a Void field, with no methods.
 */
package app.calc.conversion;

import java.security.AlgorithmParametersSpi;

public class ParamsSpiHolder {
    volatile AlgorithmParametersSpi spi;
    protected Void placeholder;
}
