package app.result;

import android.content.Context;

import java.io.FileOutputStream;

import eval.config.EvaluateConfig;
import app.math.token.MathToken;
import app.calc.token.NumberToken;
import app.data.ExpressionList;

/**
 * Represents results of expressions in text format as string and token representations.
 */
public class ExpressionResult extends ExpressionResult2 {

    /**
     * Unused
     */
    private FileOutputStream fileOutputStream;

    /**
     * Creates a new expression using the provided terms.
     *
     * @param terms the terms of the result
     */
    public ExpressionResult(ExpressionList terms) {

        //Invoke constructor to superclass
        super(terms);

        //Check for numeric tokens in the terms
        for (MathToken term : terms) {

            //Cast and turn off rationalize  on numbers
            if (term instanceof NumberToken) {
                ((NumberToken) term).setRationalize(false);
            }
        }
    }

    /**
     * Unused
     *
     * @return null
     */
    private Boolean getBoolean() {
        return null;
    }

    /**
     * A null result as decimal is an invalid configuration for this type of result
     *
     * @param context the evaluation context
     * @return null
     */
    @Override
    public Result applyDecimalMode(EvaluateConfig context) {
        // Decimal, fraction, mixed fraction, symbolic and numeric modes all return null. Only
        // default mode returns a result, so the text form is never converted.
        return null;
    }

    /**
     * Unused
     *
     * @return null
     */
    public Short getShort() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(Context context) {
        // The display name is always empty and no context lookup is made.
        return "";
    }

    /**
     * A null result as fraction is an invalid configuration for this type of result
     *
     * @param context the evaluation context
     * @return null
     */
    @Override
    public Result applyFractionMode(EvaluateConfig context) {
        return null;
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
     * A null result as mixed fraction is an invalid configuration for this type of result
     *
     * @param context the evaluation context
     * @return null
     */
    @Override
    public Result applyMixedFractionMode(EvaluateConfig context) {
        return null;
    }

    /**
     * Returns a null result as symbolic is an invalid configuration for this result
     *
     * @param context the evaluation context
     * @return null
     */
    @Override
    public Result applySymbolicMode(EvaluateConfig context) {
        return null;
    }

    /**
     * Returns this result unchanged for the default mode
     *
     * @param context the evaluation context
     * @return this result
     */
    @Override
    public Result applyDefaultMode(EvaluateConfig context) {
        // This returns the same instance. The constructor turned rationalize off on the caller's
        // own number tokens, not on copies, so the list passed in is changed too.
        return this;
    }

    /**
     * Returns a null result as numeric is an invalid configuration for this result
     *
     * @param context the evaluation context
     * @return null
     */
    @Override
    public Result applyNumericMode(EvaluateConfig context) {
        return null;
    }

    /**
     * Returns whether this result is exact
     *
     * @return false the result is string form and not exact
     */
    @Override
    public boolean isExact() {
        // Both isExact and isApproximate return false, so this result counts as neither.
        return false;
    }

    /**
     * Returns whether this result is approximate
     *
     * @return false the result is string form and not approximate
     */
    @Override
    public boolean isApproximate() {
        return false;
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
