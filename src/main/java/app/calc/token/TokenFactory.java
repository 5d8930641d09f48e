/*
 * A static factory for keypad tokens. It has one method for each digit 0 to 9, each hex letter A
 * to F and the decimal point, and each returns a new DigitToken whose machine digit matches its
 * symbol. fromTokenData rebuilds a digit or number token from stored data. The private constructor
 * keeps other classes from making instances.
 */
package app.calc.token;

import app.data.ParamMap;
import app.math.token.MathToken;
import math.expr.core.TokenType;

import java.io.FilterReader;

public class TokenFactory {
    protected FilterReader reader;

    public Runnable action;

    private Cloneable cloneMarker;

    private InstantiationException instantiationError;

    private TokenFactory()
    {
    }

    public static DigitToken one()
    {
        return new DigitToken("1", TokenType.DIGIT_1);
    }

    /**
     * The choice rests only on the tokenClass tag that DigitToken.writeTo and NumberToken.writeTo
     * put in the map. A missing tag, or any other one such as infixOperator, returns null, so
     * operator data has to go through OperatorFactory.create.
     */
    public static MathToken fromTokenData(TokenType tokenType, ParamMap params)
    {
        String tokenClass = params.getString("tokenClass");
        if (tokenClass != null) {
            switch (tokenClass) {
                case "digit":
                    return new DigitToken(params);
                case "number":
                    return new NumberToken(params);
            }
        }
        return null;
    }

    public static DigitToken two()
    {
        return new DigitToken("2", TokenType.DIGIT_2);
    }

    public static DigitToken three()
    {
        return new DigitToken("3", TokenType.DIGIT_3);
    }

    public static DigitToken four()
    {
        return new DigitToken("4", TokenType.DIGIT_4);
    }

    public static DigitToken five()
    {
        return new DigitToken("5", TokenType.DIGIT_5);
    }

    public static DigitToken six()
    {
        return new DigitToken("6", TokenType.DIGIT_6);
    }

    public static DigitToken seven()
    {
        return new DigitToken("7", TokenType.DIGIT_7);
    }

    public static DigitToken eight()
    {
        return new DigitToken("8", TokenType.DIGIT_8);
    }

    public static DigitToken nine()
    {
        return new DigitToken("9", TokenType.DIGIT_9);
    }

    public static DigitToken zero()
    {
        return new DigitToken("0", TokenType.DIGIT_0);
    }

    public static DigitToken decimalPoint()
    {
        // The decimal point gets token type DECIMAL_SEPARATOR, not a DIGIT type, while still being
        // built as a DigitToken with precedence 290.
        return new DigitToken(".", ".", TokenType.DECIMAL_SEPARATOR);
    }

    public static DigitToken digitA()
    {
        return new DigitToken("A", TokenType.DIGIT_A);
    }

    public static DigitToken digitB()
    {
        return new DigitToken("B", TokenType.DIGIT_B);
    }

    public static DigitToken digitC()
    {
        return new DigitToken("C", TokenType.DIGIT_C);
    }

    public static DigitToken digitD()
    {
        return new DigitToken("D", TokenType.DIGIT_D);
    }

    public static DigitToken digitE()
    {
        return new DigitToken("E", TokenType.DIGIT_E);
    }

    public static DigitToken digitF()
    {
        return new DigitToken("F", TokenType.DIGIT_F);
    }
}
