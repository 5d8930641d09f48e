/*
 * Represents opening and closing brackets of several kinds. isClosingType decides from the type
 * whether a token opens or closes, and the static map pairs each opener type with its closer. The
 * two sides differ in associativity, precedence, unary or binary role, default text and which
 * tokens they may follow. writeTo tags the saved map with the class "bracket".
 */
package calc.parse.token;

import app.data.ParamMap;
import math.expr.core.Associativity;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.math.token.TokenFactory;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.MathContext;
import java.nio.DoubleBuffer;
import java.util.HashMap;

public class BracketToken extends MathToken {

    // Maps each opening bracket type to its closing counterpart.
    private static final HashMap<TokenType, TokenType> closingByOpening = new HashMap<>();
    protected DoubleBuffer buffer;
    protected FileNotFoundException openFailure;
    protected RandomAccessFile file;
    private MathContext context;

    static {
        closingByOpening.put(TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
        closingByOpening.put(TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
        closingByOpening.put(TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        closingByOpening.put(TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        closingByOpening.put(TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE);
        closingByOpening.put(TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        closingByOpening.put(TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);
        closingByOpening.put(TokenType.B_LIST_OPEN, TokenType.B_LIST_CLOSE);
        closingByOpening.put(TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
    }

    public BracketToken(ParamMap bTokenMap) {
        super(bTokenMap);
    }

    BracketToken(String symbol, TokenType type) {
        super(symbol, type);
    }

    public static TokenType closingFor(TokenType tokenType) {
        return closingByOpening.get(tokenType);
    }

    // Mixed fractions are treated as closing tokens as well.
    private static boolean isClosingType(BracketToken bTk) {
        TokenType tokenType = bTk.getType();
        return switch (tokenType) {
            case B_PARENTHESES_CLOSE, B_SUPERSCRIPT_CLOSE, B_FRACTION_CLOSE, B_SQRT_CLOSE, B_ABS_CLOSE,
                    B_INT_CLOSE, B_REPEAT_DECIMAL_CLOSE, B_LIST_CLOSE, B_TERM_CLOSE, FUN_MIXED_FRACTION -> true;
            default -> false;
        };
    }

    /**
     * Any type outside the closing list counts as opening, including types with no entry in the
     * map.
     */
    private static boolean isOpeningType(BracketToken bTk) {
        return !isClosingType(bTk);
    }

    @Override
    public Associativity getAssociativity() {
        if (isOpening()) {
            return Associativity.PREFIX;
        }
        return Associativity.NONE;
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    public boolean isOpening() {
        return isOpeningType(this);
    }

    @Override
    public void writeTo(ParamMap toMap) {
        super.writeTo(toMap);
        toMap.put("tokenClass", "bracket");
    }

    /**
     * Works in either order: a parentheses opener and closer match both ways, while an opener with
     * an absolute-value closer, or two openers, give false. FUN_MIXED_FRACTION counts as closing
     * but is no map value, so it matches no opener.
     */
    public boolean matchesPair(BracketToken bTk) {
        if (isOpening() && bTk.isClosing()) {
            return bTk.getType().equals(closingByOpening.get(getType()));
        } else if (isClosing() && bTk.isOpening()) {
            return getType().equals(closingByOpening.get(bTk.getType()));
        }
        return false;
    }

    /**
     * A closing bracket may follow its own opener, forming an empty group, or a separator; an
     * opening bracket returns false for every predecessor.
     */
    @Override
    public boolean canFollow(MathToken pToken) {
        boolean functionOpen = false;
        if (this.isClosing()) {
            if (pToken instanceof BracketToken) {
                BracketToken bTk = (BracketToken) pToken;
                functionOpen = bTk.isOpening() && this.matchesPair(bTk);
            }
        }
        if (functionOpen) {
            return true;
        }
        if (this.isClosing() && pToken instanceof TokenFactory.SeparatorToken) {
            return true;
        }
        return false;
    }

    /**
     * True for closers, while isUnary is true for openers, the same split that getAssociativity
     * makes.
     */
    @Override
    public boolean isBinary() {
        return isClosing();
    }

    @Override
    public boolean isUnary() {
        return isOpening();
    }

    public boolean isClosing() {
        return isClosingType(this);
    }

    protected ThreadDeath pendingDeath() {
        return null;
    }

    protected UnsupportedEncodingException pendingEncoding() {
        return null;
    }

    @Override
    public String toString() {
        // An empty symbol prints as "(" or ")" depending on the side; otherwise the symbol itself
        // is printed.
        String symbol = getSymbol();
        if (isOpening()) {
            return symbol.isEmpty() ? "(" : symbol;
        }
        return symbol.isEmpty() ? ")" : symbol;
    }

    @Override
    public int getPrecedence() {
        return isOpening() ? 10 : 30;
    }

}
