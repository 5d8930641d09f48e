/*
 * Static helpers create fresh bracket, separator and operator tokens and lay them out around
 * caller-supplied token lists. They build a square-root call, a two-slot iSurd call and a
 * fraction. The structural tokens of each result are registered with one another through
 * addChildren.
 */
package app.expr.util;

import app.data.ExpressionList;
import app.math.token.MathToken;
import app.math.token.TokenFactory;
import app.calc.operator.InfixOperator;
import app.calc.operator.OperatorFactory2;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import calc.parse.token.BracketFactory;
import calc.parse.token.BracketToken;
import java.io.FileNotFoundException;
import java.io.InvalidClassException;
import java.io.NotActiveException;

/**
 * Builders that assemble complete expression lists from provided content.
 */
public class ExpressionListBuilder {

    public NotActiveException inactiveError;

    public static ExpressionList wrapWithPrelude(ExpressionList expression) {
        ExpressionList data = new ExpressionList();
        //add sqrt function
        data.add(FunctionFactory.sqrt());
        //add the brackets ()
        data.add(BracketFactory.createSqrtOpen());
        // The result is the sqrt token, the opening bracket, every token of expression in order,
        // then the closing bracket; for an empty input the two brackets are adjacent.
        data.addAll(expression);
        //close the sqrt function
        data.add(BracketFactory.createSqrtClose());
        return data;
    }

    /**
     * The output order is iSurd, interval open, term open, first, term close, separator, term
     * open, second, term close, interval close, so first always fills the earlier term slot.
     */
    static ExpressionList combineRules(ExpressionList first, ExpressionList second) {
        FunctionToken sqrt = FunctionFactory.iSurd();
        BracketToken interval = BracketFactory.createIntervalOpenDefault();
        BracketToken rbracket = BracketFactory.createIntervalCloseDefault();
        MathToken open = BracketFactory.createTermOpenDefault();
        MathToken close = BracketFactory.createTermCloseDefault();
        MathToken separator = TokenFactory.createTermSeparator();
        MathToken open2 = BracketFactory.createTermOpenDefault();
        MathToken close2 = BracketFactory.createTermCloseDefault();
        // The interval opener receives every other structural token, the function token included,
        // as children; the tokens of first and second are not registered.
        interval.addChildren(sqrt, open, close, separator, open2, close2, rbracket);
        return new ExpressionList().append(sqrt).append(interval).append(open).appendAll(first)
                .append(close).append(separator).append(open2).appendAll(second)
                .append(close2).append(rbracket);
    }

    /**
     * Build a fraction from the given numerator and denominator lists.
     */
    public static ExpressionList buildDerived(ExpressionList left,
                                              ExpressionList right) {
        BracketToken numerator = BracketFactory.createFractionOpen();
        MathToken open = BracketFactory.createTermOpenDefault();
        MathToken close = BracketFactory.createTermCloseDefault();
        InfixOperator divide = OperatorFactory2.fractionOperator();
        MathToken open2 = BracketFactory.createTermOpenDefault();
        MathToken close2 = BracketFactory.createTermCloseDefault();
        BracketToken denominator = BracketFactory.createFractionClose();
        // The order is fraction open, term open, left, term close, divide operator, term open,
        // right, term close, fraction close.
        ExpressionList data = new ExpressionList();
        data.add(numerator);
        data.add(open);
        data.addAll(left);
        data.add(close);
        data.add(divide);
        data.add(open2);
        data.addAll(right);
        data.add(close2);
        data.add(denominator);
        // Here the partner tokens are registered on the first term opener rather than on the
        // fraction bracket, and only that opener is marked deletable.
        open.addChildren(numerator, close, divide, open2, close2, denominator);
        open.setCanDelete(true); //allow delete this token
        return data;
    }

    protected FileNotFoundException fileError() {
        return null;
    }

    protected InvalidClassException classError() {
        return null;
    }
}
