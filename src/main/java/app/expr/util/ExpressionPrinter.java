/*
 * Converts calculator token lists into engine text in three passes. The print overloads first
 * merge digit tokens into number tokens, and the filter overload also substitutes variable values
 * recursively. buildNode adds implicit multiplication, has ExprEvaluator put the infix list in
 * postfix order, and folds that list on a stack into an ExprNode tree. createNode picks the node
 * type and childCount says how many operands each node takes. The string overload only supplies a
 * default config and asks the root to print itself. No state is kept between calls.
 */
package app.expr.util;

import com.soltavik.util.Filter2;

import java.util.Stack;

import app.calc.operator.InfixOperator;
import app.calc.operator.OperatorFactory2;
import app.calc.operator.PostfixOperator;
import app.calc.operator.PrefixOperator;
import app.calc.token.DigitToken;
import app.calc.token.NumberToken;
import app.data.ExpressionList;
import app.export.mathematica.BinaryOperatorExporter;
import app.export.mathematica.ExprNode;
import app.export.mathematica.FunctionCallExporter;
import app.export.mathematica.FunctionNodeFormatter;
import app.export.mathematica.NumNode;
import app.export.mathematica.NumberExporter;
import app.export.mathematica.TermExporter;
import app.export.mathematica.UnaryOperatorExporter;
import app.export.mathematica.VariableNodeFormatter;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import calc.eval.ExprEvaluator;
import calc.matrix.node.MatrixNode;
import calc.parse.function.FunctionToken;
import calc.parse.token.BracketFactory;
import eval.config.EvaluateConfig;
import eval.error.token.TokenException;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.ConstantExpression;

/**
 * Prints a token list as engine text: digit tokens are joined into numbers, the list is put in
 * postfix order by {@link ExprEvaluator}, the postfix list is built into an {@link ExprNode} tree
 * and the tree prints itself under the config (angle unit, decimal or symbolic, kept variables).
 */
public class ExpressionPrinter {

    /**
     * Private, so no instances are made; every method is static.
     */
    private ExpressionPrinter() {
    }

    /**
     * A copy of the list with every run of digit and decimal-separator tokens joined into one
     * number token. The other tokens are the same objects.
     */
    public static ExpressionList print(ExpressionList list) {
        ExpressionList result = new ExpressionList();
        // digits collects the text of the current run and run keeps its original tokens, so
        // addNumber can either replace the run with one number or put the tokens back.
        StringBuilder digits = new StringBuilder();
        ExpressionList run = new ExpressionList();
        for (MathToken token : list) {
            if (token instanceof DigitToken) {
                digits.append(token.describe());
                run.add(token);
                continue;
            }
            // A non-digit token ends the run, and the pending number is flushed before the token
            // so order is kept: tokens 1, 2, +, 3 give number 12, +, number 3.
            addNumber(result, digits, run);
            result.add(token);
        }
        // Flushes a number at the end of the list; addNumber does nothing when no digits are
        // pending.
        addNumber(result, digits, run);
        return result;
    }

    /**
     * Like {@link #print(ExpressionList)}, and every variable the filter accepts that holds a value
     * is replaced by its value in brackets.
     */
    public static ExpressionList print(ExpressionList list, Filter2<AbstractExpression> filter) {
        ExpressionList result = new ExpressionList();
        for (MathToken token : print(list)) {
            // Constants are never replaced; other variables are replaced only when the filter
            // accepts them.
            if (token instanceof AbstractExpression && !(token instanceof ConstantExpression)
                    && filter.accept((AbstractExpression) token)) {
                ExpressionList value = ((AbstractExpression) token).evaluate();
                // An empty value keeps the variable token. Otherwise the value is printed with the
                // same filter, so variables inside it are replaced too, and the brackets keep it
                // one operand: x holding 1+1 becomes (1+1) and keeps its precedence next to other
                // operators.
                if (!value.isEmpty()) {
                    result.add(BracketFactory.createOpenParen());
                    result.addAll(print(value, filter));
                    result.add(BracketFactory.createCloseParen());
                    continue;
                }
            }
            result.add(token);
        }
        return result;
    }

    /**
     * The engine text of the list. A null config prints with the default config.
     */
    public static String print(ExpressionList list, EvaluateConfig config) {
        if (config == null) {
            config = EvaluateConfig.create();
        }
        // buildNode does the work; the root node's valueToString prints the tree.
        return buildNode(list, config).valueToString(config);
    }

    /**
     * The root of the expression tree of the list.
     */
    public static ExprNode<? extends MathToken> buildNode(ExpressionList list, EvaluateConfig config) {
        ExpressionList infix = new ExpressionList();
        MathToken previous = null;
        // Numbers are joined first, so implicit multiplication looks at whole numbers rather than
        // single digits.
        for (MathToken token : print(list)) {
            if (token instanceof FunctionToken) {
                // The converter counts the arguments into the token, so each print starts at one.
                ((FunctionToken) token).resetParamsCount();
            }
            // Two operands side by side, as in 2x, are multiplied.
            if (ExprEvaluator.isValueToken(previous) && startsOperand(token)) {
                infix.add(OperatorFactory2.implicitMultiplyOperator());
            }
            infix.add(token);
            previous = token;
        }
        // ExprEvaluator returns the list in postfix order, where every operator comes after its
        // operands.
        ExpressionList postfix = new ExprEvaluator().evaluate(infix);
        Stack<ExprNode<? extends MathToken>> stack = new Stack<>();
        for (MathToken token : postfix) {
            ExprNode<? extends MathToken> node = createNode(token);
            // childCount gives how many finished subtrees this token takes from the stack; leaves
            // take none.
            int count = childCount(token);
            // Too few subtrees means an operator lacks an operand, and the offending token is
            // reported.
            if (stack.size() < count) {
                throw new TokenException(token);
            }
            ExprNode<? extends MathToken>[] children = new ExprNode[count];
            // Children are filled from the end so they keep left-to-right order. For postfix 2 3
            // -, the 3 goes to children[1] and the 2 to children[0], giving 2-3 and not 3-2.
            for (int i = count - 1; i >= 0; i--) {
                children[i] = stack.pop();
            }
            for (ExprNode<? extends MathToken> child : children) {
                node.addChild(child);
            }
            stack.push(node);
        }
        // An empty list leaves no tree, and stray operands leave several; both throw with the
        // whole postfix list.
        if (stack.size() != 1) {
            throw new TokenException(postfix.toArray(new MathToken[0]));
        }
        return stack.pop();
    }

    /**
     * Replaces the pending run in result with one NumberToken, then empties both buffers; with an
     * empty buffer, result is left unchanged.
     */
    private static void addNumber(ExpressionList result, StringBuilder digits, ExpressionList run) {
        if (digits.length() == 0) {
            return;
        }
        try {
            result.add(new NumberToken(digits.toString()));
        } catch (NumberFormatException e) {
            // Only text made of 0-9 and A-F is kept as its tokens; any other text that NumberToken
            // rejects is reported with the tokens of its run.
            if (!digits.toString().matches("[0-9A-F]+")) {
                // e.g. two decimal separators in one number
                throw new TokenException(run.toArray(new MathToken[0]));
            }
            // hexadecimal digits (BASE-N) stay digit tokens for the BASE-N evaluator
            result.addAll(run);
        }
        // The caller reuses both buffers for the next run, so they are cleared on every path that
        // does not throw.
        digits.setLength(0);
        run.clear();
    }

    /**
     * These are the token kinds that can follow a value to form an implicit product; function
     * tokens and operators are not among them.
     */
    private static boolean startsOperand(MathToken token) {
        return token instanceof NumberToken
                || token instanceof DigitToken
                || token instanceof AbstractExpression
                || token instanceof MatrixNode;
    }

    /**
     * The first matching instanceof picks the node type, so a token of several types gets the
     * earliest match; any other token throws TokenException.
     */
    private static ExprNode<? extends MathToken> createNode(MathToken token) {
        if (token instanceof NumberToken) {
            return new NumberExporter((NumberToken) token);
        } else if (token instanceof AbstractExpression) {
            return new VariableNodeFormatter((AbstractExpression) token);
        } else if (token instanceof MatrixNode) {
            return new TermExporter((MatrixNode) token);
        } else if (token instanceof QuotedToken) {
            return new NumNode((QuotedToken) token);
        } else if (token instanceof InfixOperator) {
            return new BinaryOperatorExporter((InfixOperator) token);
        } else if (token instanceof PostfixOperator) {
            return new UnaryOperatorExporter((PostfixOperator) token);
        } else if (token instanceof PrefixOperator) {
            return new FunctionCallExporter((PrefixOperator) token);
        } else if (token instanceof FunctionToken) {
            return new FunctionNodeFormatter((FunctionToken) token);
        }
        throw new TokenException(token);
    }

    /**
     * Infix operators take two operands, and prefix and postfix operators take one. A function
     * takes the argument count the converter stored in it, and every other token is a leaf.
     */
    private static int childCount(MathToken token) {
        if (token instanceof InfixOperator) {
            return 2;
        } else if (token instanceof PostfixOperator || token instanceof PrefixOperator) {
            return 1;
        } else if (token instanceof FunctionToken) {
            return ((FunctionToken) token).getParamsCount();
        }
        return 0;
    }
}
