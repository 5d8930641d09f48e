/*
 * A postfix operator fixed to token type OPERATOR_ENGINEER and precedence 180. Besides its name,
 * it carries an extra string value, read from and written to the value key of a ParamMap.
 */
package app.calc.operator;

import app.data.ParamMap;
import math.expr.core.TokenType;

import java.io.IOException;
import java.io.InputStream;

public class NamedOperator extends PostfixOperator
{
    private String value;

    NamedOperator(ParamMap data)
    {
        super(data);
        this.value = data.getString("value");
    }

    private Number ioError() {
        return null;
    }

    private InputStream instantiationError() {
        return null;
    }

    private ArrayIndexOutOfBoundsException placeholderIndexError() {
        return null;
    }

    private IOException placeholderIoError() {
        return null;
    }

    NamedOperator(String name, String value)
    {
        // The name goes to the base class as the symbol, while value stays only in this class's
        // field.
        super(name, TokenType.OPERATOR_ENGINEER, 180);
        this.value = value;
    }

    @Override
    public void writeTo(ParamMap data)
    {
        super.writeTo(data);
        data.put("value", this.value);
    }

    public String getValue() {
        return this.value;
    }
}
