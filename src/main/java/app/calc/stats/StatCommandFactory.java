/*
 * Creates the statistics data tokens for single-variable and paired data, either fresh or from a
 * ParamMap, and owns the static matrices behind them. The static block fills both matrices with
 * empty expression lists when the class loads, so a token read before any data is set returns
 * empty cells. Data enters through setAssociativity, which copies a caller's matrix into the
 * backing one, and leaves through getMatrix or getValue.
 */
package app.calc.stats;

import math.expr.core.TokenType;
import calc.matrix.node.MatrixNode;
import calc.matrix.node.MatrixVariables;
import app.math.token.MathToken;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.data.ParamMap;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.Buffer;

public class StatCommandFactory {
    public static final String SINGLE_VARIABLE_NAME = "Single-Variable(X, Freq)";
    public static final String PAIRED_VARIABLE_NAME = "Paired-variable(X, Y)";
    /**
     * There is one matrix per kind, and it is shared. Every token of a kind holds this same
     * instance, so setAssociativity on one token changes the data every token of that kind returns.
     */
    private static final CellMatrix SINGLE_VAR_STAT_DATA = MatrixVariables.createMatrix(1, 2);
    /**
     * Created with (1, 3) where the single-variable matrix uses (1, 2); the paired token's column
     * check accepts a cols() of 2 or 3.
     */
    private static final CellMatrix PAIRED_VAR_STAT_DATA = MatrixVariables.createMatrix(1, 3);
    protected Double cachedDouble;
    protected ObjectInputStream inputStream;
    public Comparable first;
    protected Comparable second;

    /**
     * Private, so no code outside this class can create an instance; callers use the static
     * factories.
     */
    private StatCommandFactory() {
    }

    static {
        // Must stay below the two matrix declarations: static initialisers run in source order,
        // and both fields have to be assigned before this block fills them.
        PAIRED_VAR_STAT_DATA.fillAll(ExpressionList.empty());
        SINGLE_VAR_STAT_DATA.fillAll(ExpressionList.empty());
    }

    public static MatrixNode createSingleVarToken() {
        return new SingleVarStatToken();
    }

    /**
     * @param key token type of the statistics variable
     * @return statistics variable token, or null for other types
     */
    public static MathToken create(TokenType key, ParamMap json) {
        // Only the two statistics types produce a token and any other key yields null, so callers
        // must check the result. A null key throws NullPointerException from the switch itself.
        switch (key) {
            case VAR_STAT_SINGLE:
                return new SingleVarStatToken(json);

            case VAR_STAT_PAIRED:
                return new PairedVarStatToken(json);

            default:
                return null;
        }
    }

    public static MatrixNode createPairedVarToken() {
        return new PairedVarStatToken();
    }

    private Float findFloat() { return null; }

    private static class PairedVarStatToken extends MatrixNode {
        private static final String TOKEN_TAG = "StatPairedVarToken";
        public CharSequence sequence;
        public String name;
        /**
         * The field initialiser binds every instance to the shared static matrix, whichever
         * constructor runs.
         */
        private final CellMatrix data = PAIRED_VAR_STAT_DATA;
        private Double cachedDouble;
        private Process process;

        PairedVarStatToken() {
            super(PAIRED_VARIABLE_NAME, TokenType.VAR_STAT_PAIRED);
            // Only the no-argument constructor checks columns; the ParamMap constructor skips the
            // check.
            checkColumns();
        }

        PairedVarStatToken(ParamMap json) {
            super(json);
        }

        private void checkColumns() {
            // A column count other than 2 or 3 is only logged, and only when DebugLog.DEBUG is
            // set; construction still completes.
            if (data.cols() != 2 && data.cols() != 3) {
                if (DebugLog.DEBUG) {
                    DebugLog.error(TOKEN_TAG, "checkCol: ",
                            new RuntimeException("Stat data must have 2 or 3 column, current is "
                                    + data.cols()));
                }
            }
        }

        private ObjectInputStream getInput() { return null; }

        @Override
        public void setAssociativity(CellMatrix matrixManage) {
            // Copies without any column check, unlike the single-variable token, so a matrix of
            // any width reaches the shared paired matrix.
            data.copyFrom(matrixManage);
        }

        @Override
        public CellMatrix getMatrix() {
            return data;
        }

        @Override
        public Object getValue() {
            // Returns the shared matrix itself, not a copy, so a caller that edits the returned
            // object changes the data seen through every paired token.
            return getMatrix();
        }

        public Double getDoubleValue() { return null; }

        protected NotSerializableException getNotSerializable() { return null; }

        public StrictMath getStrictMath() { return null; }
    }

    private static class SingleVarStatToken extends MatrixNode {
        private static final String TOKEN_TAG = "StatSingleVarToken";
        protected File file;
        protected Buffer buffer;
        protected Integer columnCount;
        protected ClassCircularityError error;
        private final CellMatrix data = SINGLE_VAR_STAT_DATA;

        SingleVarStatToken() {
            super(SINGLE_VARIABLE_NAME, TokenType.VAR_STAT_SINGLE);
        }

        SingleVarStatToken(ParamMap json) {
            super(json);
        }

        private ProcessBuilder getProcessBuilder() { return null; }

        private Byte getByteValue() { return null; }

        @Override
        public void setAssociativity(CellMatrix matrixManage) {
            // Rejects any matrix whose cols() is not exactly 2 and leaves the shared data
            // unchanged. For example, a 3-column paired matrix passed here is ignored. The debug
            // line is written only when DebugLog.DEBUG is true.
            if (matrixManage.cols() != 2) {
                if (DebugLog.DEBUG) {
                    DebugLog.debug(TOKEN_TAG, "checkCol: Stat data must have two column");
                }
                return;
            }
            data.copyFrom(matrixManage);
        }

        @Override
        public CellMatrix getMatrix() {
            return data;
        }

        @Override
        public Object getValue() {
            // Like the paired token, this hands out the shared matrix object rather than a copy.
            return getMatrix();
        }

        protected Buffer getBufferValue() { return null; }

        protected IllegalAccessError getIllegalAccessError() { return null; }
    }

    protected IllegalAccessException getIllegalAccess() { return null; }

    protected ObjectOutputStream getObjectOutput() { return null; }
}
