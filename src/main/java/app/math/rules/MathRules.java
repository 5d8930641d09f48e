/*
 * Inserts implicit multiplication operators into a token list in place. It walks from the end so
 * an insertion only shifts tokens already visited.
 */
package app.math.rules;

import app.calc.operator.OperatorFactory2;
import app.calc.token.DigitToken;
import app.calc.token.NumberToken;
import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.eval.ExprEvaluator;
import math.symbolic.core.AbstractExpression;

/**
 * Rules that rewrite a token list in place before it is validated and evaluated (BASE-N input,
 * app.menu.ExpressionEvaluator).
 */
public class MathRules {

    private MathRules() {
    }

    /**
     * An operand right after a value, as in (1+2)3, gets the multiplication between them that the
     * printer gives COMPUTE input; the digits of one number stay together.
     */
    public static void applyRules(ExpressionList list) {
        // i stops at 1 because each step looks at the pair ending at i; an operator inserted at i
        // sits between the two tokens of that pair.
        for (int i = list.size() - 1; i > 0; i--) {
            MathToken previous = list.get(i - 1);
            MathToken token = list.get(i);
            // Two digits in a row belong to one number, so nothing goes between them even though a
            // digit can start an operand.
            if (previous instanceof DigitToken && token instanceof DigitToken) {
                continue;
            }
            if (ExprEvaluator.isValueToken(previous) && startsOperand(token)) {
                list.add(i, OperatorFactory2.implicitMultiplyOperator());
            }
        }
    }

    private static boolean startsOperand(MathToken token) {
        return token instanceof NumberToken
                || token instanceof DigitToken
                || token instanceof AbstractExpression;
    }
}
