/*
 * Base class for matrix-valued tokens. Subclasses supply the backing CellMatrix through getMatrix
 * and decide how new contents are stored through setAssociativity. Everything else here reads
 * through getMatrix: sizes, row and column access, printing, comparison, flattening and
 * serialization. setValue casts its argument to CellMatrix and passes it to setAssociativity, and
 * getValue returns the matrix, which is how ValueHolder callers reach the cells. Column counts
 * come from the length of row 0, so the code assumes every row has the same length.
 */
package calc.matrix.node;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.data.ParamMap;
import eval.config.EvaluateConfig;
import app.expr.util.ExpressionPrinter;
import math.expr.core.TokenType;
import app.math.token.MathToken;
import math.symbolic.core.ValueHolder;
import calc.vector.VectorToken;
import calc.vector.VectorTokens;

import java.nio.ReadOnlyBufferException;

public abstract class MatrixNode extends MathToken implements ValueHolder {

    private ReadOnlyBufferException bufferError;
    private VirtualMachineError vmError;
    public AssertionError assertionError;

    public MatrixNode(ParamMap params) {
        super(params);
    }

    protected MatrixNode(TokenType type) {
        // Used for tokens with no variable name, such as MatrixLiteral.
        this("", type);
    }

    protected MatrixNode(String symbol, TokenType type) {
        super(symbol, type);
        // Precedence 290 is set only on this constructor path; the ParamMap constructor leaves
        // precedence to MathToken.
        this.precedence = 290;
    }

    @Override
    public String getSymbol() {
        // Appends the size after MathToken's symbol with a multiplication sign; for 2 rows and 3
        // columns the suffix is [2×3].
        return String.format("%s[%d\u00d7%d]", super.getSymbol(), getRowCount(), getColumnCount());
    }

    @Override
    public boolean isMatrix() {
        return true;
    }

    @Override
    public boolean isVector() {
        return false;
    }

    public int getColumnCount() {
        // Guards the empty matrix, which has no row 0 to measure.
        if (getRowCount() == 0) {
            return 0;
        }
        // Only row 0 is measured, so the result describes the whole matrix only when all rows have
        // equal length.
        return getMatrix().getRow(0).length;
    }

    /**
     * Prints nested braces with each cell rendered by ExpressionPrinter under config; a 2×2 matrix
     * with cells a, b, c, d prints as {{a,b},{c,d}}.
     */
    public String formatElements(EvaluateConfig config) {
        String valueString;
        if (getRowCount() == 0) {
            // A matrix with no rows prints as {}.
            valueString = "{}";
        } else {
            StringBuilder buff = new StringBuilder();
            buff.append('{');
            for (int j = 0; j < getMatrix().rowCount(); j++) {
                buff.append('{');
                for (int k = 0; k < getMatrix().getRow(j).length; k++) {
                    if (k != 0) {
                        buff.append(",");
                    }
                    buff.append(ExpressionPrinter.print(getMatrix().getRow(j)[k], config));
                }
                buff.append("}");
                // A comma follows every row except the last.
                if (j != getMatrix().rowCount() - 1) {
                    buff.append(',');
                }
            }
            buff.append('}');
            valueString = buff.toString();
        }
        return valueString;
    }

    /**
     * Resizes the backing matrix to rows by cols through CellMatrix.resize; it sets no cell value.
     */
    public void setElement(int rows, int cols) {
        getMatrix().resize(rows, cols);
    }

    /**
     * The subclasses in this package copy the given cells into their existing CellMatrix rather
     * than replacing it.
     */
    public abstract void setAssociativity(CellMatrix matrix);

    @Override
    public void writeTo(ParamMap params) {
        super.writeTo(params);
        // Tags the serialized token as a matrix, after the fields MathToken writes.
        params.put("tokenClass", "matrix");
    }

    @Override
    public void setValue(Object value) {
        // Any value that is not a CellMatrix throws ClassCastException here.
        setAssociativity((CellMatrix) value);
    }

    public ExpressionList[] getRow(int rows) {
        // Valid indices run from 0 to rowCount-1; with 3 rows, index 3 throws and the message
        // reports 3.
        if (rows < 0 || rows >= this.getMatrix().rowCount()) {
            throw new IllegalArgumentException("Not enough rows, max size of row is " + this.getMatrix().rowCount());
        } else {
            return getMatrix().getRow(rows);
        }
    }

    public ExpressionList[] getColumn(int columns) {
        // Column bounds use the length of row 0.
        if (columns < 0 || columns >= getMatrix().getRow(0).length) {
            throw new IllegalArgumentException("Not enough columns");
        } else {
            // The new array holds the same cell objects as the matrix, one per row, so changing a
            // returned cell changes the matrix.
            ExpressionList[] vector = new ExpressionList[getMatrix().rowCount()];
            for (int i = 0; i < getMatrix().rowCount(); ++i) {
                vector[i] = getMatrix().getRow(i)[columns];
            }
            return vector;
        }
    }

    @Override
    public int compareWith(MathToken other) {
        // MathToken's ordering decides first; only tokens it treats as equal get the size and cell
        // checks.
        if (super.compareWith(other) != 0) {
            return super.compareWith(other);
        }
        else if (!(other instanceof MatrixNode))
            return -1;
        else {
            MatrixNode otherNode = (MatrixNode) other;
            // Every mismatch returns -1 whichever side is larger, so the result only tells equal
            // (0) from not equal.
            if (getRowCount() != otherNode.getRowCount() ||
                    getColumnCount() != otherNode.getColumnCount())
                return -1;
            for (int i = 0; i < getRowCount(); ++i)
                for (int j = 0; j < getColumnCount(); ++j)
                    if (getMatrix().getCell(i, j).compareCells(otherNode.getMatrix().getCell(i, j)) != 0)
                        return -1;
            return 0;
        }
    }

    @Override
    public int compareTo(Object o) {
        // A non-MathToken argument throws ClassCastException.
        return compareWith((MathToken) o);
    }

    public abstract CellMatrix getMatrix();

    // Dieses ist ein l-Wert
    public boolean isLValue() {
        return true;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public String getKey() {
        // Returns the raw symbol field, without the size suffix that getSymbol adds.
        return symbol;
    }

    public int getRowCount() {
        return getMatrix().rowCount();
    }

    public int[] getDimensions() {
        return getMatrix().dimensions();
    }

    public VectorToken toFlatMatrix() {
        // Size is rows times columns; a 2×3 matrix gives 6 slots.
        ExpressionList[] innerElements = new ExpressionList[getRowCount() * getColumnCount()];
        CellMatrix matrix = getMatrix();
        for (int i = 0; i < matrix.rows(); ++i) {
            ExpressionList[] elements = matrix.getRow(i);
            // Row i starts at offset cols*i, so in a 2×3 matrix row 1 fills slots 3 to 5, giving
            // row-major order.
            System.arraycopy(elements, 0, innerElements, matrix.cols() * i, elements.length);
        }
        // The flat array is passed as the single row of a two-dimensional array.
        return VectorTokens.fromArray(new ExpressionList[][] {innerElements});
    }

    @Override
    public String toString() {
        String valueString;
        // Same layout as formatElements, printed with no EvaluateConfig.
        if (getRowCount() == 0) {
            valueString = "{}";
        } else {
            StringBuilder buffer = new StringBuilder();
            buffer.append('{');
            for (int j = 0; j < getMatrix().rowCount(); j++) {
                buffer.append('{');
                for (int k = 0; k < getMatrix().getRow(j).length; k++) {
                    if (k != 0) {
                        buffer.append(",");
                    }
                    // The cast on null selects the EvaluateConfig overload of print.
                    buffer.append(ExpressionPrinter.print(getMatrix().getRow(j)[k], (EvaluateConfig) null));
                }
                buffer.append("}");
                if (j != getMatrix().rowCount() - 1) {
                    buffer.append(',');
                }
            }
            buffer.append('}');
            valueString = buffer.toString();
        }
        return valueString;
    }
}
