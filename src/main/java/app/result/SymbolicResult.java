package app.result;

import org.hipparchus.fraction.BigFraction;

import app.calc.operator.OperatorFactory2;
import app.calc.token.NumberToken;
import app.data.ExpressionList;

/**
 * A fraction written in one line as numerator ÷ denominator.
 */
public class SymbolicResult extends ExpressionResult2 {

    private SymbolicResult(ExpressionList terms) {
        super(terms);
    }

    public static Result fromFraction(BigFraction fraction) {
        return new SymbolicResult(new ExpressionList(
                new NumberToken(fraction.getNumerator()),
                OperatorFactory2.divideOperator(),
                new NumberToken(fraction.getDenominator())));
    }
}
