/*
 * Builds, serialises and restores a postfix conversion operator. parse reads the factor, symbol
 * and order strings from an Expression and chooses the token type from the order code: "37" gives
 * OPERATOR_CONVERSION_F_TO_C, "38" gives OPERATOR_CONVERSION_C_TO_F, and any other code gives
 * OPERATOR_METRIC_CONVERSION. writeTo stores the expression and order under "expr" and "order",
 * the keys the ParamMap constructor reads back, on top of what the superclass writes.
 */
package app.calc.conversion;

import math.expr.core.TokenType;
import app.calc.operator.PostfixOperator;
import app.data.ParamMap;
import app.data.json.Expression;
import app.data.json.ExpressionException;

import java.io.FileNotFoundException;
import java.io.FilterReader;

public class ConversionCommand extends PostfixOperator {
    private static final String FACTOR_KEY = "factor";
    private static final String DESC_KEY = "desc";
    private static final String SYMBOL_KEY2 = "symbol";
    private static final String ORDER_KEY = "order";
    /**
     * Order codes are compared with equals on the value read in parse, so parse needs a non-null
     * order from the Expression.
     */
    private static final String ORDER_F_TO_C = "37";
    private static final String ORDER_C_TO_F = "38";
    private final String order;
    private final String expression;

    public ConversionCommand(ParamMap jsonObject) {
        super(jsonObject);
        expression = jsonObject.getString("expr");
        order = jsonObject.getString(ORDER_KEY);
    }

    public ConversionCommand(String order, String symbol, String expression) {
        // Used for every order that is not one of the two temperature codes, with
        // OPERATOR_METRIC_CONVERSION as the type.
        this(order, symbol, expression, TokenType.OPERATOR_METRIC_CONVERSION);
    }

    public ConversionCommand(String order, String symbol, String expression,
                             TokenType tokenType) {
        // The expression goes to the superclass and is also kept here, so describe and
        // getExpression both return it; 157 is passed through unchanged.
        super(symbol, expression, tokenType, 157);
        this.order = order;
        this.expression = expression;
    }

    public static ConversionCommand parse(Expression cn) throws ExpressionException {
        // The factor string becomes the command's expression. For example, a factor read here is
        // what describe later returns and what writeTo stores under "expr".
        String value = cn.getString(FACTOR_KEY);
        String symbol = cn.getString(SYMBOL_KEY2);
        String order = cn.getString(ORDER_KEY);
        if (order.equals(ORDER_F_TO_C)) {
            return new ConversionCommand(order, symbol, value, TokenType.OPERATOR_CONVERSION_F_TO_C);
        } else if (order.equals(ORDER_C_TO_F)) {
            return new ConversionCommand(order, symbol, value, TokenType.OPERATOR_CONVERSION_C_TO_F);
        } else
            return new ConversionCommand(order, symbol, value);
    }

    @Override
    public String describe() {
        return expression;
    }

    @Override
    public void writeTo(ParamMap jsonObject) {
        super.writeTo(jsonObject);
        jsonObject.put("expr", expression);
        jsonObject.put(ORDER_KEY, order);
        // The tokenClass marker is written but not read back by the ParamMap constructor in this
        // class.
        jsonObject.put("tokenClass", "conversionCommand");
    }

    public String getOrder() {
        return order;
    }

    public String getExpression() {
        return expression;
    }

    protected FileNotFoundException instantiationError() {
        return null;
    }

    protected FilterReader findReader() {
        return null;
    }
}
