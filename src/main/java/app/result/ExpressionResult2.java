/*
 * Holds a result as two token lists kept by reference, not copied; the base class evaluates the
 * input list again on a form switch and displays the output list.
 */
package app.result;

import app.data.ExpressionList;

/**
 * A result held as token lists: the input and the terms shown for it.
 */
public class ExpressionResult2 extends CalculatorResult {
    private final ExpressionList inputTerms;
    protected final ExpressionList terms;

    /**
     * The terms are both the input and the output.
     */
    public ExpressionResult2(ExpressionList terms) {
        // One list object serves both roles, so a form switch evaluates the shown terms
        // themselves.
        this(terms, terms);
    }

    public ExpressionResult2(ExpressionList inputTerms, ExpressionList terms) {
        this.inputTerms = inputTerms;
        this.terms = terms;
    }

    @Override
    public ExpressionList getInputTerms() {
        return inputTerms;
    }

    @Override
    public ExpressionList getOutputTerms() {
        return terms;
    }

    @Override
    public String toString() {
        return terms.toString();
    }
}
