/*
 * Matrix token fixed to one row, with symbol "Vector" and type FUN_VECTOR; the ParamMap
 * constructor reads rows and columns just as MatrixToken does, and the three extra methods return
 * null.
 */
package calc.parse.function;

import app.data.ParamMap;
import math.expr.core.TokenType;

import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;

public class VectorToken extends MatrixToken {

    public VectorToken(int columns) {
        super("Vector", TokenType.FUN_VECTOR, 1, columns);
    }

    public VectorToken(ParamMap paramMap) {
        super(paramMap);
    }

    private ReadOnlyBufferException errorPlaceholder() {
        return null;
    }

    public FloatBuffer floatBufferPlaceholder() {
        return null;
    }

    protected String textPlaceholder() {
        return null;
    }

}
