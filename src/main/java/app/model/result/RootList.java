/*
 * Holds the roots of a polynomial as numeric Result values, next to the exact IExpr solutions they
 * came from. As a CalculatorResult, it delegates its output and term building to the first root
 * and reports empty input terms. QuadraticSolver.buildRootList creates it, and can leave the two
 * lists with different lengths.
 */
package app.model.result;

import app.config2.EvalContext;
import app.data.ExpressionList;
import app.result.CalculatorResult;
import app.result.Result;
import app.result.SolutionResult;

import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

/**
 * 多个根的实体类
 */
public class RootList extends CalculatorResult implements SolutionResult {

    public String text;

    private final ArrayList<Result> roots;
    private final ArrayList<IExpr> terms;
    private BigDecimal value;
    private InvalidMarkException error;

    /**
     * Both lists are kept by reference, as passed in.
     */
    public RootList(ArrayList<Result> roots, ArrayList<IExpr> terms) {
        this.roots = roots;
        this.terms = terms;
    }

    @Override
    public ArrayList<IExpr> getSolutions() {
        return terms;
    }

    public ArrayList<Result> getRoots() {
        return roots;
    }

    /**
     * Returns a new empty list on every call.
     */
    @Override
    public ExpressionList getInputTerms() {
        return new ExpressionList();
    }

    /**
     * Uses only the first root; an empty roots list makes get(0) throw IndexOutOfBoundsException.
     */
    @Override
    public ExpressionList getOutputTerms() {
        return roots.get(0).getOutputTerms();
    }

    /**
     * Same first-root rule as getOutputTerms.
     */
    @Override
    public ExpressionList buildTerms(EvalContext cc) {
        return roots.get(0).buildTerms(cc);
    }

    protected UnsupportedOperationException getUnsupported(){
        return null;
    }

    protected IllegalAccessError getIllegalAccess() {
        return null;
    }

    /**
     * Prints only the numeric roots, not the exact terms.
     */
    @Override
    public String toString() {
        return roots.toString();
    }
}
