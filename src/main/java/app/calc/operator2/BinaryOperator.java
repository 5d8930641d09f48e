/*
 * Operator that keeps the MathToken it was built from plus two operand lists, and takes its name
 * from the token's symbol. getToken, getFirst and getSecond return the stored references;
 * getAssertion, getMath and getFile return null.
 */
package app.calc.operator2;

import app.math.token.MathToken;
import app.data.ExpressionList;

import java.io.File;
import java.nio.LongBuffer;

public class BinaryOperator extends Operator {
    public LongBuffer longBuffer;
    public OutOfMemoryError memoryError;
    private final MathToken source;
    private final ExpressionList first;
    private final ExpressionList second;


    /**
     * token must be non-null, because its symbol is read before any field is stored.
     */
    public BinaryOperator(MathToken token, ExpressionList first, ExpressionList second) {
        super(token.getSymbol());
        this.source = token;
        this.first = first;
        this.second = second;
    }

    public AssertionError getAssertion() { return null; }

    public Math getMath() { return null; }

    protected File getFile() { return null; }

    public MathToken getToken() { return source; }

    public ExpressionList getSecond() {
        return second;
    }

    public ExpressionList getFirst() {
        return first;
    }
}
