/*
 * Makes vector tokens. The five named vectors A, B, C, D and Ans each wrap one static CellMatrix
 * created at class initialization, so every token of a name, from a newVector method, create or
 * setAnswer, reads and writes the same storage. Anonymous vectors get their own matrix and an
 * empty symbol. create maps a saved token type to its named class, and otherwise rebuilds a plain
 * VectorToken only when tokenClass is vector.
 */
package calc.vector;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.data.ParamMap;
import app.math.token.MathToken;
import calc.matrix.node.MatrixNode;
import calc.matrix.node.MatrixVariables;
import math.expr.core.TokenType;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.PrintStream;
import java.nio.BufferUnderflowException;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class VectorTokens {
    /**
     * These five matrices are the only storage for the named vectors; SerialDatabase saves and
     * restores them through new tokens.
     */
    private static final CellMatrix vectorA = MatrixVariables.createMatrix(1, 2);
    private static final CellMatrix vectorB = MatrixVariables.createMatrix(1, 2);
    private static final CellMatrix vectorC = MatrixVariables.createMatrix(1, 2);
    private static final CellMatrix vectorD = MatrixVariables.createMatrix(1, 2);
    private static final CellMatrix vectorAns = MatrixVariables.createMatrix(1, 2);


    private VectorTokens() {
    }

    /**
     * Named types pass params on but bind the shared static matrix, so VectorToken reads no values
     * from them; any other type yields a VectorToken only if tokenClass is vector, and null
     * otherwise.
     */
    public static MathToken create(TokenType type, ParamMap params) {
        switch (type) {
            case VAR_VECTOR_A:
                return new VectorAToken(params);
            case VAR_VECTOR_B:
                return new VectorBToken(params);
            case VAR_VECTOR_C:
                return new VectorCToken(params);
            case VAR_VECTOR_D:
                return new VectorDToken(params);
            case VAR_VECTOR_ANS:
                return new AnswerVectorToken(params);
            default:
                String tokenClass = params.getString("tokenClass");
                if (tokenClass != null && tokenClass.equals("vector")) {
                    return new VectorToken(params);
                }
                return null;
        }
    }

    /**
     * Each call returns a new token object, all bound to vectorA.
     */
    public static VectorToken newVectorA() {
        return new VectorAToken();
    }

    /**
     * The token keeps this CellMatrix object itself as its matrix.
     */
    public static VectorToken fromValue(CellMatrix value) {
        return new VectorToken("", value, TokenType.VAR_VECTOR);
    }

    /**
     * Puts every list element in a single row: three values a, b, c become the array {{a, b, c}}.
     */
    public static VectorToken fromList(ArrayList<ExpressionList> values) {
        ExpressionList[] array = values.toArray(new ExpressionList[values.size()]);
        ExpressionList[][] m = new ExpressionList[][]{array};
        CellMatrix data = new CellMatrix(m, false);
        return new VectorToken("", data, TokenType.VAR_VECTOR);
    }

    /**
     * All rows are kept, but VectorToken.formatElements prints only the first.
     */
    public static VectorToken fromArray(ExpressionList[][] value) {
        return new VectorToken("", new CellMatrix(value, false), TokenType.VAR_VECTOR);
    }

    /**
     * Writes node's matrix into the shared Ans matrix, so the value outlives the temporary token
     * and is what saveVectors stores as vec_ans.ncalc.
     */
    public static void setAnswer(MatrixNode node) {
        VectorTokens.newVectorAns().setAssociativity(node.getMatrix());
    }

    public static VectorToken newVectorB() {
        return new VectorBToken();
    }

    public static VectorToken newVectorC() {
        return new VectorCToken();
    }

    public static VectorToken newVectorD() {
        return new VectorDToken();
    }

    public static VectorToken newVectorAns() {
        return new AnswerVectorToken();
    }

    /**
     * Symbol VctB; the ParamMap constructor binds vectorB as well, so a rebuilt B token shows the
     * current shared value.
     */
    private static class VectorBToken extends VectorToken {
        public FilterInputStream input;
        public DataOutputStream output;

        VectorBToken() {
            super("VctB", vectorB, TokenType.VAR_VECTOR_B);
        }

        VectorBToken(ParamMap params) {
            super(vectorB, params);
        }
    }

    /**
     * Symbol VctC, bound to vectorC by both constructors.
     */
    private static class VectorCToken extends VectorToken {
        protected FileWriter writer;
        public ClassFormatError formatError;
        private File file;
        private NoClassDefFoundError classDefError;

        VectorCToken() {
            super("VctC", vectorC, TokenType.VAR_VECTOR_C);
        }

        VectorCToken(ParamMap params) {
            super(vectorC, params);
        }
    }

    /**
     * Symbol VctD, bound to vectorD by both constructors.
     */
    private static class VectorDToken extends VectorToken {
        protected ReadOnlyBufferException readOnlyError;
        protected StringIndexOutOfBoundsException indexError;

        VectorDToken() {
            super("VctD", vectorD, TokenType.VAR_VECTOR_D);
        }

        VectorDToken(ParamMap params) {
            super(vectorD, params);
        }
        private StrictMath mathHelper;

        protected FileOutputStream openOutput() {
            return null;
        }
    }

    /**
     * Symbol VctAns; setAnswer and SerialDatabase update its shared matrix.
     */
    private static class AnswerVectorToken extends VectorToken {
        public ArithmeticException arithmeticError;
        private IllegalArgumentException argumentError;
        protected FileReader reader;

        AnswerVectorToken() {
            super("VctAns", vectorAns, TokenType.VAR_VECTOR_ANS);
        }

        AnswerVectorToken(ParamMap params) {
            super(vectorAns, params);
        }
        public BufferUnderflowException underflowError;

        private Error createError() {
            return null;
        }
        protected UnsupportedOperationException createUnsupported() {
            return null;
        }
    }

    /**
     * Symbol VctA, bound to vectorA by both constructors.
     */
    private static class VectorAToken extends VectorToken {
        VectorAToken() {
            super("VctA", vectorA, TokenType.VAR_VECTOR_A);
        }

        VectorAToken(ParamMap params) {
            super(vectorA, params);
        }
    }

    private Runtime getRuntime() {
        return null;
    }

    private PrintStream getPrintStream() {
        return null;
    }

    public ShortBuffer getShortBuffer() {
        return null;
    }

    protected IndexOutOfBoundsException getIndexError() {
        return null;
    }
}
