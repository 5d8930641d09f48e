/*
 * Checks a token list before evaluation and reports the first problem as an exception. validate
 * restamps every token's index and clears every error flag, then runs the checks in a fixed order:
 * emptiness, empty blocks, then bracket pairing, so an empty list fails before any bracket is
 * examined. validateAndRun adds a parse of the printed expression by the Symja engine and passes
 * either a result or the exception to a callback.
 */
package expr.check;

import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.math.token.MathToken;
import app.result.ExpressionResult2;
import calc.async.AbstractTask;
import calc.parse.token.BracketToken;
import eval.config.EvaluateConfig;
import eval.error.token.BracketException;
import eval.error.token.NoInputException;
import eval.error.token.ShortValueException;
import math.expr.core.TokenType;

import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.nio.Buffer;
import java.util.Stack;

public class ExpressionValidator {
    public ObjectOutputStream outputStream;
    public Buffer buffer;
    private ObjectStreamField firstField;
    private ObjectStreamField secondField;

    public static void validate(ExpressionList expression) {
        // recompute tokens' indexes.
        ExpressionUtils.updateIndices(expression);

        // Flags set by an earlier run are cleared so tokens fixed since then do not stay marked as
        // errors.
        clearFlags(expression);

        checkNotEmpty(expression);
        checkEmptyBlocks(expression);
        checkBrackets(expression);
    }

    /**
     * Every exception, from validation, printing, parsing or onSuccess itself, reaches onError;
     * the parse result is discarded, so it serves only to reject text the engine cannot read.
     */
    public static void validateAndRun(ExpressionList expression, EvaluateConfig config, AbstractTask.Callback callback) {
        try {
            validate(expression);
            String copy = ExpressionPrinter.print(expression, config);
            org.matheclipse.core.eval.EvalEngine.get().parse(copy);
            callback.onSuccess(new ExpressionResult2(expression));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private static void clearFlags(ExpressionList expr) {
        // reset the error flag of every token.
        for (MathToken token : expr) {
            token.setErrorToken(false);
        }
    }

    /**
     * A stack pairs each closing bracket with the most recent unclosed opening one. Example: for (
     * [ ) the ')' pops '[', the pair does not match, and BracketException names the ')'.
     */
    private static void checkBrackets(ExpressionList expression) {
        Stack<BracketToken> stack = new Stack<>();

        for (int i = 0; i < expression.size(); i++) {
            MathToken token = expression.get(i);

            if (token instanceof BracketToken) {
                BracketToken bracket = (BracketToken) token;
                if (bracket.isOpening()) {
                    stack.push(bracket);
                } else {
                    if (!stack.isEmpty()) {
                        BracketToken opened = stack.pop();

                        if (!bracket.matchesPair(opened)) {
                            throw new BracketException(token);
                        }
                    } else {
                        // zero opening brackets
                        throw new BracketException(token);
                    }
                }
            }
        }
    }

    /**
     * Collects every EMPTY_BLOCK token in list order so one NoInputException carries all of them
     * at once.
     */
    private static void checkEmptyBlocks(ExpressionList expression) {
        ExpressionList emptyTokens = null;

        for (int i = 0; i < expression.size(); i++) {
            MathToken token = expression.get(i);

            if (token.getType().equals(TokenType.EMPTY_BLOCK)) {
                if (emptyTokens == null) {
                    emptyTokens = new ExpressionList();
                }
                emptyTokens.add(token);
            }
        }
        if (emptyTokens != null && !emptyTokens.isEmpty()) {
            MathToken[] arr = new MathToken[emptyTokens.size()];
            emptyTokens.toArray(arr);
            throw new NoInputException(arr);
        }
    }

    private static void checkNotEmpty(ExpressionList expression) {
        if (expression.isEmpty()) {
            throw new ShortValueException();
        }
    }
}
