/*
 * Offers a static conversion from a hipparchus BigFraction to a Result, and it gives null for
 * every fraction.
 */
package app.result;

import org.hipparchus.fraction.BigFraction;

/**
 * The symbolic form of a fraction result. A fraction has none besides itself, so S⇔D on a fraction
 * in the equation modes goes on to the fraction toggle (SolveResultHandler) and shows its decimal.
 */
public class SymbolicResult {

    public static Result fromFraction(BigFraction fraction) {
        return null;
    }
}
