package app.result;

import java.io.PrintStream;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;

import app.data.ExpressionList;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Represents solution results of expressions
 *
 */
public class SolverResult extends CalculatorResult implements SolutionResult {

    /**
     * Unused
     */
    protected LinkageError linkageError;

    /**
     * Unused
     */
    public MathContext mathContext;

    /**
     * Unused
     */
    protected PrintStream printStream;

    /**
     * The solutions
     */
    private final ArrayList<IExpr> solutions;

    /**
     * The terms for the result
     */
    private final ExpressionList terms;

    /**
     * Creates a new solver result with the provided solutions list
     *
     * @param solutions the list of solutions
     * @param terms     the terms for the output
     */
    public SolverResult(ArrayList<IExpr> solutions, ExpressionList terms) {

        //Store the solutions
        this.solutions = solutions;

        //Store the terms
        this.terms = terms;
    }

    /**
     * Unused
     *
     * @return null
     */
    private Math getMath() {
        return null;
    }

    /**
     * Unused
     *
     * @return null
     */
    private LongBuffer getLongBuffer() {
        return null;
    }

    /**
     * The solutions list is the one given to the constructor, stored and returned as the same
     * reference.
     */
    @Override
    public ArrayList<IExpr> getSolutions() {
        return solutions;
    }

    /**
     * Unused
     *
     * @return null
     */
    protected ByteBuffer getByteBuffer() {
        return null;
    }

    /**
     * Returns no arguments as this object does not have an input expression
     *
     * @return empty term list
     */
    @Override
    public ExpressionList getInputTerms() {
        // A new empty list is returned on each call, because a solver result keeps no input
        // expression.
        return new ExpressionList();
    }

    /**
     * Returns the terms of the result
     *
     * @return the term list
     */
    @Override
    public ExpressionList getOutputTerms() {
        // The stored list itself is returned. It must not be null, because toString reads its
        // size.
        return terms;
    }

    /**
     * Unused
     *
     * @return null
     */
    protected NullPointerException getNullPointerException() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {

        //Test for a single term and return the term as a string
        if (terms.size() == 1) {
            // A single term prints as that term alone, without the list's own formatting.
            return terms.get(0).toString();
        }

        //Print output
        return terms.toString();
    }

}
