package app.result;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.FilterReader;
import java.nio.DoubleBuffer;

import c.f.a.format.NumberFormatter;
import app.math.token.QuotedToken;
import app.math.token.TokenFactory;
import app.calc.token.NumberToken;
import app.config2.EvalContext;
import app.data.ExpressionList;

/**
 * Represents degrees, minutes, seconds results of expressions
 *
 */
public class DmsResult extends CalculatorResult {

    /**
     * Unused
     */
    public UnknownError unknownError;

    /**
     * Unused
     */
    public ClassCastException classCastException;

    /**
     * Unused
     */
    protected FilterReader filterReader;

    /**
     * Unused
     */
    private DoubleBuffer doubleBuffer;

    /**
     * The input terms
     */
    private final ExpressionList inputTerms;

    /**
     * The degrees value
     */
    private final long degrees;

    /**
     * The minutes value
     */
    private final long minutes;

    /**
     * The seconds value
     */
    private final double seconds;

    /**
     * Creates a new result from the given input and degrees, minutes, and seconds
     *
     * @param inputTerms the input terms
     * @param degrees    the degree value
     * @param minutes    the minute value
     * @param seconds    the second value
     */
    public DmsResult(ExpressionList inputTerms, long degrees, long minutes, double seconds) {

        //Store the terms and computed values
        this.inputTerms = new ExpressionList(inputTerms);
        // The values are stored as given with no range check, so minutes or seconds of 60 or more,
        // or negative parts, are shown as passed.
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(final Context context) {
        //Test for a context and return the name if one
        if (context == null) {
            // Without a context the resource key name itself is returned.
            return "output_format_dms";
        }
        else {
            return context.getString(R.string.output_format_dms);
        }
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getOutputTerms() {

        //Create each number of token
        NumberToken degreesResult = new NumberToken(degrees);
        NumberToken minutesResult = new NumberToken(minutes);
        // Degrees and minutes are whole-number tokens. Seconds become quoted text with two decimal
        // places, so they are not used as a number token.
        QuotedToken secondsResult = new QuotedToken(NumberFormatter.formatFixed(seconds, 2));

        //Join tokens together
        ExpressionList tokens = new ExpressionList();
        tokens.add(degreesResult);
        tokens.add(TokenFactory.createDegree());
        tokens.add(minutesResult);
        tokens.add(TokenFactory.createMinute());
        tokens.add(secondsResult);
        tokens.add(TokenFactory.createSecond());

        //Return attached tokens
        return tokens;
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
    public String toString() {
        // A new token list is built on every call, so the string always matches the current output
        // terms.
        return getOutputTerms().toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList buildTerms(EvalContext context) {
        // The context is ignored, because the seconds are already fixed to two places.
        return getOutputTerms();
    }
}
