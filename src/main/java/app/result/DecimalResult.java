package app.result;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.InvalidObjectException;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import c.f.a.format.DisplayFormat;
import c.f.a.format.NumberFormatter;
import app.math.token.MathToken;
import app.calc.token.NumberToken;
import app.config2.EvalContext;
import app.data.ExpressionList;

/**
 * Represents results of expressions as decimals
 *
 */
public class DecimalResult extends CalculatorResult {

    /**
     * Unused
     */
    public ClassNotFoundException classNotFoundException;

    /**
     * Unused
     */
    public StringBuilder stringBuilder;

    /**
     * Unused
     */
    private InvalidObjectException invalidObjectException;

    /**
     * Unused
     */
    private RandomAccessFile randomAccessFile;

    /**
     * The double decimal value
     */
    private final double value;

    /**
     * Creates a decimal result for a double value
     *
     * @param value the value as a decimal
     */
    public DecimalResult(double value) {
        // No input expression is kept. Input and output terms are both rebuilt from this value.
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getInputTerms() {
        // A new one-token list is made on each call, so input and output are equal but separate
        // lists.
        return new ExpressionList(new MathToken[]{new NumberToken(value)});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getOutputTerms() {
        // This is the raw number token. Display formatting is applied only by buildTerms.
        return new ExpressionList(new MathToken[]{new NumberToken(value)});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList buildTerms(EvalContext context) {
        return NumberFormatter.format(new NumberToken(value), DisplayFormat.NORMAL, context);
    }

    /**
     * Returns a decimal result, the same type of result which is returned
     *
     * @param context the evaluation context
     * @return decimal result
     */
    @Override
    public Result applyDecimalMode(EvaluateConfig context) {
        //Change to decimal result and sent through configuration
        context.setCalculateType(DecimalMode.DECIMAL);
        // The mode is set on the caller's config object before delegating, and it stays DECIMAL
        // after this returns.
        return super.applyDecimalMode(context);
    }

    /**
     * Unused
     *
     * @return null
     */
    protected LongBuffer getLongBuffer() {
        return null;
    }

    /**
     * Unused
     *
     * @return null
     */
    protected ClassFormatError getClassFormatError() {
        return null;
    }

    /**
     * Returns a null result as fraction is invalid configuration for this result
     *
     * @param context the evaluation context
     * @return null
     */
    @Override
    public Result applyFractionMode(EvaluateConfig context) {
        // Fraction, mixed fraction and symbolic modes all return null for this type, so callers
        // must handle a null result.
        return null;
    }

    /**
     * Returns a null result as mixed fraction is an invalid configuration for this result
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
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(final Context context) {

        //Test for a context and return the name if one
        if (context == null) {
            return "output_format_decimal";
        }
        // Without a context the resource key name itself is returned.
        return context.getString(R.string.output_format_decimal);
    }
}
