package app.result;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.OutputStreamWriter;

import app.data.ExpressionList;

/**
 * Represents a mixed fraction result of an expression
 *
 */
public class MixedFractionResult extends CalculatorResult {

    /**
     * The fraction terms the mixed fraction was built from
     */
    private final ExpressionList inputTerms;

    /**
     * The mixed fraction terms of the result
     */
    private final ExpressionList mixedTerms;

    /**
     * Creates a mixed fraction result with the provided
     * fraction terms and mixed fraction terms
     *
     * @param inputTerms the fraction terms
     * @param mixedTerms the mixed fraction terms
     */
    MixedFractionResult(ExpressionList inputTerms, ExpressionList mixedTerms) {

        //Store the result
        this.inputTerms = inputTerms;
        // This constructor is package-private and stores both lists as given. FractionResult
        // passes its own fraction list, so the input here is the same object that the fraction
        // result returns.
        this.mixedTerms = mixedTerms;
    }

    /**
     * Unused
     *
     * @return null
     */
    private OutputStreamWriter getOutputStreamWriter() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(final Context context) {

        //Test for a context and return the name if one
        if (context == null) {
            // Without a context the resource key name itself is returned.
            return "output_format_mixed_fraction";
        }
        else {
            return context.getString(R.string.output_format_mixed_fraction);
        }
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
        return mixedTerms;
    }
}
