package expr.check;

import app.data.ExpressionList;
import app.math.token.MathToken;
import calc.parse.function.FunctionToken;
import calc.parse.token.BracketToken;
import math.expr.core.TokenType;

import java.nio.LongBuffer;

/**
 * Finds where the operand ending at a position starts, by walking left over bracket groups and
 * over tokens that bind tightly.
 */
public class ExpressionBounds {

    /**
     * Returns the starting index (inclusive) of the sub-expression
     * that ends at the given position.
     */
    public static int findLeftBoundary(ExpressionList tokens, int rightEndExclusive) {
        // Each bracket case moves the end left past its group and then recurses, so groups chained
        // further left are taken in too.
        if (rightEndExclusive <= 0) return 0;

        int lastIdx = rightEndExclusive - 1;
        MathToken last = tokens.get(lastIdx);

        // ── Case 1: previous token is a right parenthesis ')' ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_PARENTHESES_CLOSE) {
            // Scan backwards to find the matching '('
            int depth = 1;
            // Example: for [sin, (, x, )] with end 4, the scan stops with pos 0. The '(' is at 1
            // and sin is at 0, so the result is 0.
            int pos = lastIdx - 1;
            // If no matching '(' exists, pos runs out at -1 and the open index becomes 0.
            while (pos >= 0 && depth != 0) {
                MathToken t = tokens.get(pos);
                if (t instanceof BracketToken) {
                    BracketToken bt = (BracketToken) t;
                    if (bt.getType() == TokenType.B_PARENTHESES_OPEN) {
                        depth--;
                    } else if (bt.getType() == TokenType.B_PARENTHESES_CLOSE) {
                        depth++;
                    }
                }
                pos--;
            }
            // 'pos + 1' is now the index of the opening '('
            int openIdx = pos + 1;

            // A FunctionToken right before the '(' also belongs to this sub-expression.
            int fnIdx = (openIdx - 1 >= 0) ? openIdx - 1 : openIdx;
            if (fnIdx >= 0 && tokens.get(fnIdx) instanceof FunctionToken) {
                openIdx = fnIdx;
            }
            // Recursively find the left boundary before what we already included
            return findLeftBoundary(tokens, openIdx);
        }

        // ── Case 2: previous token is a superscript close ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            int depth = 1;
            // Example: for [a, +, x, ^(, 2, ^)] with end 6, the scan ends with pos 2. The token at
            // pos, the base x, is examined next, so the result is 2 if '+' has
            // precedence 120 or lower.
            int pos = lastIdx - 1;
            while (pos >= 0 && depth != 0) {
                MathToken t = tokens.get(pos);
                if (t instanceof BracketToken) {
                    BracketToken bt = (BracketToken) t;
                    if (bt.getType() == TokenType.B_SUPERSCRIPT_OPEN) {
                        depth--;
                    } else if (bt.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
                        depth++;
                    }
                }
                pos--;
            }
            // 'pos' is the index just before the matching open
            return findLeftBoundary(tokens, pos + 1);
        }

        // ── Case 3: previous token is a sqrt_close token ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_SQRT_CLOSE) {
            // Unlike case 1, no function token before the group is looked for. The end moves back
            // to the group's open token, the size of the list that findBlock returns less one.
            return findLeftBoundary(tokens, lastIdx + 1 - BracketScanner.findBlock(tokens, lastIdx, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE).size());
        }

        // ── Case 4: previous token is an abs_close token ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_ABS_CLOSE) {
            return findLeftBoundary(tokens, lastIdx + 1 - BracketScanner.findBlock(tokens, lastIdx, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE).size());
        }

        // ── Case 5: previous token is a fraction_close ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_FRACTION_CLOSE) {
            // There is no recursion here, so nothing to the left of the fraction is added.
            int openIdx = lastIdx - BracketScanner.findBlock(tokens, lastIdx, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE).size();
            return openIdx + 1;
        }

        // ── Case 6: previous token has precedence higher than 120 ──
        if (last.getPrecedence() > 120) {
            // Extend the boundary backward over preceding tokens that also have precedence higher than 120
            int pos = lastIdx;
            // Example: if tokens 3 and 4 have precedence above 120 and token 2 does not, end 5
            // gives 3.
            while (pos - 1 >= 0) {
                MathToken prev = tokens.get(pos - 1);
                if (prev.getPrecedence() > 120) {
                    pos--;
                } else {
                    break;
                }
            }

            return pos;
        }

        // No case matched, so the sub-expression is empty and the boundary equals the end.
        return rightEndExclusive;
    }

    /**
     * The argument is the index of the token examined, not one past it. An index
     * of 0 or less returns 0 without looking. A token that matches no case gives null.
     */
    public static Integer findLeftBoundaryOrNull(ExpressionList tokens, int lastIdx) {
        if (lastIdx <= 0) return 0;

        MathToken last = tokens.get(lastIdx);

        // ── Case 1: token is a right parenthesis ')' ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_PARENTHESES_CLOSE) {
            // This offset adds 1 after subtracting the block size, unlike the sqrt and abs cases
            // below.
            int openIdx = lastIdx - BracketScanner.findBlock(tokens, lastIdx, TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE).size() + 1;

            // A FunctionToken at that index also belongs to this sub-expression.
            if (openIdx >= 0 && tokens.get(openIdx) instanceof FunctionToken) {
                openIdx--;
            }

            // Recursively find the left boundary before what we already included
            Integer boundary = findLeftBoundaryOrNull(tokens, openIdx - 1);
            // A null from the left means nothing further binds, so the group's own start is
            // returned.
            return boundary == null ? openIdx : boundary;
        }

        // ── Case 2: token is a superscript close ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            int openIdx = lastIdx - BracketScanner.findBlock(tokens, lastIdx, TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE).size() + 1;
            // The recursive result is returned unchanged, so it may be null.
            return findLeftBoundaryOrNull(tokens, openIdx - 1);
        }

        // ── Case 3: token is a sqrt_close token ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_SQRT_CLOSE) {
            int openIdx = lastIdx - BracketScanner.findBlock(tokens, lastIdx, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE).size();
            return findLeftBoundaryOrNull(tokens, openIdx);
        }

        // ── Case 4: token is an abs_close token ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_ABS_CLOSE) {
            int openIdx = lastIdx - BracketScanner.findBlock(tokens, lastIdx, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE).size();
            return findLeftBoundaryOrNull(tokens, openIdx);
        }

        // ── Case 5: token is a fraction_close ──
        if (last instanceof BracketToken && last.getType() == TokenType.B_FRACTION_CLOSE) {
            int openIdx = lastIdx - BracketScanner.findBlock(tokens, lastIdx, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE).size();
            return openIdx + 1;
        }

        // ── Case 6: token has precedence higher than 120 ──
        if (last.getPrecedence() > 120) {
            // Extend the boundary backward over preceding tokens that also have precedence higher than 120
            int pos = lastIdx;
            while (pos - 1 >= 0) {
                MathToken prev = tokens.get(pos - 1);
                if (prev.getPrecedence() > 120) {
                    pos--;
                } else {
                    break;
                }
            }

            return pos;
        }

        return null;
    }

    /**
     * Always returns null.
     */
    public Short getShort() {
        return null;
    }

    public LongBuffer getLongBuffer() {
        return null;
    }
}
