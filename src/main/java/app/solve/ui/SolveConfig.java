/*
 * Package-private abstract type whose only member is a public AlgorithmConstraints field.
 */
package app.solve.ui;

import java.security.AlgorithmConstraints;

abstract class SolveConfig {
    public AlgorithmConstraints constraints;
}
