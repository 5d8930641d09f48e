package app.result;

import app.math.token.QuotedToken;
import app.config2.EvalContext;
import app.data.ExpressionList;

/**
 * Represents coordinate system results of expressions
 *
 */
public class CoordinateResult extends CalculatorResult {

    /**
     * Unused
     */
    public NoSuchFieldException noSuchFieldException;

    /**
     * Unused
     */
    private Math scale;

    /**
     * The input terms
     */
    private final ExpressionList inputTerms;

    /**
     * The x term
     */
    private final ExpressionList xTerms;

    /**
     * The y term
     */
    private final ExpressionList yTerms;


    /**
     * Constructs a new coordinate result from the given right angle coordinates
     *
     * @param inputTerms the input terms
     * @param xTerms     the term for the x value
     * @param yTerms     the term for the y value
     */
    public CoordinateResult(ExpressionList inputTerms, ExpressionList xTerms, ExpressionList yTerms) {

        //Store the input terms
        this.inputTerms = new ExpressionList(inputTerms);

        //Store the terms
        this.xTerms = xTerms;
        // The input is wrapped in a new list, but the x and y lists are stored as given and
        // returned by their getters.
        this.yTerms = yTerms;
    }

    /**
     * Returns the x term
     *
     * @return the x term
     */
    public ExpressionList getXTerms() {
        return xTerms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList buildTerms(EvalContext context) {

        //Create list for our components
        ExpressionList list = new ExpressionList();

        //Add x
        list.add(new QuotedToken("x="));

        //Add x terms
        list.addAll(buildTerms(xTerms, context));

        //Add separator and y
        list.add(new QuotedToken(" ; y="));

        //Add y terms
        list.addAll(buildTerms(yTerms, context));
        // The output reads x=, the x terms, " ; y=", then the y terms, for example x=3 ; y=4. Each
        // part goes through the inherited buildTerms for a term list.
        return list;
    }

    /**
     * Returns the y component term
     *
     * @return the y component
     */
    public ExpressionList getYTerms() {
        return yTerms;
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
        // A new list is built on each call with no evaluation context.
        return buildTerms((EvalContext) null);
    }
}
