/*
 * Static helpers that inspect, rebuild and split token lists. Several scan an ExpressionList once
 * and stop at the first token passing a type test, such as an equals operator, a colon or a trig
 * function. Others rewrite: updateIndices stamps positions on tokens, splitBySeparator cuts at
 * colons, and simplifyOrCopy round-trips through serialization with a plain copy as fallback.
 */
package expr.check;

import app.calc.operator.BaseOperator;
import app.calc.operator.InfixOperator;
import app.calc.operator.PostfixOperator;
import app.calc.operator.PrefixOperator;
import app.calc.token.DigitToken;
import app.calc.token.NumberToken;
import app.data.ExpressionList;
import app.data.Pair;
import app.data.ParamMap;
import app.export.mathematica.FunctionNodeFormatter;
import app.expr.util.ExpressionListBuilder;
import app.math.token.MathToken;
import app.math.token.TokenFactory.ColonToken;
import app.math.token.TokenFactory.DegreeToken;
import app.serial.TokenDeserializer;
import app.serial.TokenSerializer;
import calc.parse.function.FunctionToken;
import math.expr.core.TokenType;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;
import org.hipparchus.fraction.BigFraction;

import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.util.ArrayList;

public class ExpressionUtils {
    private NoSuchFieldException fieldException;

    /**
     * Each part goes into a one-token NumberToken list, so a range of 3/4 yields [3] and [4]
     * before buildDerived combines them.
     */
    public static ExpressionList buildFromRange(BigFraction range) {
        // getNumerator() fills the first list and getDenominator() the second, and buildDerived
        // receives them in that order.
        final ExpressionList numerator = ExpressionList.fromValue((Object) new NumberToken(range.getNumerator())),
                denominator = ExpressionList.fromValue((Object) new NumberToken(range.getDenominator()));

        return ExpressionListBuilder.buildDerived(numerator, denominator);
    }

    /**
     * Walks left from i past any DigitTokens and reports the index and token only if the first
     * non-digit is a DegreeToken. Example: for [degree, 1, 2] with i = 2 the walk stops at 0 and
     * gives (0, degree).
     */
    public static Pair<Integer, MathToken> findPrecedingOpenNode(ExpressionList e, int i) {
        while (i >= 0) {
            if (e.get(i) instanceof DigitToken) {
                i--;
            } else break;
        }

        // Every token up to i was a digit, or i started negative, so there is nothing to report.
        if (i < 0) return null;

        Pair<Integer, MathToken> pair = null;

        if (e.get(i) instanceof DegreeToken) {
            pair = new Pair<>(i, e.get(i));
        }
        return pair;
    }

    /**
     * A token counts only if it is a BaseOperator and also has type OPERATOR_EQUAL.
     */
    public static boolean hasEqualsOperator(ExpressionList copy) {
        for (MathToken token : copy) {
            if (token instanceof BaseOperator) {
                if (token.getType() == TokenType.OPERATOR_EQUAL) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isOperatorNode(MathToken token) {
        return token instanceof InfixOperator;
    }

    /**
     * The stored index is correct only as of this call; later inserts or removals leave tokens
     * holding old positions.
     */
    public static void updateIndices(ExpressionList expr) {
        for (int i = 0; i < expr.size(); i++) {
            MathToken token = expr.get(i);
            token.setIndexInList(i);
        }
    }

    public static boolean isAddOrSubtract(MathToken token) {
        if (token == null) return false;
        boolean b;

        // Any PrefixOperator counts whatever its type, as does a plus or subtract token of any
        // class; the non-short-circuit | still calls getType() on prefix operators.
        b = token instanceof PrefixOperator | token.getType().equals(TokenType.OPERATOR_SUBTRACT);
        b |= token.getType().equals(TokenType.OPERATOR_PLUS);
        return b;
    }

    public static boolean hasSeparator(ExpressionList copy) {
        for (MathToken token : copy) {
            if (token instanceof ColonToken) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSpecialNode(MathToken token) {
        return token instanceof PostfixOperator;
    }

    /**
     * Colons are dropped and n colons give n + 1 lists: a trailing colon adds an empty last list,
     * and empty input gives one empty list.
     */
    public static ArrayList<ExpressionList> splitBySeparator(ExpressionList copy) {
        ArrayList<ExpressionList> lists = new ArrayList<>();
        ExpressionList list = new ExpressionList();

        for (MathToken t : copy) {
            if (t instanceof ColonToken) {
                lists.add(list);
                list = new ExpressionList();
            } else list.add(t);
        }
        lists.add(list);

        return lists;
    }

    /**
     * True when some token reports itself a variable but not an operand.
     */
    public static boolean hasIncompleteNode(ExpressionList list) {
        for (MathToken token : list) {
            if (token.isVariable() && token.isOperand()  == false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only AbstractExpression tokens known to VariableRegistry are evaluated; one non-empty result
     * is enough.
     */
    public static boolean hasNonEmptyArgument(ExpressionList arguments) {
        for (MathToken token : arguments) {
            if (token instanceof AbstractExpression) {
                AbstractExpression var = (AbstractExpression) token;

                if (VariableRegistry.isKnownVariable(var)) {
                    AbstractExpression abs = var;
                    if (abs.evaluate().isEmpty() == false) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A fresh formatter is built per FunctionToken; the first one reporting a trig function ends
     * the scan.
     */
    public static boolean containsRenderableNode(ExpressionList list) {
        for (MathToken token : list) {
            if (token instanceof FunctionToken) {
                FunctionToken f = (FunctionToken) token;
                FunctionNodeFormatter dec = new FunctionNodeFormatter(f);
                if (dec.isTrigFunction()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any exception during serialization into the ParamMap or deserialization falls back to a new
     * ExpressionList built from the original.
     */
    public static ExpressionList simplifyOrCopy(ExpressionList expr) {
        try {
            ParamMap map = new ParamMap();
            TokenSerializer serializer = new TokenSerializer();
            serializer.serialize(expr, map);

            ExpressionList copy = new TokenDeserializer().deserialize(map);
            return copy;
        } catch (Exception e) {
            return new ExpressionList(expr);
        }
    }

    protected InvalidClassException getClassException() {
        return null;
    }

    public NotSerializableException getSerializationException() {
        return null;
    }
}
