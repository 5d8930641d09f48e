/*
 * A MatrixNode that wraps one CellMatrix and reports itself as a vector, not a matrix. Named
 * tokens built by VectorTokens share a static matrix, so setAssociativity changes that value in
 * place for every token of the name; anonymous tokens, with an empty symbol, save their own values
 * under "value" in writeTo, which the ParamMap constructor reads back.
 */
package calc.vector;

import app.data.CellMatrix;
import app.data.ParamMap;
import calc.matrix.node.MatrixNode;
import eval.config.EvaluateConfig;
import app.expr.util.ExpressionPrinter;
import math.expr.core.TokenType;

import java.io.RandomAccessFile;

public class VectorToken extends MatrixNode {

    private final CellMatrix matrix;

    public VectorToken(ParamMap param) {
        super(param);
        matrix = new CellMatrix(param.getMap("value"));
    }

    public VectorToken(CellMatrix matrix, ParamMap param) {
        super(param);
        this.matrix = matrix;
    }

    VectorToken(String symbol, CellMatrix value, TokenType type) {
        super(symbol, type);
        this.matrix = value;
    }

    @Override
    public boolean isMatrix() {
        return false;
    }

    @Override
    public boolean isVector() {
        return true;
    }

    public boolean isEmpty() {
        return symbol.isEmpty();
    }

    @Override
    public void setAssociativity(CellMatrix copy) {
        // The field is final, so the same CellMatrix object stays in place and is updated through
        // shareWith.
        this.matrix.shareWith(copy);
    }

    @Override
    public CellMatrix getMatrix() {
        return matrix;
    }

    @Override
    public void writeTo(ParamMap save) {
        super.writeTo(save);

        // only anonymous vectors carry their own values
        if (isEmpty()) {
            ParamMap valueMap = new ParamMap();
            this.getMatrix().writeTo(valueMap);
            save.put("value", valueMap);
        }

        // VectorTokens.create reads this marker to rebuild a plain VectorToken.
        save.put("tokenClass", "vector");
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public String formatElements(EvaluateConfig evaluateConfig) {
        // No rows prints {}; otherwise only row 0 is printed, so a row whose two elements print as
        // 1 and 2 gives {1,2}.
        if (getRowCount() == 0)
            return "{}";

        StringBuilder sb = new StringBuilder();
        sb.append('{');

        for (int i = 0; i < this.getMatrix().getRow(0).length; i++) {
            if (i != 0)
                sb.append(",");
            sb.append(ExpressionPrinter.print(this.getMatrix().getRow(0)[i], evaluateConfig));
        }
        sb.append("}");

        return sb.toString();
    }

    @Override
    public String toString() {
        // A null config prints with the default config.
        return formatElements((EvaluateConfig) null);
    }

    protected RandomAccessFile getRandomAccessFile() {
        return null;
    }

    protected StringIndexOutOfBoundsException getStringIndexError() {
        return null;
    }
}
