/*
 * Checks that BracketScanner pairs each parenthesis with its own partner in a nested expression,
 * scanning forward from an opening bracket or back from a closing one, and returns the bracketed
 * block.
 */
package expr.check;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import calc.parse.token.BracketFactory;
import math.expr.core.TokenType;

public class BracketScannerTest {

    @Test
    public void nestedBracketsMatchTheirOwnPartner() {
        // ((1)+(2))×3
        ExpressionList tokens = new ExpressionList(
                BracketFactory.createOpenParen(), BracketFactory.createOpenParen(), TokenFactory.one(),
                BracketFactory.createCloseParen(), OperatorFactory2.plusOperator(),
                BracketFactory.createOpenParen(), TokenFactory.two(), BracketFactory.createCloseParen(),
                BracketFactory.createCloseParen(), OperatorFactory2.multiplyOperator(), TokenFactory.three());
        // slice excludes its end, so tokens 0 to 8 are ((1)+(2)).
        ExpressionList whole = tokens.slice(0, 9);

        // Scanning forward from the open at 0 skips the inner pairs at 1–3 and 5–7 and stops at
        // the close at 8.
        assertEquals(0, whole.compareCells(BracketScanner.scan(tokens, 0,
                TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE)));
        // findBlock goes back from the close at 8 to its open at 0; compareCells gives 0 for equal
        // cells.
        assertEquals(0, whole.compareCells(BracketScanner.findBlock(tokens, 8,
                TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE)));
        // From the inner open at 5 the block ends at its own close at 7, not at 8.
        assertEquals(0, tokens.slice(5, 8).compareCells(BracketScanner.scan(tokens, 5,
                TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE)));
    }
}
