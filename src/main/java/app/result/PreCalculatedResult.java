package app.result;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.NotSerializableException;
import java.math.BigDecimal;

import eval.config.EvaluateConfig;
import app.config2.EvalContext;
import app.data.ExpressionList;

/**
 * Represents result precalculated terms
 *
 */
public class PreCalculatedResult extends CalculatorResult {

    /**
     * Unused
     */
    protected NoSuchMethodException noSuchMethodException;

    /**
     * Unused
     */
    protected NoSuchFieldException noSuchFieldException;

    /**
     * Unused
     */
    protected BigDecimal bigDecimal;

    /**
     * The numeric term data
     */
    private ExpressionList numericTerms;

    /**
     * The symbolic term data
     */
    private ExpressionList symbolicTerms;

    /**
     * Whether the symbolic terms are shown
     */
    private boolean isSymbolic;

    /**
     * Creates a result object from symbolic and numeric representations
     *
     * @param symbolicTerms the symbolic representation
     * @param numericTerms  the numeric representation
     * @param isSymbolic    whether the result is symbolic
     */
    public PreCalculatedResult(ExpressionList symbolicTerms,
                               ExpressionList numericTerms, boolean isSymbolic) {

        //Store the terms
        this.numericTerms = numericTerms;
        // Both forms are kept whatever the flag says, so switching modes builds a new result over
        // the same two lists with the other flag.
        this.symbolicTerms = symbolicTerms;

        //Store the term type
        this.isSymbolic = isSymbolic;

    }

    /**
     * Unused
     *
     * @return null
     */
    private DataInputStream getDataInputStream() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList buildTerms(EvalContext context) {
        // Only the form chosen by isSymbolic is built. The other form is carried but not shown.
        ExpressionList resultTerms = isSymbolic ? symbolicTerms : numericTerms;
        return buildTerms(resultTerms, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result applyDecimalMode(EvaluateConfig context) {
        // Decimal, mixed fraction, symbolic and numeric modes return null. Only fraction mode and
        // default mode switch the shown form.
        return null;
    }

    /**
     * Unused
     *
     * @return null
     */
    protected NotSerializableException getNotSerializableException() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(final Context context) {

        //Test for a context and return the name if one
        if (context == null) {
            // Unlike the other results, the labels without a context are the plain words Symbolic
            // and Numeric, not resource key names.
            return isSymbolic ? "Symbolic" : "Numeric";
        }
        else {
            // With a context, the symbolic form uses the fraction label and the numeric form uses
            // the decimal label.
            return isSymbolic ?  context.getString(R.string.output_format_fraction) :
                    context.getString(R.string.output_format_decimal);
        }
    }

    /**
     * Returns the symbolic form of the object
     *
     * @param context the evaluation context
     * @return symbolic result
     */
    @Override
    public Result applyFractionMode(EvaluateConfig context) {
        // This returns a new instance showing the symbolic form. This instance is unchanged, and
        // both share the same lists.
        return new PreCalculatedResult(symbolicTerms, numericTerms, true);
    }

    /**
     * Unused
     *
     * @return null
     */
    public DataOutputStream getDataOutputStream() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getInputTerms() {
        // Input and output terms are the same list, picked by the flag.
        return isSymbolic ? symbolicTerms : numericTerms;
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
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getOutputTerms() {
        return isSymbolic ? symbolicTerms : numericTerms;
    }

    /**
     * A null result as symbolic is an invalid configuration for this type of result
     *
     * @param context the evaluation context
     * @return null
     */
    @Override
    public Result applySymbolicMode(EvaluateConfig context) {
        return null;
    }

    /**
     * Returns the numeric form of the object
     *
     * @param context the evaluation context
     * @return numeric result
     */
    @Override
    public Result applyDefaultMode(EvaluateConfig context) {
        // Default mode returns a new instance showing the numeric form, sharing the same lists.
        return new PreCalculatedResult(symbolicTerms, numericTerms, false);
    }

    /**
     * Returns whether the object equals another object
     *
     * @param that the other object to compare
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public boolean equals(Object that) {

        //Test for same object
        if (this == that) {
            return true;
        }

        //Test for null class
        if (that == null || getClass() != that.getClass()) {
            return false;
        }

        //Compare super objects
        if (!super.equals(that)) {
            return false;
        }

        //Cast other objects
        PreCalculatedResult other = (PreCalculatedResult) that;

        //Check types of terms
        if (isSymbolic != other.isSymbolic) {
            return false;
        }

        //Compare values
        if (!numericTerms.equals(other.numericTerms)) {
            return false;
        }

        // Both lists are compared even though only one is shown. Two results that show the same
        // form but differ in the hidden form are therefore unequal.
        return symbolicTerms.equals(other.symbolicTerms);
    }

    /**
     * A null result as numeric is an invalid configuration for this type of result
     *
     * @param context the evaluation context
     * @return null
     */
    @Override
    public Result applyNumericMode(EvaluateConfig context) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isExact() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {

        //Create starting prime number
        int prime = 31;

        //Restore numeric hash
        int result = numericTerms.hashCode();

        //Multiple and add symbolic
        result *= prime;
        // The hash uses the same three fields as equals, so equal objects hash equally. With a
        // numeric hash of 5, a symbolic hash of 7 and the flag set, the result is (5*31+7)*31+1 =
        // 5023. Overflow wraps silently, which is fine for a hash.
        result += symbolicTerms.hashCode();

        //Multiple and add symbolic boolean
        result *= prime;
        result += (isSymbolic ? 1 : 0);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isApproximate() {
        // Both isExact and isApproximate return false, whichever form is shown.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "PreCalculatedResult{" +
                "numeric=" + numericTerms +
                ", symbolic=" + symbolicTerms +
                ", isSymbolic=" + isSymbolic +
                '}';
    }
}
