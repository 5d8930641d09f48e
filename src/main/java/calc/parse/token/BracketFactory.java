/*
 * Creates bracket tokens: visible parentheses, plus bracket pairs for intervals, terms, lists,
 * superscripts, fractions, square roots, absolute values and repeating decimals, many of them with
 * empty text. Fresh tokens come from the no-argument or flag constructors, which set the text, the
 * TokenType and the cursor and delete rules. Saved tokens come back through createBracket, which
 * picks a ParamMap constructor by TokenType. Subclasses with a showSymbol field write it in
 * writeTo and read it back in their ParamMap constructor, so visibility survives a save and
 * restore. The getSymbol overrides read static DebugFlags on each call, so toggling a flag changes
 * the display without rebuilding tokens.
 */
package calc.parse.token;

import app.data.ParamMap;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.math.layout.DebugFlags;

public class BracketFactory {

    private BracketFactory() {
        // Utility class - no instantiation
    }
    
    // ========== Convenience Factory Methods ==========
    
    public static BracketToken createOpenParen() {
        // Parentheses are the only brackets built directly as BracketToken with visible text. No
        // cursor or delete rule is changed, so they keep the base class settings.
        return new BracketToken("(", TokenType.B_PARENTHESES_OPEN);
    }
    
    public static BracketToken createCloseParen() {
        return new BracketToken(")", TokenType.B_PARENTHESES_CLOSE);
    }
    
    /**
     * Passes false, so the bracket starts with empty text and getSymbol shows "[" only while
     * DebugFlags.showHiddenBrackets is set.
     */
    public static BracketToken createIntervalOpenDefault() {
        return createIntervalOpenFlagged(false);
    }
    
    /**
     * With true the stored text is "[" and getSymbol returns "[" whatever the debug flag says.
     * writeTo also saves the flag.
     */
    public static BracketToken createIntervalOpenFlagged(boolean showSymbol) {
        return new IntervalOpenBracket(showSymbol);
    }
    
    public static BracketToken createIntervalCloseDefault() {
        return createIntervalCloseFlagged(false);
    }
    
    public static BracketToken createIntervalCloseFlagged(boolean showSymbol) {
        return new IntervalCloseBracket(showSymbol);
    }
    
    /**
     * Returns MathToken rather than BracketToken, as the other repeat-decimal and term creators
     * do, so callers needing bracket methods must cast.
     */
    public static MathToken createRepeatDecimalOpen() {
        // Built as a plain BracketToken with empty text and no flag setters. Unlike its closing
        // partner, it keeps the base delete and cursor settings.
        return new BracketToken("", TokenType.B_REPEAT_DECIMAL_OPEN);
    }
    
    public static MathToken createRepeatDecimalClose() {
        return new RepeatDecimalCloseBracket();
    }
    
    public static MathToken createTermOpenDefault() {
        return createTermOpenFlagged(false);
    }
    
    public static MathToken createTermOpenFlagged(boolean showBracket) {
        return new TermOpenBracket(showBracket);
    }
    
    public static MathToken createTermCloseDefault() {
        return createTermCloseFlagged(false);
    }
    
    public static MathToken createTermCloseFlagged(boolean showBracket) {
        return new TermCloseBracket(showBracket);
    }
    
    public static BracketToken createListOpen() {
        return new ListOpenBracket();
    }
    
    public static BracketToken createListClose() {
        return new ListCloseBracket();
    }
    
    public static BracketToken createSuperscriptOpen() {
        return new SuperscriptOpenBracket();
    }
    
    public static BracketToken createSuperscriptClose() {
        return new SuperscriptCloseBracket();
    }
    
    public static BracketToken createFractionOpen() {
        return new FractionOpenBracket();
    }
    
    public static BracketToken createFractionClose() {
        return new FractionCloseBracket();
    }
    
    public static BracketToken createSqrtOpen() {
        return new SqrtOpenBracket();
    }
    
    public static BracketToken createSqrtClose() {
        return new SqrtCloseBracket();
    }
    
    public static BracketToken createAbsOpen() {
        return new AbsOpenBracket();
    }
    
    public static BracketToken createAbsClose() {
        return new AbsCloseBracket();
    }
    
    /**
     * Restores a saved bracket: each listed TokenType maps to the matching subclass's ParamMap
     * constructor, which reads back its own fields. Parentheses and both repeat-decimal types have
     * no case and go to the default branch.
     */
    public static MathToken createBracket(TokenType bracketType, ParamMap params) {
        switch (bracketType) {
            case B_TERM_OPEN:
                return new TermOpenBracket(params);

            case B_TERM_CLOSE:
                return new TermCloseBracket(params);

            case B_INT_OPEN:
                return new IntervalOpenBracket(params);

            case B_INT_CLOSE:
                return new IntervalCloseBracket(params);

            case B_SUPERSCRIPT_OPEN:
                return new SuperscriptOpenBracket(params);

            case B_SUPERSCRIPT_CLOSE:
                return new SuperscriptCloseBracket(params);

            case B_ABS_OPEN:
                return new AbsOpenBracket(params);

            case B_ABS_CLOSE:
                return new AbsCloseBracket(params);

            case B_FRACTION_OPEN:
                return new FractionOpenBracket(params);

            case B_FRACTION_CLOSE:
                return new FractionCloseBracket(params);

            case B_SQRT_OPEN:
                return new SqrtOpenBracket(params);

            case B_SQRT_CLOSE:
                return new SqrtCloseBracket(params);

            case B_LIST_OPEN:
                return new ListOpenBracket(params);

            case B_LIST_CLOSE:
                return new ListCloseBracket(params);

            default:
                // Fall back to a plain bracket token when tokenClass is "bracket"
                String tokenClass = params.getString("tokenClass");
                // Checks for null first, so a map without a tokenClass value never reaches equals.
                // For example, B_PARENTHESES_OPEN with tokenClass "bracket" yields a plain
                // BracketToken(params), while B_REPEAT_DECIMAL_CLOSE with a null tokenClass yields
                // null.
                if (tokenClass != null && tokenClass.equals("bracket")) {
                    return new BracketToken(params);
                }
                // Any other type or tokenClass ends here, so callers of createBracket must handle
                // a null result.
                return null;
        }
    }
    
    // ========== Bracket Types (Nested Classes) ==========
    
    static class ListOpenBracket extends BracketToken {
        ListOpenBracket() {
            super("{", TokenType.B_LIST_OPEN);
        }

        ListOpenBracket(ParamMap params) {
            super(params);
        }

        @Override
        public String toString() {
            return "(";
        }
    }

        /**
         * Opening bracket of an interval. It stays hidden unless showSymbol is true or
         * DebugFlags.showHiddenBrackets is set.
         */
        static class IntervalOpenBracket extends BracketToken {
        /**
         * Only a constructor assigns this field. It is the only per-token state this subclass adds
         * to BracketToken.
         */
        private boolean showSymbol;

        IntervalOpenBracket(boolean showSymbol) {
            // The stored text is "[" or empty. When neither flag is set, getSymbol falls back to
            // it, so a hidden bracket displays as an empty string.
            super(showSymbol ? "[" : "", TokenType.B_INT_OPEN);
            this.showSymbol = showSymbol;
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        IntervalOpenBracket(ParamMap params) {
            super(params);
            // Reads the key that writeTo stores below. The two "showSymbol" strings must stay
            // identical, or the restored value no longer matches the saved one.
            this.showSymbol = params.getBoolean("showSymbol");
        }

        @Override
        public String getSymbol() {
            // Example: a bracket made with false returns "" from super.getSymbol() until
            // DebugFlags.showHiddenBrackets is switched on, then returns "[" on the next call.
            if (DebugFlags.showHiddenBrackets || showSymbol) {
                return "[";
            }
            return super.getSymbol();
        }

        @Override
        public void writeTo(ParamMap params) {
            // The base class writes its own fields first, then showSymbol is added to the same
            // map, so one ParamMap holds the whole token.
            super.writeTo(params);
            params.put("showSymbol", showSymbol);
        }
    }

    /**
     * Closing bracket of an interval. A fresh one cannot be deleted and blocks the cursor only
     * before it, so unlike the opening side the cursor can stand after it.
     */
    static class IntervalCloseBracket extends BracketToken {
        private boolean showSymbol;

        IntervalCloseBracket(boolean showSymbol) {
            super(showSymbol ? "]" : "", TokenType.B_INT_CLOSE);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);

        }

        IntervalCloseBracket(ParamMap params) {
            super(params);
            this.showSymbol = params.getBoolean("showSymbol");
        }

        @Override
        public String getSymbol() {
            if (DebugFlags.showHiddenBrackets || showSymbol) {
                return "]";
            }
            return super.getSymbol();
        }

        @Override
        public void writeTo(ParamMap params) {
            super.writeTo(params);
            params.put("showSymbol", showSymbol);
        }
    }

    /**
     * Hidden, undeletable end of a repeating decimal. It has no ParamMap constructor, and
     * createBracket has no case for its type.
     */
    static class RepeatDecimalCloseBracket extends BracketToken {
        RepeatDecimalCloseBracket() {
            super("", TokenType.B_REPEAT_DECIMAL_CLOSE);
            setCanDelete(false);
        }
    }

    /**
     * Opening bracket of a term. Its visibility follows DebugFlags.showTermBrackets, not
     * showHiddenBrackets, or the saved showSymbol flag.
     */
    static class TermOpenBracket extends BracketToken {
        private boolean showSymbol;

        TermOpenBracket(boolean showBracket) {
            super(showBracket ? "(" : "", TokenType.B_TERM_OPEN);
            this.showSymbol = showBracket;
            // A fresh term opening cannot be deleted and takes no cursor before it.
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        TermOpenBracket(ParamMap params) {
            super(params);
            this.showSymbol = params.getBoolean("showSymbol");
        }

        @Override
        public String getSymbol() {
            if (DebugFlags.showTermBrackets || showSymbol) {
                return "[";
            }
            return super.getSymbol();
        }

        @Override
        public void writeTo(ParamMap params) {
            super.writeTo(params);
            params.put("showSymbol", showSymbol);
        }
    }

    static class TermCloseBracket extends BracketToken {
        private boolean showSymbol;

        TermCloseBracket(boolean showBracket) {
            super(showBracket ? ")" : "", TokenType.B_TERM_CLOSE);
            this.showSymbol = showBracket;
            setCanDelete(false);
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        TermCloseBracket(ParamMap params) {
            super(params);
            this.showSymbol = params.getBoolean("showSymbol");
        }

        @Override
        public String getSymbol() {
            if (DebugFlags.showTermBrackets || showSymbol) {
                return "]";
            }
            return super.getSymbol();
        }

        @Override
        public void writeTo(ParamMap params) {
            super.writeTo(params);
            params.put("showSymbol", showSymbol);
        }

        @Override
        public boolean canFollow(MathToken prevToken) {
            // True only when the previous token is a term opening; null or any other type gives
            // false.
            return prevToken != null && prevToken.getType() == TokenType.B_TERM_OPEN;
        }

        @Override
        public boolean canPrecede(MathToken nextToken) {
            // True only when the next token is another term closing; null or any other type gives
            // false.
            return nextToken != null && nextToken.getType() == TokenType.B_TERM_CLOSE;
        }
    }

    static class ListCloseBracket extends BracketToken {
        ListCloseBracket() {
            super("}", TokenType.B_LIST_CLOSE);
            setCanDelete(false);
        }

        ListCloseBracket(ParamMap params) {
            super(params);
        }

        @Override
        public String toString() {
            return ")";
        }
    }

    /**
     * Hidden start of a superscript. It shows "[" only under DebugFlags.showHiddenBrackets, and a
     * fresh one takes no cursor before it.
     */
    static class SuperscriptOpenBracket extends BracketToken {
        SuperscriptOpenBracket() {
            super("", TokenType.B_SUPERSCRIPT_OPEN);
            setCanPutCursorBefore(false);
        }

        SuperscriptOpenBracket(ParamMap params) {
            super(params);
        }

        @Override
        public String getSymbol() {
            if (DebugFlags.showHiddenBrackets) {
                return "[";
            }
            return super.getSymbol();
        }
    }

    /**
     * Hidden end of a superscript. It shows "]" only under the debug flag, and a fresh one cannot
     * be deleted.
     */
    static class SuperscriptCloseBracket extends BracketToken {
        SuperscriptCloseBracket() {
            super("", TokenType.B_SUPERSCRIPT_CLOSE);
            setCanDelete(false);
        }

        SuperscriptCloseBracket(ParamMap params) {
            super(params);
        }

        @Override
        public String getSymbol() {
            if (DebugFlags.showHiddenBrackets) {
                return "]";
            }
            return super.getSymbol();
        }
    }

    static class FractionOpenBracket extends BracketToken {
        FractionOpenBracket() {
            super("", TokenType.B_FRACTION_OPEN);
            setCanDelete(false);
            // A fresh fraction opening cannot be deleted and takes no cursor after it.
            setCanPutCursorAfter(false);
        }

        FractionOpenBracket(ParamMap params) {
            super(params);
        }
    }

    static class FractionCloseBracket extends BracketToken {
        FractionCloseBracket() {
            super("", TokenType.B_FRACTION_CLOSE);
            setCanPutCursorBefore(false);
            setCanDelete(false);
        }

        FractionCloseBracket(ParamMap params) {
            super(params);
        }
    }

    static class SqrtOpenBracket extends BracketToken {
        SqrtOpenBracket() {
            super("", TokenType.B_SQRT_OPEN);
            // Square-root brackets, like the fraction and absolute-value ones, keep empty text and
            // have no getSymbol override here.
            setCanPutCursorBefore(false);
        }

        SqrtOpenBracket(ParamMap params) {
            super(params);
        }
    }

    static class SqrtCloseBracket extends BracketToken {
        SqrtCloseBracket() {
            super("", TokenType.B_SQRT_CLOSE);
            setCanDelete(false);
        }

        SqrtCloseBracket(ParamMap params) {
            super(params);
        }
    }

    static class AbsOpenBracket extends BracketToken {
        AbsOpenBracket() {
            super("", TokenType.B_ABS_OPEN);
            // Cursor-after is set to true explicitly, while cursor-before is blocked.
            setCanPutCursorAfter(true);
            setCanPutCursorBefore(false);
        }

        AbsOpenBracket(ParamMap params) {
            super(params);
        }
    }

    static class AbsCloseBracket extends BracketToken {
        AbsCloseBracket() {
            super("", TokenType.B_ABS_CLOSE);
            setCanDelete(false);
        }

        AbsCloseBracket(ParamMap params) {
            super(params);
        }
    }
}
