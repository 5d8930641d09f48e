package app.result;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.nio.MappedByteBuffer;

import app.expr.util.ExpressionPrinter;
import eval.config.EvaluateConfig;
import calc.parse.token.BracketFactory;
import app.calc.operator.InfixOperator;
import app.calc.operator.OperatorFactory2;
import app.config2.EvalContext;
import app.data.ExpressionList;

/**
 * Represents polar coordinate results of expressions
 *
 */
public class PolarResult extends CalculatorResult {

    /**
     * Unused
     */
    public InstantiationError instantiationError;

    /**
     * Unused
     */
    protected Byte byteValue;

    /**
     * The input terms
     */
    private final ExpressionList inputTerms;

    /**
     * The radius part of polar notation
     */
    private final ExpressionList radiusTerms;

    /**
     * The angle part of polar notation
     */
    private final ExpressionList angleTerms;



    /**
     * Creates a result object from the result of the radius and angle components
     *
     * @param inputTerms the input terms
     * @param radiusTerms the radius term for the result
     * @param angleTerms  the angle term for the result
     */
    public PolarResult(ExpressionList inputTerms, ExpressionList radiusTerms, ExpressionList angleTerms) {

        //Store the terms
        this.inputTerms = new ExpressionList(inputTerms);
        this.radiusTerms = new ExpressionList(radiusTerms);
        this.angleTerms = new ExpressionList(angleTerms);

    }

    /**
     * Returns the radius term
     *
     * @return the radius term
     */
    public ExpressionList getRadiusTerms() {
        return radiusTerms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList buildTerms(EvalContext context) {

        //Create list of items
        ExpressionList list = new ExpressionList();

        //Add radius
        list.addAll(buildTerms(radiusTerms, context));

        //Add polar symbol
        InfixOperator angleOperator = OperatorFactory2.polarOperator();
        // The operator is kept in a variable because its precedence is compared with the angle
        // below. If the analysis throws, the angle is added without brackets, so some output is
        // still produced.
        list.add(angleOperator);
        //Attempt to parse for precedence
        try {

            //Test for a lower precedence in the angle part than the angle operator
            if (ExpressionPrinter.buildNode(angleTerms, null).getPrecedence() <= angleOperator.getPrecedence()) {

                //Add brackets around angle part when needed like for complex number input
                list.add(BracketFactory.createOpenParen());
                // Brackets are added when the angle's top precedence is lower than or equal to the
                // polar operator's. Without them, an angle holding a lower-binding operator such
                // as a plus would be split at that operator.
                list.addAll(buildTerms(angleTerms, context));
                list.add(BracketFactory.createCloseParen());
            }
            else {
                //Add angle
                list.addAll(buildTerms(angleTerms, context));
            }

        }
        catch (Exception ex) {
            //Add angle without brackets
            list.addAll(buildTerms(angleTerms, context));
        }

        //Return build list
        return list;
    }

    /**
     * Returns the current result unchanged for the decimal mode
     *
     * @param context the evaluation context
     * @return this result
     */
    @Override
    public Result applyDecimalMode(EvaluateConfig context) {
        // Decimal mode returns this same instance unchanged; the terms are not reformatted.
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(final Context context) {

        //Test for a context and return the name if one
        if (context == null) {
            // Without a context the resource key name itself is returned.
            return "output_format_polar";
        }
        else {
            return context.getString(R.string.output_format_polar);
        }
    }

    /**
     * Returns the angle portion of the result
     *
     * @return the angle portion
     */
    public ExpressionList getAngleTerms() {
        return angleTerms;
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
        // A new list is built on each call with no evaluation context, so the bracket test runs
        // again every time.
        return buildTerms((EvalContext) null);
    }

    /**
     * Unused
     *
     * @return null
     */
    protected StringBuffer getStringBuffer() {
        return null;
    }

    /**
     * Unused
     *
     * @return null
     */
    protected UnsupportedOperationException getUnsupportedOperationException() {
        return null;
    }

    /**
     * Unused
     *
     * @return null
     */
    public MappedByteBuffer getMappedByteBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return "PolarResult{" +
                "radiusResult=" + radiusTerms +
                ", angleResult=" + angleTerms +
                ", input=" + inputTerms +
                '}';
    }
}
