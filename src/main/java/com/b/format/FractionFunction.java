/*
 * LaTeX-parser function registered under the name frac that reads two operands and turns them into
 * calculator tokens. Normally it emits ((numerator)/(denominator)) with explicit brackets; when
 * both parts look like Leibniz notation, with d or partial over d followed by a variable, it emits
 * a derivative operator instead. The two parse overloads differ only in how the operands are read,
 * from the context itself or through a supplied parser, and both then hand the operands to
 * buildFraction.
 */
package com.b.format;

import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.parse.token.BracketFactory;
import app.calc.operator.OperatorFactory2;
import app.calc.operator2.DerivativeOperator;
import math.symbolic.core.AbstractExpression;
import com.soltavik.util.Filter2;
import com.latex.error.ParseException;
import com.latex.parser.BaseFunction;
import com.latex.parser.Operand;
import com.latex.parser.Parser;
import com.latex.parser.ParserContext;

/**
 * {@link BaseFunction} for construct a fraction
 *
 */
public class FractionFunction extends BaseFunction {
    /**
     * construct default fraction function
     */
    public FractionFunction() {
        this("frac");
    }

    /**
     * construct function with name
     */
    private FractionFunction(String name) {
        super(name);
    }

    /**
     * Build fraction from numerator and denominator
     *  @param context
     * @param numerator   top part
     * @param denominator bottom part
     */
    private ExpressionList buildFraction(ParserContext context, Operand numerator, Operand denominator)
            throws ParseException {
        // Both operands are converted with the same context before any check, so a failure in
        // either stops the build before the derivative test runs.
        ExpressionList parsedNumerator = numerator.toExpression(context);
        ExpressionList denominatorExpression = denominator.toExpression(context);

        // Accepts a token only if it is an AbstractExpression whose key is exactly d or partial,
        // such as the leading d of the numerator.
        Filter2<MathToken> diffFilter = new Filter2<MathToken>() {
            @Override
            public boolean accept(MathToken input) {
                if (!(input instanceof AbstractExpression))
                    return false;
                //check if it a differentiate function
                String key = ((AbstractExpression) input).getKey();
                return key.equals("d") || key.equals("partial");
            }
        };

        //parse as differentiate function
        if (!parsedNumerator.isEmpty() && diffFilter.accept(parsedNumerator.first())
                && denominatorExpression.size() == 2 && diffFilter.accept(denominatorExpression.first())
                && denominatorExpression.last() instanceof AbstractExpression) {
            // Reached for input like \frac{dy}{dx}: the numerator starts with d, the denominator
            // is exactly two tokens, d then x, and that last token is the differentiation
            // variable.
            AbstractExpression keyOfDifferentiate = (AbstractExpression) denominatorExpression.last();
            // Dropping the leading d leaves the expression to differentiate, wrapped in brackets
            // after the operator; for \frac{d}{dx} nothing remains, so only the bare operator is
            // returned.
            parsedNumerator.dropFirst();
            if (!parsedNumerator.isEmpty()) {
                ExpressionList result = ExpressionList.fromValue((Object) new DerivativeOperator(keyOfDifferentiate));
                result.add(BracketFactory.createOpenParen());
                result.addAll(parsedNumerator);
                result.add(BracketFactory.createCloseParen());
                return result;
            } else {
                return ExpressionList.fromValue((Object) new DerivativeOperator(keyOfDifferentiate));
            }
        }

        // The outer brackets keep the fraction a single unit next to neighbouring tokens, and the
        // inner ones keep a+b over c from being read as a+(b/c).
        ExpressionList fraction = new ExpressionList();
        fraction.add(BracketFactory.createOpenParen());

        fraction.add(BracketFactory.createOpenParen());//top
        fraction.addAll(parsedNumerator);
        fraction.add(BracketFactory.createCloseParen());

        fraction.add(OperatorFactory2.divideOperator());

        fraction.add(BracketFactory.createOpenParen());
        fraction.addAll(denominatorExpression);
        fraction.add(BracketFactory.createCloseParen());

        fraction.add(BracketFactory.createCloseParen());

        return fraction;
    }

    @Override
    public ExpressionList parse(ParserContext context) throws ParseException {
        Operand numerator = context.nextOperand();
        Operand denominator = context.nextOperand();
        return buildFraction(context, numerator, denominator);
    }

    @Override
    public ExpressionList parse(ParserContext context, Parser parser) throws ParseException {
        Operand numerator = parser.readOperand(context);
        Operand denominator = parser.readOperand(context);
        return buildFraction(context, numerator, denominator);
    }

    @Override
    public Object clone() {
        return new FractionFunction(getName());
    }
}
