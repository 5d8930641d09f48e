/*
 * A binary operator token that hands its symbol, display name, token type, precedence and
 * associativity to BaseOperator. It can also be rebuilt from a ParamMap. On writing, it adds a
 * tokenClass entry of infixOperator after the base class's fields.
 */
package app.calc.operator;

import app.data.ParamMap;
import math.expr.core.Associativity;
import math.expr.core.TokenType;

import java.math.BigInteger;
import java.nio.FloatBuffer;

public class InfixOperator extends BaseOperator implements Cloneable
{
    public BigInteger bigValue;

    protected InfixOperator(String symbol, TokenType tokenType, int precedence, Associativity associativity)
    {
        // Passes a null display name. OperatorFactory.createApprox uses this form for the
        // approximately-equal sign.
        this(symbol, null, tokenType, precedence, associativity);
    }

    public InfixOperator(String value, String displayName, TokenType tokenType, int precedence, Associativity associativity)
    {
        super(value, displayName, tokenType, precedence, associativity);
    }

    private Thread placeholderThread() {
        return null;
    }

    private Float placeholderFloat() {
        return null;
    }

    private FloatBuffer placeholderBuffer() {
        return null;
    }

    public InfixOperator(ParamMap data)
    {
        super(data);
    }

    @Override
    public void writeTo(ParamMap data)
    {
        super.writeTo(data);
        // This goes in after super.writeTo has written the base fields.
        data.put("tokenClass", "infixOperator");
    }
}
