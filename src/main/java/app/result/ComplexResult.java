package app.result;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.DataInputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import c.f.a.format.DisplayFormat;
import c.f.a.format.NumberFormatter;
import math.symbolic.core.ConstantFactory;
import app.calc.token.NumberToken;
import app.calc.operator.OperatorFactory2;
import app.config2.EvalContext;
import app.data.ExpressionList;

/**
 * Represents complex number results of expressions made of a real part and an imaginary part
 *
 */
public class ComplexResult extends CalculatorResult {

    /**
     * Unused
     */
    protected RandomAccessFile randomAccessFile;

    /**
     * Unused
     */
    public DataInputStream dataInputStream;

    /**
     * Unused
     */
    public BigDecimal bigDecimal;

    /**
     * Unused
     */
    public OutputStreamWriter outputStreamWriter;

    /**
     * The term for the result
     */
    private final ExpressionList terms;

    /**
     * The real part of complex number
     */
    private final double real;

    /**
     * The imaginary part of complex number
     */
    private final double imaginary;

    /**
     * Creates a complex result from the given real and imaginary coefficients,
     * generating terms internally from the real and imaginary parts
     *
     * @param real      the real part of the complex number
     * @param imaginary the imaginary part of the complex number
     */
    public ComplexResult(double real, double imaginary) {
        // Passing null makes the other constructor build the default terms "real + imaginary × i".
        this(null, real, imaginary);
    }

    /**
     * Creates a complex result from the given real and imaginary coefficients and
     * using the provided terms as a prototype
     *
     * @param prototype the terms to use as a prototype
     * @param real      the real part of the complex number
     * @param imaginary the imaginary part of the complex number
     */
    public ComplexResult(ExpressionList prototype, double real, double imaginary) {

        //Generate terms if none were provided
        if (prototype == null) {

            //Add real
            prototype = new ExpressionList();
            // Without a prototype the plus is added even for a negative imaginary part; real 3 and
            // imaginary -2 give the terms 3 + -2 × i.
            prototype.add(new NumberToken(real));

            //Add plus
            prototype.add(OperatorFactory2.plusOperator());
            //Add imaginary number
            prototype.add(new NumberToken(imaginary));

            //Add multiplication
            prototype.add(OperatorFactory2.multiplyOperator());

            //Add imaginary unit
            prototype.add(ConstantFactory.createImaginary());
        }

        //Store the result terms and coordinates
        this.terms = new ExpressionList(prototype);
        this.real = real;
        this.imaginary = imaginary;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayName(final Context context) {

        //Test for a context and return the name if one
        if (context == null) {
            // Without a context the resource key name itself is returned, so callers with no
            // Android context still get a label.
            return "output_format_numeric_complex";
        }
        else {
            return context.getString(R.string.output_format_numeric_complex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getInputTerms() {
        return terms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList getOutputTerms() {
        // A new list is built on each call with no evaluation context, so changing it does not
        // change this result.
        return buildTerms((EvalContext) null);
    }

    /**
     * Constructs a list of tokens to represent this complex result from the real
     * and imaginary parts
     *
     * @param context the evaluation context
     * @return the total computed tokens
     */
    @Override
    public ExpressionList buildTerms(EvalContext context) {

        //Create list for our components
        ExpressionList list = new ExpressionList();

        //Add real
        list.addAll(NumberFormatter.format(new NumberToken(real), DisplayFormat.NORMAL, context));

        //Test for including plus
        if (imaginary >= 0) {

            //Add plus
            list.add(OperatorFactory2.plusOperator());
        }

        //Add imaginary
        list.addAll(NumberFormatter.format(new NumberToken(imaginary), DisplayFormat.NORMAL, context));

        //Add imaginary unit
        list.add(ConstantFactory.createImaginary());
        // No multiplication sign goes before the unit, unlike the default input terms. The plus is
        // skipped for a negative imaginary part, so real 3 and imaginary -2 give 3 -2 i, while
        // imaginary 0 gives 3 + 0 i.
        return list;
    }

    /**
     * Converts the complex result into a decimal result
     *
     * @param context the evaluation context
     * @return the decimal result
     */
    @Override
    public Result applyDecimalMode(EvaluateConfig context) {

        //Change to decimal result and sent through configuration
        context.setCalculateType(DecimalMode.DECIMAL);
        // The mode is set on the caller's config object before delegating, and it stays DECIMAL
        // after this returns.
        return super.applyDecimalMode(context);
    }
}
