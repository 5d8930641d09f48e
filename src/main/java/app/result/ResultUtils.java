/*
 * Static checks on result token lists; a negative number such as [-, 5] is two tokens and so does
 * not count as a number here.
 */
package app.result;

import app.calc.token.NumberToken;
import app.data.ExpressionList;

/**
 * Tests on result terms.
 */
public class ResultUtils {

    private ResultUtils() {
    }

    /**
     * True when the terms are one number token.
     */
    public static boolean isNumber(ExpressionList terms) {
        return terms.size() == 1 && terms.get(0) instanceof NumberToken;
    }
}
