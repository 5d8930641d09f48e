package app.result;

import java.io.RandomAccessFile;
import java.math.RoundingMode;

import app.math.token.QuotedToken;
import app.data.ExpressionList;

/**
 * Represents vector results of expressions
 *
 */
public class VectorResult extends CalculatorResult {

    /**
     * Unused
     */
    public TypeNotPresentException typeNotPresentException;

    /**
     * The input terms
     */
    private final ExpressionList inputTerms;

    /**
     * The output terms
     */
    private final ExpressionList outputTerms;

    /**
     * Creates a new vector result with the specified input, vector and result terms
     *
     * @param inputTerms  the input term
     * @param vectorTerms the terms for a vector
     * @param resultTerms the result terms
     */
    public VectorResult(ExpressionList inputTerms, ExpressionList vectorTerms, ExpressionList resultTerms) {

        //Store the input terms
        this.inputTerms = new ExpressionList(inputTerms);

        //Create output terms
        this.outputTerms = new ExpressionList();

        //Add the vector
        outputTerms.addAll(vectorTerms);

        //Add separator
        outputTerms.add(new QuotedToken("; "));

        //Add the result
        outputTerms.add(new QuotedToken("R="));
        // The output is built once here as the vector terms, then "; ", then "R=", then the result
        // terms.
        outputTerms.addAll(resultTerms);
    }

    /**
     * Unused
     *
     * @return null
     */
    private Number getNumber() {
        return null;
    }

    /**
     * Unused
     *
     * @return null
     */
    public RandomAccessFile getRandomAccessFile() {
        return null;
    }

    /**
     * Unused
     *
     * @return null
     */
    protected RoundingMode getRoundingMode() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getInputTerms() {
        return inputTerms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getOutputTerms() {
        // This returns the stored list itself, so a caller that edits it changes this result's
        // output.
        return outputTerms;
    }

    /**
     * Unused
     *
     * @return null
     */
    protected ArithmeticException getArithmeticException() {
        return null;
    }
}
