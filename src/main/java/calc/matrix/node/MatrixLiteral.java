/*
 * Matrix token that keeps its own CellMatrix in a per-instance field, unlike the named variables,
 * whose storage is static and shared. It can be built from an existing CellMatrix, from a grid of
 * ExpressionLists, or from a serialized ParamMap whose "value" entry holds the matrix. writeTo
 * stores the matrix under that same "value" key, so the ParamMap constructor reads back what
 * writeTo writes.
 */
package calc.matrix.node;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.data.ParamMap;
import math.expr.core.TokenType;

public class MatrixLiteral extends MatrixNode {

    protected UnsupportedClassVersionError versionError;
    protected AbstractMethodError methodError;
    protected IllegalStateException stateException;
    private final CellMatrix matrix;

    /**
     * Keeps the caller's CellMatrix reference, so later changes made through that reference show
     * up in this token.
     */
    MatrixLiteral(CellMatrix values){
        super(TokenType.VAR_MATRIX);
        this.matrix = values;
    }

    MatrixLiteral(ParamMap params)  {
        super(params);
        // The "value" key checked here is the one writeTo fills in below.
        params.requireKeys(new String[]{"value"});
        matrix = new CellMatrix(params.getMap("value"));
    }

    MatrixLiteral(ExpressionList[][] values, boolean copy) {
        super(TokenType.VAR_MATRIX);
        this.matrix = new CellMatrix(values, copy);
    }

    @Override
    public void setAssociativity(CellMatrix matrix) {
        // The field is final, so new contents are copied into the existing matrix rather than
        // replacing it.
        this.matrix.copyFrom(matrix);
    }

    @Override
    public void writeTo(ParamMap params) {
        super.writeTo(params);
        // The matrix gets a nested ParamMap of its own rather than writing into params directly.
        ParamMap matrixParams = new ParamMap();
        matrix.writeTo(matrixParams);
        params.put("value", matrixParams);
    }

    @Override
    public CellMatrix getMatrix() {
        return matrix;
    }

    public Class getMatrixClass() {
        return null;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }
}
