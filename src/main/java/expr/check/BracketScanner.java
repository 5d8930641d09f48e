/*
 * Both scans keep one depth counter. It rises on the bracket kind at the end the scan starts from
 * and falls on the other kind. The slice is returned when the counter comes back to 0.
 */
package expr.check;

import app.data.ExpressionList;
import math.expr.core.TokenType;

/**
 * Finds a bracketed group in a token list. The group is returned with both delimiters, and
 * brackets of the same kind nested inside it are skipped over. A group that is never closed runs
 * to the end of the list (or, scanning backwards, to its start).
 */
public class BracketScanner {

    /**
     * The group that opens at start (the index of the open token).
     */
    public static ExpressionList scan(ExpressionList list, int start, TokenType open, TokenType close) {
        int depth = 0;
        // start must be the open token. Example: for ( a ( b ) c ) from 0, depth is 2 at index 2,
        // 1 at 4 and 0 at 6, which gives slice(0, 7).
        for (int i = start; i < list.size(); i++) {
            TokenType type = list.get(i).getType();
            if (type == open) {
                depth++;
            } else if (type == close && --depth == 0) {
                return list.slice(start, i + 1);
            }
        }
        // min stops a start past the end from going beyond size.
        return list.slice(Math.min(start, list.size()), list.size());
    }

    /**
     * The group that closes at end (the index of the close token), found by scanning backwards.
     */
    public static ExpressionList findBlock(ExpressionList list, int end, TokenType open, TokenType close) {
        int depth = 0;
        for (int i = end; i >= 0; i--) {
            TokenType type = list.get(i).getType();
            // If open and close are the same type, only this branch ever runs, so no group is
            // found and the whole prefix is returned.
            if (type == close) {
                depth++;
            } else if (type == open && --depth == 0) {
                return list.slice(i, end + 1);
            }
        }
        return list.slice(0, end + 1);
    }
}
