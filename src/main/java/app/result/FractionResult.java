package app.result;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;

import eval.config.EvaluateConfig;
import expr.check.ExpressionUtils;
import app.calc.token.NumberToken;
import app.calc.operator.OperatorFactory2;
import app.data.ExpressionList;
import org.hipparchus.fraction.BigFraction;
import org.matheclipse.core.interfaces.IFraction;

/**
 * Represents result of expressions as fractions, defined as ratios of integers.
 */
public final class FractionResult extends CalculatorResult {

    /**
     * Unused
     */
    protected IllegalStateException illegalStateException;

    /**
     * Unused
     */
    public Cloneable cloneable;

    /**
     * Unused
     */
    public FileOutputStream fileOutputStream;

    /**
     * Unused
     */
    public UnsupportedOperationException unsupportedOperationException;

    /**
     * The result of the fraction
     */
    private final ExpressionList fractionTerms;

    /**
     * The full fraction value
     */
    private final BigFraction bigFraction;

    /**
     * The mixed number if fraction is mixed and present
     */
    private ExpressionList mixedTerms;

    /**
     * Creates a new fraction result with the provided numeric value
     *
     * @param bigFraction the full numeric value
     */
    public FractionResult(BigFraction bigFraction) {

        //Create result
        this.fractionTerms = ExpressionUtils.buildFromRange(bigFraction);

        //Store the full fraction
        this.bigFraction = bigFraction;

        //Attempt to extract parts
        splitMixedFraction(bigFraction);

    }

    /**
     * Creates a new fraction result from an expression holding a fraction
     *
     * @param fraction the full numeric value
     */
    public FractionResult(IFraction fraction) {
       // Both constructors delegate here, so the mixed parts are always worked out the same way.
       this(fraction.toBigFraction());
    }

    /**
     * Extracts the whole number and remainder parts if the fraction is at least one
     *
     * @param numericFraction the numeric fraction object
     */
    private void splitMixedFraction(BigFraction numericFraction) {


        //Create zero
        BigFraction zero = new BigFraction(new BigInteger("0"));

        //Test for negative
        boolean negative = false;
        // The sign is taken off first so the division works on a non-negative value. It is added
        // back once, in front of the whole number.
        if (numericFraction.compareTo(zero) < 0) {

            //Set as negative
            negative = true;

            //Remove negative value to operate with positive
            numericFraction = numericFraction.negate();
        }

        //Check for numerator and denominator sections
        BigInteger numerator = numericFraction.getNumerator();
        // The whole part comes from BigInteger.divide, which truncates toward zero and throws
        // ArithmeticException on a zero denominator. With numerator 7 and denominator 3 the whole
        // part is 2 and the remainder is 7 - 2*3 = 1.
        BigInteger denominator = numericFraction.getDenominator();

        //Calculate the whole number and the remainder
        BigInteger partialValue = numerator.divide(denominator);

        //Check for a whole number greater or equal one
        if (partialValue.compareTo(new BigInteger("1")) >= 0) {

            //Calculate and set remainder
            BigInteger partialRemainder = numerator.subtract(partialValue.multiply(denominator));

            //Create a new list
            mixedTerms = new ExpressionList();

            //Attach negative operators if set
            if (negative) {
                // For -7/3 the mixed terms are a minus, 2, then the fraction 1 over 3. The
                // remainder fraction stays positive, so the sign appears only once.
                mixedTerms.add(OperatorFactory2.subtractOperator());
            }

            //Create whole number
            mixedTerms.add(new NumberToken(partialValue));

            //Get fractional terms and add attach
            ExpressionList fractionalTerms = ExpressionUtils.buildFromRange(new BigFraction(partialRemainder, denominator));
            // The remainder keeps the original denominator. 6/3 gives 2 followed by a fraction of
            // 0 over 3. When the whole part is below one (2/3 or -2/3), mixedTerms stays null.
            mixedTerms.addAll(fractionalTerms);
        }
    }

    /**
     * Unused
     *
     * @return null
     */
    protected File getFile() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(final Context context) {

        //Test for a context and return the name if one
        if (context == null) {
            return "output_format_fraction";
        }
        else {
            return context.getString(R.string.output_format_fraction);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getOutputTerms() {
        // Input and output are the same list object.
        return fractionTerms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getInputTerms() {
        return fractionTerms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result applyFractionMode(EvaluateConfig context) {
        return this;
    }

    /**
     * Attempts to apply mixed fraction mode a mixed fraction value being present
     *
     * @param context the evaluation context
     * @return the mixed fraction result or null
     */
    @Override
    public Result applyMixedFractionMode(EvaluateConfig context) {

        //Attempt to create result  of mixed fraction terms
        ExpressionList mixedTerms = this.mixedTerms;
        if (mixedTerms != null) {
            // The mixed result takes the plain fraction terms as its input terms and shares both
            // lists with this result.
            return new MixedFractionResult(fractionTerms, mixedTerms);
        }
        else {
            // The result is null when the whole part was below one, so no mixed form exists.
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result applySymbolicMode(EvaluateConfig context) {
        // The symbolic form is built from the stored value, not from the display terms.
        return SymbolicResult.fromFraction(bigFraction);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "FractionResult{" +
                "fraction=" + fractionTerms +
                ", bigFraction=" + bigFraction +
                ", mixedFraction=" + mixedTerms +
                '}';
    }
}
