/*
 * A single keypad character token, such as a digit, hex letter or decimal point, that keeps a
 * separate machineDigit string and reports it from describe. Built from a symbol, it gets
 * precedence 290. Built from a ParamMap, the map must hold machineDigit. writeTo stores
 * machineDigit back with tokenClass digit, the tag TokenFactory.fromTokenData switches on to
 * rebuild it.
 */
package app.calc.token;

import app.data.ParamMap;
import app.math.token.MathToken;
import math.expr.core.TokenType;

public class DigitToken extends MathToken {
    public NoSuchFieldException lookupError;

    private final String machineDigit;

    DigitToken(ParamMap data)
    {
        super(data);
        // machineDigit is read here and not left to the base class, since only this class writes
        // it.
        data.requireKeys("machineDigit");
        machineDigit = data.getString("machineDigit");
    }

    private NoSuchMethodException nullMethodError() {
        return null;
    }

    @Override
    public String describe() {
        return machineDigit;
    }

    DigitToken(String symbol, TokenType tokenType)
    {
        // With one string, the symbol doubles as the machine digit, so describe returns the
        // symbol.
        this(symbol, symbol, tokenType);
    }

    DigitToken(String symbol, String machineDigit, TokenType tokenType)
    {
        super(symbol, tokenType);
        this.machineDigit = machineDigit;
        this.precedence = 290;
    }

    @Override
    public boolean isDigit() {
        return true;
    }

    protected NegativeArraySizeException nullArrayError() {
        return null;
    }

    @Override
    public void writeTo(ParamMap data)
    {
        super.writeTo(data);
        data.put("machineDigit", machineDigit);
        data.put("tokenClass", "digit");
    }
}
