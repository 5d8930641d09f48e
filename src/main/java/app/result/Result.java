package app.result;

import android.content.Context;

import java.io.Serializable;

import app.config2.EvalContext;
import app.data.ExpressionList;

/**
 * Defines interface for types representing results of expressions.
 */
public interface Result extends ResultValue, Serializable, Cloneable {

    /**
     * Returns the term list used to generate this result
     *
     * @return the term list of the input
     */
    ExpressionList getInputTerms();

    /**
     * Returns the terms of the result of the calculation
     *
     * @return the list of terms that make up the result of the calculation
     */
    ExpressionList getOutputTerms();

    /**
     * Builds a list of tokens for the object.
     *
     * @param context the evaluation context
     * @return the list of tokens
     */
    ExpressionList buildTerms(EvalContext context);

    /**
     * Indicates whether this result is exact
     *
     * @return true if the result is exact, false otherwise
     */
    boolean isExact();

    /**
     * Indicates whether this result is approximate
     *
     * @return true if the result is approximate, false otherwise
     */
    boolean isApproximate();

    /**
     * Returns the display name for the result
     *
     * @param context the Android context
     * @return the display name for the result
     */
    String getDisplayName(Context context);

    /**
     * Indicates whether the object equals the given object in value
     *
     * @param that the other object to compare
     * @return true if the other object contains equivalent value, false otherwise
     */
    @Override
    boolean equals(Object that);
}
