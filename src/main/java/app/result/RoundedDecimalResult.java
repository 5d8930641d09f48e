package app.result;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.math.BigInteger;
import java.nio.ShortBuffer;

import app.data.ExpressionList;

/**
 * Represents results shown in decimal form
 *
 */
public class RoundedDecimalResult extends ExpressionResult2 {

    /**
     * Unused
     */
    protected Exception exception;

    /**
     * Unused
     */
    public InstantiationError instantiationError;

    /**
     * Unused
     */
    protected BigInteger bigInteger;

    /**
     * Unused
     */
    private ShortBuffer shortBuffer;

    /**
     * Delegates constructor to the super
     *
     * @param inputTerms  the input terms
     * @param outputTerms the output terms
     */
    public RoundedDecimalResult(ExpressionList inputTerms, ExpressionList outputTerms) {

        //Invoke constructor to superclass
        super(inputTerms, outputTerms);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(final Context context) {

        //Test for a context and return the name if one
        if (context == null) {
            // This uses the same decimal label as DecimalResult, so both types show the same name.
            // Without a context the resource key name itself is returned.
            return "output_format_decimal";
        }
        else {
            return context.getString(R.string.output_format_decimal);
        }
    }
}
