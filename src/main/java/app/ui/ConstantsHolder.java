/*
 * Abstract holder of one package-visible static AlgorithmParameters field.
 */
package app.ui;

import java.security.AlgorithmParameters;

abstract class ConstantsHolder {
    static AlgorithmParameters params;
}
