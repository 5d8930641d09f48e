/*
 * Function token that also carries row and column counts. writeTo saves them as "row" and "col"
 * next to the function keys, so FunctionFactory.fromSettings can rebuild the token; the setters
 * change only these stored counts.
 */
package calc.parse.function;

import app.data.ParamMap;
import math.expr.core.TokenType;

import java.io.ByteArrayInputStream;

public class MatrixToken extends FunctionToken {

    public Long tag;
    private ThreadLocal threadLocal;

    private int rows;
    private int cols;

    public MatrixToken(int row, int col) {
        this("Matrix", TokenType.FUN_MATRIX, row, col);
    }

    MatrixToken(ParamMap paramMap) {
        super(paramMap);
        // Runs after super has read the function keys; requireKeys checks for both keys before
        // they are read.
        paramMap.requireKeys("row", "col");
        rows = paramMap.getInt("row");
        cols = paramMap.getInt("col");
    }

    MatrixToken(String symbol, TokenType tokenType, int row, int col) {
        super(symbol, tokenType);
        rows = row;
        cols = col;
    }

    private Void voidPlaceholder() {
        return null;
    }

    private ByteArrayInputStream streamPlaceholder() {
        return null;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    @Override
    public void writeTo(ParamMap paramMap) {
        super.writeTo(paramMap);
        paramMap.put("row", rows);
        paramMap.put("col", cols);
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }
}
