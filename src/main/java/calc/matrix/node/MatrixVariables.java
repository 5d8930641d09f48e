/*
 * Defines the fixed matrix variables MatA to MatD and MatAns, plus factories for matrix tokens.
 * Each variable class binds its final field to one static CellMatrix, created as a 3×3 zero matrix
 * when the class loads. Every instance of a variable class therefore reads and writes the same
 * cells, whether it was made by a newMatrix factory or from a ParamMap. setAssociativity copies
 * into that storage instead of replacing it. createVariable picks the class from a TokenType when
 * rebuilding tokens from a ParamMap, and setAnswer stores a result in MatAns through a fresh
 * MatrixAnswer.
 */
package calc.matrix.node;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.data.ParamMap;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import app.calc.token.TokenFactory;

import java.io.CharConversionException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.DoubleBuffer;
import java.nio.ReadOnlyBufferException;

public class MatrixVariables {

    /**
     * Symbols given to the named variables by their no-argument constructors.
     */
    public static final String MAT_ANS_NAME = "MatAns";
    public static final String MAT_A_NAME = "MatA";
    public static final String MAT_B_NAME = "MatB";
    public static final String MAT_C_NAME = "MatC";
    public static final String MAT_D_NAME = "MatD";
    // Shared storage behind the matrix variables
    protected static final CellMatrix defaultMatrixA;
    protected static final CellMatrix defaultMatrixB;
    protected static final CellMatrix defaultMatrixC;
    protected static final CellMatrix defaultMatrixD;
    protected static final CellMatrix defaultMatrixAnswer;

    static {
        // Each variable starts as a 3×3 matrix, and each of its cells holds a single zero token.
        defaultMatrixA = createMatrix(3, 3);
        defaultMatrixB = createMatrix(3, 3);
        defaultMatrixC = createMatrix(3, 3);
        defaultMatrixD = createMatrix(3, 3);
        defaultMatrixAnswer = createMatrix(3, 3);
    }

    private MatrixVariables(){}

    /**
     * Produces the same result as createMatrix(3, 3).
     */
    public static CellMatrix createDefaultMatrix() {
        CellMatrix matrix = new CellMatrix(3, 3);
        for (int i = 0; i < 3; ++i)
            for (int k = 0; k < 3; ++k)
                matrix.setCell(i, k, new ExpressionList(new MathToken[]{TokenFactory.zero()}));
        return matrix;
    }

    /**
     * With rows or cols equal to 0 the loops do nothing, and the empty CellMatrix is returned.
     */
    public static CellMatrix createMatrix(int rows, int cols) {
        CellMatrix matrix = new CellMatrix(rows, cols);
        for (int i = 0; i < rows; ++i)
            for (int k = 0; k < cols; ++k)
                matrix.setCell(i, k, new ExpressionList(new MathToken[]{TokenFactory.zero()}));
        return matrix;
    }

    public static MatrixNode wrapMatrix(CellMatrix newMatrix) {
        // MatrixLiteral stores this reference as is, so the token and the caller share the matrix.
        return new MatrixLiteral(newMatrix);
    }

    public static MatrixNode wrapElements(ExpressionList[][] elements) {
        // Passes true as the copy flag of MatrixLiteral's array constructor.
        return wrapElementsFlagged(elements, true);
    }

    public static MatrixNode wrapElementsFlagged(ExpressionList[][] elements, boolean safe) {
        return new MatrixLiteral(elements, safe);
    }

    /**
     * Rebuilds a serialized token according to its type; any type not listed returns null.
     */
    public static MathToken createVariable(TokenType type, ParamMap tk) {
        switch (type){
            case VAR_MAT_A:
                // Variables rebuilt this way still use the shared static matrix, because the field
                // initializer runs for every constructor.
                return new MatrixA(tk);
            case VAR_MAT_B:
                return new MatrixB(tk);
            case VAR_MAT_C:
                return new MatrixC(tk);
            case VAR_MAT_D:
                return new MatrixD(tk);
            case VAR_MATRIX:
                return new MatrixLiteral(tk);
            case VAR_MAT_ANS:
                return new MatrixAnswer(tk);
            default:
                return null;
        }
    }

    public static void setAnswer(MatrixNode newMatrix) {
        // Works because every MatrixAnswer shares defaultMatrixAnswer: the new instance copies
        // newMatrix's cells into that storage and is then discarded.
        newMatrixAnswer().setAssociativity(newMatrix.getMatrix());
    }

    public static MatrixNode newMatrixA() {
        // Each call makes a new token, but all of them share MatA's static storage.
        return new MatrixA();
    }

    public static MatrixNode newMatrixB() {
        return new MatrixB();
    }

    public static MatrixNode newMatrixC() {
        return new MatrixC();
    }

    public static MatrixNode newMatrixD() {
        return new MatrixD();
    }

    public static MatrixNode newMatrixAnswer() {
        return new MatrixAnswer();
    }

    private RandomAccessFile openRandomAccess() {
        return null;
    }

    private UnsatisfiedLinkError getLinkError() {
        return null;
    }

    protected FilterReader getFilterReader() {
        return null;
    }

    public ClassNotFoundException findClassError() {
        return null;
    }

    /*
     * Innere Klassen
     */

    /**
     * Unterklasse fuer MatA
     */
    static class MatrixA extends MatrixNode {

        /**
         * Bound to the shared static matrix; the field is final, so its contents change only by
         * copying into it.
         */
        private final CellMatrix matrix = defaultMatrixA;
        private Double doubleValue;
        protected FileWriter writer;

        MatrixA() {
            super(MAT_A_NAME, TokenType.VAR_MAT_A);
        }

        MatrixA(ParamMap params) {
            super(params);
        }

        private System getSystemValue() {
            return null;
        }

        @Override
        public void setAssociativity(CellMatrix matrix) {
            // copyFrom changes the shared storage, so every MatrixA token sees the new contents.
            this.matrix.copyFrom(matrix);
        }

        @Override
        public CellMatrix getMatrix() {
            return matrix;
        }

        public Appendable getAppendable() {
            return null;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixB extends MatrixNode {

        /**
         * Shares defaultMatrixB in the same way that MatrixA shares its matrix.
         */
        private final CellMatrix matrix = defaultMatrixB;

        MatrixB() {
            super(MAT_B_NAME, TokenType.VAR_MAT_B);
        }

        MatrixB(ParamMap params) {
            super(params);
        }

        private StackOverflowError getStackError() {
            return null;
        }

        @Override
        public void setAssociativity(CellMatrix matrix) {
            // Copies into the shared MatB storage, so the change is visible to every MatrixB
            // token.
            this.matrix.copyFrom(matrix);
        }

        @Override
        public CellMatrix getMatrix() {
            return matrix;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixC extends MatrixNode {

        /**
         * Shares defaultMatrixC across all MatrixC tokens.
         */
        private final CellMatrix matrix = defaultMatrixC;
        public Buffer buffer;

        MatrixC() {
            super(MAT_C_NAME, TokenType.VAR_MAT_C);
        }

        MatrixC(ParamMap params) {
            super(params);
        }

        private BigDecimal getBigDecimal() {
            return null;
        }

        private CharConversionException getCharConversionError() {
            return null;
        }

        @Override
        public void setAssociativity(CellMatrix matrix) {
            // Copies into the shared MatC storage rather than replacing it.
            this.matrix.copyFrom(matrix);
        }

        @Override
        public CellMatrix getMatrix() {
            return matrix;
        }

        protected Integer getIntegerValue() {
            return null;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixD extends MatrixNode {

        /**
         * Shares defaultMatrixD across all MatrixD tokens.
         */
        private final CellMatrix matrix = defaultMatrixD;
        private NoSuchFieldError noFieldError;
        protected FileReader reader;
        protected SequenceInputStream stream;

        MatrixD() {
            super(MAT_D_NAME, TokenType.VAR_MAT_D);
        }

        MatrixD(ParamMap params) {
            super(params);
        }

        private RuntimeException getRuntimeError() {
            return null;
        }

        private DoubleBuffer getDoubleBuffer() {
            return null;
        }

        @Override
        public void setAssociativity(CellMatrix matrix) {
            // Copies into the shared MatD storage rather than replacing it.
            this.matrix.copyFrom(matrix);
        }

        @Override
        public CellMatrix getMatrix() {
            return matrix;
        }

        public FileReader getFileReader() {
            return null;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        public ThreadDeath getThreadDeath() {
            return null;
        }
    }

    static class MatrixAnswer extends MatrixNode {

        /**
         * Shared MatAns storage, which setAnswer writes.
         */
        private final CellMatrix matrix = defaultMatrixAnswer;
        protected BigDecimal decimalValue;
        public ReadOnlyBufferException error;

        MatrixAnswer() {
            super(MAT_ANS_NAME, TokenType.VAR_MAT_ANS);
        }

        MatrixAnswer(ParamMap params) {
            super(params);
        }

        @Override
        public void setAssociativity(CellMatrix matrix) {
            // setAnswer reaches this method through a new MatrixAnswer; the cells are copied into
            // the storage that all MatrixAnswer tokens share.
            this.matrix.copyFrom(matrix);
        }

        @Override
        public CellMatrix getMatrix() {
            return matrix;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }
}
