/*
 * Rebuilds an ExpressionList from the ParamMap that TokenSerializer produces. deserialize reads
 * the list under the tokens key, converts each entry with parseToken, and then lets every token
 * link its children against the finished list. parseToken tries a fixed chain of factories and
 * returns the first non-null result, so an earlier factory wins whenever two could accept the same
 * map. If no factory matches, a STRING type becomes a QuotedToken and anything else raises
 * TokenException.
 */
package app.serial;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.data.ExpressionList;
import app.data.ParamMap;
import math.expr.core.TokenType;
import calc.parse.token.BracketFactory;
import math.symbolic.core.ConstantFactory;
import math.symbolic.core.ConstantExpression;
import math.symbolic.core.VariableRegistry;
import calc.parse.function.FunctionFactory;
import calc.matrix.node.MatrixFunctions;
import calc.matrix.node.MatrixVariables;
import app.calc.operator.DotProductFactory;
import app.calc.operator.OperatorFactory;
import app.calc.operator.OperatorFactory2;
import app.calc.stats.StatCommandFactory;
import app.calc.stats.StatisticsNames;
import app.math.token.EmptyTokenFactory;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.math.token.TokenFactory;
import calc.vector.VectorTokens;

import java.nio.BufferOverflowException;
import java.util.List;

/**
 * Create tokens from json string
 */

public class TokenDeserializer implements Deserializer<ParamMap> {
    @Nullable
    protected BufferOverflowException overflow;
    @Nullable
    public String label;

    /**
     * Needs a "type" entry that names a TokenType constant. An unknown name makes valueOf throw
     * IllegalArgumentException instead of TokenException.
     */
    private MathToken parseToken(@NonNull ParamMap map) {
        if (!map.hasKey("type")) {
            throw new TokenException(map);
        }


        TokenType type = TokenType.valueOf(map.getString("type"));

        // This factory and the bitwise OperatorFactory receive only the map, not the parsed type.
        MathToken function = math.expr.operators.FunctionFactory.createFunction(map);
        if (function != null) {
            return function;
        }

        // The order of the calls below is the priority order. Moving a factory earlier lets it
        // claim maps that a later one would otherwise build.
        MathToken fromString = MatrixFunctions.readValue(map);
        if (fromString != null) {
            return fromString;
        }

        MathToken stats = StatisticsNames.create(type, map);
        if (stats != null) {
            return stats;
        }

        MathToken factory = FunctionFactory.fromSettings(type, map);
        if (factory != null) {
            return factory;
        }

        MathToken bracket = BracketFactory.createBracket(type, map);
        if (bracket != null) {
            return bracket;
        }

        MathToken fromTokenData = app.calc.token.TokenFactory.fromTokenData(type, map);
        if (fromTokenData != null) {
            return fromTokenData;
        }

        MathToken operator = math.expr.operators.OperatorFactory.createOperator(map);
        if (operator != null) {
            return operator;
        }

        MathToken operator1 = OperatorFactory.create(type, map);
        if (operator1 != null) {
            return operator1;
        }

        MathToken dotProductWithKey = DotProductFactory.create(type, map);
        if (dotProductWithKey != null) {
            return dotProductWithKey;
        }

        MathToken operator2 = OperatorFactory2.create(type, map);
        if (operator2 != null) {
            return operator2;
        }

        ConstantExpression constant = ConstantFactory.fromSerialized(type, map);
        if (constant != null) {
            return constant;
        }

        MathToken variable = MatrixVariables.createVariable(type, map);
        if (variable != null) {
            return variable;
        }

        MathToken command = StatCommandFactory.create(type, map);
        if (command != null) {
            return command;
        }

        MathToken vectorVariable = VectorTokens.create(type, map);
        if (vectorVariable != null) {
            return vectorVariable;
        }

        MathToken token = VariableRegistry.createExpression(type, map);
        if (token != null) {
            return token;
        }

        MathToken ofToken = EmptyTokenFactory.createOf(type, map);
        if (ofToken != null) {
            return ofToken;
        }

        MathToken token1 = TokenFactory.createToken(type, map);
        if (token1 != null) {
            return token1;
        }


        // Reached only after every factory returned null, so any factory that accepts STRING maps
        // takes precedence over QuotedToken.
        switch (type) {
            case STRING:
                return new QuotedToken(map);
        }

        // Thrown for every type that no factory handled and that is not STRING. The map is
        // included in the message.
        throw new TokenException(map);
    }

    @Override
    public ExpressionList deserialize(@NonNull ParamMap root) {
        ExpressionList rootList = new ExpressionList();
        // The shared tokensKey constant keeps this key in step with what TokenSerializer writes.
        List<Object> tokenList = root.getList(TokenSerializer.tokensKey);
        //parse tokens
        for (int i = 0; i < tokenList.size(); i++) {
            Object object = tokenList.get(i);
            // A single non-map entry rejects the whole input, and the exception message carries
            // the entire root map.
            if (!(object instanceof ParamMap)) {
                throw new TokenException(root);
            }
            ParamMap map = ((ParamMap) object);
            MathToken token = parseToken(map);
            rootList.add(token);
        }

        // linkChildren receives the complete list, so it runs as a second pass; during the first
        // loop, tokens later in the list do not exist yet. An empty token list skips both loops
        // and yields an empty ExpressionList.
        for (MathToken token : rootList) {
            token.linkChildren(rootList);
        }
        return rootList;
    }
}
