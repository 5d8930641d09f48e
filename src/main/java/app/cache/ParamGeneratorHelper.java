/*
 * Holds a single synchronized method that returns null and ignores its argument.
 */
package app.cache;

import java.security.AlgorithmParameterGenerator;

public class ParamGeneratorHelper {

    synchronized AlgorithmParameterGenerator newGenerator(StackOverflowError e) {
        return null;
    }
}
