/*
 * Serializes a token list into a ParamMap, reads it back with TokenDeserializer and compares the
 * two lists position by position. The list covers a function, brackets, digits with a decimal
 * point, operators, a variable, a constant, matrix and vector variables and a quoted text token.
 * Each position must keep both its exact token class and compareWith equality. A token that reads
 * back as a different class fails even if it compares equal.
 */
package app.serial;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import app.data.ParamMap;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import calc.matrix.node.MatrixVariables;
import calc.parse.function.FunctionFactory;
import calc.parse.token.BracketFactory;
import calc.vector.VectorTokens;
import math.symbolic.core.ConstantFactory;
import math.symbolic.core.VariableRegistry;

public class TokenRoundTripTest {

    @Test
    public void tokenListSavedToParamMapReadsBackUnchanged() {
        // sin(12.5)+√(x)×π−MatA·VctA "ok", as the keys would insert it
        ExpressionList input = new ExpressionList(
                FunctionFactory.sin(), BracketFactory.createOpenParen(),
                TokenFactory.one(), TokenFactory.two(), TokenFactory.decimalPoint(), TokenFactory.five(),
                BracketFactory.createCloseParen(),
                OperatorFactory2.plusOperator(),
                BracketFactory.createSqrtOpen(), VariableRegistry.variableX(), BracketFactory.createSqrtClose(),
                OperatorFactory2.multiplyOperator(), ConstantFactory.createPi(),
                OperatorFactory2.subtractOperator(), MatrixVariables.newMatrixA(),
                VectorTokens.newVectorA(), new QuotedToken("ok"));

        // The serializer writes into the map it is given, and that same map is the deserializer's
        // only input.
        ParamMap saved = new ParamMap();
        new TokenSerializer().serialize(input, saved);
        ExpressionList output = new TokenDeserializer().deserialize(saved);

        // Equal length is checked first, so the loop below never indexes past the end of output.
        assertEquals(input.size(), output.size());
        for (int i = 0; i < input.size(); i++) {
            MathToken in = input.get(i), out = output.get(i);
            assertEquals("token " + i, in.getClass(), out.getClass());
            // The index in the message names the token that failed.
            assertEquals("token " + i, 0, in.compareWith(out));
        }
    }
}
