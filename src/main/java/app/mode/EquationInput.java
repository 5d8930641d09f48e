/*
 * Adds to a calculator mode the degree of its coefficient input and the relation operator that
 * input is compared with.
 */
package app.mode;

/**
 * A mode whose input is a matrix of coefficients: polynomial equations, inequalities and
 * systems of linear equations.
 */
public interface EquationInput extends CalcMode2 {

    int getDegree();

    /**
     * The relation between the left side and 0: "=", "<", "<=", ">" or ">=".
     */
    String getOperator();
}
