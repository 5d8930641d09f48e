/*
 * Models a prefix function in an expression: a display symbol, a token type, an optional machine
 * expression that replaces the symbol in text output, and a running parameter count. The count
 * starts at 1 and is changed by incrementParams, decrementParams and resetParamsCount. writeTo
 * saves the count, the machine expression and a "function" class tag, and the ParamMap constructor
 * reads them back.
 */
package calc.parse.function;

import app.data.ParamMap;
import math.expr.core.Associativity;
import math.expr.core.TokenType;
import app.math.token.MathToken;

import java.io.CharArrayWriter;

public class FunctionToken extends MathToken {

    public NoSuchMethodError marker;
    public NullPointerException fallbackError;
    protected CharArrayWriter writer;
    /**
     * Starts at 1 for a single argument; the increment and decrement methods move it by one with
     * no bounds checked.
     */
    private int paramsCount = 1;
    private ProcessBuilder builder;

    private String machineExpr;

    /**
     * paramsCount is read every time, but machineExpr only when the key exists, because writeTo
     * leaves the key out when the machine expression is null.
     */
    public FunctionToken(ParamMap params) {
        super(params);
        paramsCount = params.getInt("paramsCount");
        if (params.hasKey("machineExpr")) {
            machineExpr = params.getString("machineExpr");
        }
    }

    public FunctionToken(String symbol) {
        this(symbol, TokenType.FUNCTION);
    }

    public FunctionToken(String symbol, TokenType type) {
        this(symbol, null, type);
    }

    protected FunctionToken(String symbol, String toMachineExpr, TokenType tokenType) {
        super(symbol, tokenType);
        machineExpr = toMachineExpr;
        // Every function token gets precedence 0, prefix associativity, no cursor position right
        // after it, and is not deletable.
        precedence = 0;
        associativity = Associativity.PREFIX;
        setCanPutCursorAfter(false);
        setCanDelete(false);
    }

    @Override
    public String describe() {
        if (machineExpr == null || machineExpr.isEmpty()) {
            return toString();
        } else {
            return machineExpr;
        }
    }

    public void resetParamsCount() {
        paramsCount = 1;
    }

    @Override
    public void writeTo(ParamMap toParamMap) {
        super.writeTo(toParamMap);
        toParamMap.put("paramsCount", paramsCount);
        if (machineExpr != null) {
            toParamMap.put("machineExpr", machineExpr);
        }
        toParamMap.put("tokenClass", "function");
    }

    /**
     * Non-function tokens give -1. Otherwise the superclass result decides first, then the params
     * count (2 against 3 gives a negative), then the machine expression, with null before
     * non-null, so null against "Sin" gives -1.
     */
    @Override
    public int compareWith(MathToken mTToCompare) {
        if (!(mTToCompare instanceof FunctionToken)) {
            return -1;
        } else if (super.compareWith(mTToCompare) != 0) {
            return super.compareWith(mTToCompare);
        } else {
            int cParamsCount = this.paramsCount;
            FunctionToken fTk = (FunctionToken) mTToCompare;
            if (cParamsCount != fTk.paramsCount) {
                return Integer.valueOf(cParamsCount).compareTo(fTk.paramsCount);
            } else {
                String fTkMachExp = fTk.machineExpr;
                if (this.machineExpr != null && fTkMachExp != null) {
                    return this.machineExpr.compareTo(fTkMachExp);
                } else if (this.machineExpr == null && fTkMachExp == null) {
                    return 0;
                } else {
                    return this.machineExpr == null ? -1 : 1;
                }
            }
        }
    }

    /**
     * The cast means a non-MathToken argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object thatObj) {
        return compareWith((MathToken) thatObj);
    }

    @Override
    public boolean isOpenGroup() {
        return true;
    }

    /**
     * Uses only the params count and machine expression; a count of 2 with no machine expression
     * gives 62, so tokens with different symbols can share a hash.
     */
    @Override
    public int hashCode() {
        return this.getParamsCount() * 31 + (machineExpr != null ? machineExpr.hashCode() : 0);
    }

    public void incrementParams() {
        paramsCount = paramsCount + 1;
    }

    public int getParamsCount() {
        return paramsCount;
    }

    public void decrementParams() {
        paramsCount = paramsCount - 1;
    }

    @Override
    public String toString() {
        if (machineExpr != null && !machineExpr.isEmpty()) {
            return machineExpr;
        }
        return this.symbol;
    }
}
