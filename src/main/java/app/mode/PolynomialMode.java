/*
 * Polynomial equation mode of a given degree with the fixed operator "=", named
 * "SolveEquationMode" followed by the degree. BaseMode draws its title, for example ax³ + bx² + cx
 * + d = 0 for degree 3.
 */
package app.mode;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.nio.MappedByteBuffer;

public class PolynomialMode extends BaseMode implements EquationInput {

    private final int degree;
    /**
     * Returned by getFormulaId in place of BaseMode's formulaId, which stays 0 here. It is 0 when
     * the one-argument constructor is used.
     */
    private int descriptionRes;

    public PolynomialMode(int degree) {
        this.degree = degree;
    }

    public PolynomialMode(int degree, int descriptionRes) {
        this.degree = degree;
        this.descriptionRes = descriptionRes;
    }

    @Override
    public String getName() {
        return "SolveEquationMode" + getDegree();
    }

    @Override
    public int getFormulaId() {
        return descriptionRes;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_polynomial_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    public MappedByteBuffer getBuffer() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PolynomialMode)) return false;
        // Equality depends only on the degree, so two instances with different resource ids still
        // compare equal.
        return getDegree() == ((PolynomialMode) o).getDegree();
    }
}
