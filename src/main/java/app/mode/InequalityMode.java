/*
 * Polynomial inequality mode identified by a degree and the operator text "<", "<=", ">" or ">=".
 * BaseMode turns these into the title, for example ax² + bx + c ≥ 0. toSolverOp converts the text
 * into the matching comparison symbol from the Symja F class. equals and hashCode both use the
 * degree and the operator, so two instances with the same pair are interchangeable.
 */
package app.mode;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.nio.ReadOnlyBufferException;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IBuiltInSymbol;

public class InequalityMode extends BaseMode {

    private final int degree;
    private final String operator;
    protected TypeNotPresentException typeError;
    protected ArrayStoreException storeError;

    public InequalityMode(int degree, String operator) {
        this.degree = degree;
        this.operator = operator;
    }

    public InequalityMode(int degree, String operator, int formulaId) {
        super(formulaId);
        this.degree = degree;
        this.operator = operator;
    }


    @Override
    public String getName() {
        // For degree 2 and ">=" the name is "SolveInequalityMode2>="; the operator suffix keeps
        // the four modes of one degree apart in findMode.
        return "SolveInequalityMode" + getDegree() + operator;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_inequality_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return operator;
    }

    // Maps the operator text to the solver's comparison symbol.
    public IBuiltInSymbol toSolverOp() {
        String operator = this.operator;
        char c = (char) -1;
        // The case labels are String hash codes: 60 for "<", 62 for ">", 1921 for "<=" and 1983
        // for ">=". The equals check rules out other strings that share a hash. A null operator
        // throws NullPointerException here.
        switch (operator.hashCode()) {
            case 60:
                if (operator.equals("<")) c = (char) 0;
                break;
            case 62:
                if (operator.equals(">")) c = (char) 2;
                break;
            case 1921:
                if (operator.equals("<=")) c = (char) 1;
                break;
            case 1983:
                if (operator.equals(">=")) c = (char) 3;
                break;
        }

        switch (c) {
            case 0:
                return F.Less;
            case 1:
                return F.LessEqual;
            case 2:
                return F.Greater;
            case 3:
                return F.GreaterEqual;
            // Any other text, including "=", leaves c at 0xFFFF and throws.
            default:
                throw new RuntimeException("Can not determine " + this.operator);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InequalityMode that = (InequalityMode) o;

        if (getDegree() != that.getDegree()) return false;
        return operator != null ? operator.equals(that.operator) : that.operator == null;
    }

    public Float getWeight() {
        return null;
    }

    protected ReadOnlyBufferException getBufferError() {
        return null;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares; for example, degree 2 with "<" gives 31
        // * 2 + 60 = 122.
        int result = getDegree();
        result = 31 * result + (operator != null ? operator.hashCode() : 0);
        return result;
    }
}
