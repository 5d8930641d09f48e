/*
 * A two-dimensional grid of ExpressionList cells that can be built from a size, a ParamMap, or int
 * or double arrays, and written back by writeTo in the same "row", "col", "value" layout the
 * ParamMap constructor reads. Sizes are never stored: the row count is the outer array length and
 * the column count is the length of row 0, so every row is expected to have one width. insertRow
 * and removeRow swap in a new outer array, and resize is built on both. The copying paths
 * (copyFrom, replaceCells, the clone flag, clone and copy) copy at most the outer array, so row
 * arrays and cell objects stay shared.
 */
package app.data;

import app.calc.token.NumberToken;
import app.calc.token.TokenFactory;
import app.math.token.MathToken;
import app.serial.TokenDeserializer;
import app.serial.TokenException;
import app.serial.TokenSerializer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CellMatrix implements Serializable, Cloneable {
    private ExpressionList[][] cells;

    /**
     * Each cell gets its own empty ExpressionList, so later in-place edits to one cell never reach
     * another.
     */
    public CellMatrix(int rows, int columns) {
        cells =
                new ExpressionList[rows][columns];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                cells[i][j] = new ExpressionList();
            }
        }
    }

    /**
     * Expects the layout writeTo produces: "row" and "col" counts plus "value", which is a list of
     * rows, each holding ParamMap cells. A missing key, a non-list row or a non-map cell raises
     * TokenException. With row 2 and col 3, entries past the second row or the third cell are
     * ignored, while too few entries fail with an index error from List.get.
     */
    public CellMatrix(ParamMap map) {
        TokenDeserializer deserializer = new TokenDeserializer();
        map.requireKeys("row", "col", "value");
        int row = map.getInt("row"), column = map.getInt("col");
        List matrix = map.getList("value");
        ExpressionList[][] newData = new ExpressionList[row][column];
        for (int i = 0; i < row; i++) {
            if (!(matrix.get(i) instanceof List)) throw new TokenException(map);
            List<?> list = (List<?>) matrix.get(i);
            for (int j = 0; j < column; j++) {
                if (!(list.get(j) instanceof ParamMap)) throw new TokenException(map);
                newData[i][j] = deserializer.deserialize((ParamMap) list.get(j));
            }
        }
        cells = newData;
    }

    public CellMatrix(double[][] data) {
        // The column count is taken from data[0], so the input needs at least one row, and every
        // row needs at least that many values.
        cells = new ExpressionList[data.length][data[0].length];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[0].length; j++) {
                ExpressionList cell = new ExpressionList(new NumberToken(data[i][j]));
                cells[i][j] = cell;
            }
        }
    }

    public CellMatrix(int[][] data) {
        // An empty outer array yields a 0 by 0 matrix instead of reading data[0].
        if (data.length == 0) {
            cells = new ExpressionList[0][0];
        } else {
            cells = new ExpressionList[data.length][data[0].length];
            for (int i = 0; i < data.length; i++) {
                for (int j = 0; j < data[0].length; j++) {
                    ExpressionList cell = new ExpressionList(new NumberToken(data[i][j]));
                    cells[i][j] = cell;
                }
            }
        }
    }

    public CellMatrix(ExpressionList[][] cells, boolean clone) {
        // With clone true, only the outer array is copied; the row arrays and their cells stay
        // shared with the caller.
        this.cells = clone ? cells.clone() : cells;
    }

    public ExpressionList getCell(int row, int column) {
        return cells[row][column];
    }

    public void setCell(int row, int column, ExpressionList value) {
        // Stores the simplified form of value; putCell stores the given list unchanged.
        cells[row][column] = value.simplify();
    }

    public void setCellValues(int row, int column, List<MathToken> token) {
        // Wraps a copy of the token list, so later changes to the caller's list do not show in the
        // cell.
        cells[row][column] = new ExpressionList(token);
    }

    /**
     * Builds an outer array one row longer, keeps the rows before insert, shifts the rest down by
     * one and puts a fresh copy of row at insert. Width is the current column count, or row.length
     * when the matrix is empty; row must supply at least that many entries, and extra ones are
     * dropped. Example: with 3 rows, insert 1 gives old row 0, the new row, then old rows 1 and 2.
     * insert must lie between 0 and rows().
     */
    public void insertRow(int insert, ExpressionList[] row) {
        ExpressionList[][] old = cells;
        int rows = old.length + 1;
        int columns = old.length == 0 ? row.length : this.cols();
        ExpressionList[][] newCells = new ExpressionList[rows][columns];
        System.arraycopy(cells, 0, newCells, 0, insert);
        System.arraycopy(old, insert, newCells, insert + 1,
                old.length - insert);
        ExpressionList[] inserted = new ExpressionList[columns];
        System.arraycopy(row, 0, inserted, 0, columns);
        newCells[insert] = inserted;
        cells = newCells;
    }

    public void copyFrom(CellMatrix matrix) {
        if (matrix == null) return;
        // Copies only the outer array, so both matrices share row arrays and cells until one of
        // them replaces a row.
        this.cells = matrix.cells.clone();
    }

    public void fillAll(ExpressionList e) {
        for (int i = 0; i < rows(); i++) {
            for (int j = 0; j < cols(); j++) {
                // simplify runs again for every cell rather than once for the whole call.
                cells[i][j] = e.simplify();
            }
        }
    }

    /**
     * Writes the layout the ParamMap constructor reads back: "row", "col", and "value" as a list
     * of rows, each a list holding one serialized ParamMap per cell.
     */
    public void writeTo(ParamMap map) {
        TokenSerializer serializer = new TokenSerializer();
        map.put("row", rows());
        map.put("col", cols());
        List matrix = new ArrayList();
        for (int i = 0; i < rows(); i++) {
            List row = new ArrayList();
            for (int j = 0; j < cols(); j++) {
                ParamMap cell = new ParamMap();
                serializer.serialize(getCell(i, j), cell);
                row.add(cell);
            }
            matrix.add(row);
        }
        map.put("value", matrix);
    }

    public void replaceCells(ExpressionList[][] newCells) {
        this.cells = newCells.clone();
    }

    public ExpressionList[] getRow(int index) {
        return cells[index];
    }

    public ExpressionList[][] getCells() {
        return cells;
    }

    public int rowCount() {
        return cells.length;
    }

    /**
     * Builds an outer array one row shorter, copying the rows before and after the removed index.
     * Example: with 4 rows, removing 1 keeps row 0 and moves rows 2 and 3 up to 1 and 2. row must
     * be a valid index.
     */
    public void removeRow(int row) {
        ExpressionList[][] newCells =
                new ExpressionList[cells.length - 1][cols()];
        System.arraycopy(cells, 0, newCells, 0, row);
        System.arraycopy(cells, row + 1, newCells, row,
                cells.length - row - 1);
        cells = newCells;
    }

    /**
     * Adjusts the width first, then the height; new cells are empty lists, and cells beyond the
     * new size are discarded. Example: resizing 2 by 2 to 3 by 4 widens both rows to 4 with two
     * empty cells each, then appends one row of 4 empty cells.
     */
    public void resize(int rows, int cols) {
        int startRows = rows();
        //Insert and remove columns.
        if (cols() != cols) {
            // Loops only over the existing rows; rows added below are created at the target width
            // already.
            for (int i = 0; i < startRows; i++) {
                ExpressionList[] old = cells[i];
                cells[i] = new ExpressionList[cols];
                for (int j = 0; j < cols; j++) {
                    if (j >= old.length) {
                        cells[i][j] = new ExpressionList();
                    } else {
                        cells[i][j] = old[j];
                    }
                }
            }
        }
        //Insert and remove rows.
        if (rows > rows()) {
            //Insert new rows.
            for (int i = 1; i <= rows - startRows; i++) {
                ExpressionList[] row = new ExpressionList[cols];
                for (int j = 0; j < row.length; j++) {
                    row[j] = ExpressionList.empty();
                }
                // rows() is read again on every pass, so each new row goes to the end.
                insertRow(rows(), row);
            }
        } else if (rows < startRows) {
            // Drops the last row until the count matches, so the top rows are the ones kept.
            while (rows() > rows) {
                removeRow(rows() - 1);
            }
        }
    }

    public void putCell(int row, int column, ExpressionList input) {
        cells[row][column] = input;
    }

    public void shareWith(CellMatrix matrix) {
        if (matrix == null) return;
        // Shares the other matrix's outer array itself. Cell writes and resize column changes
        // through either object show in both, while insertRow or removeRow on one replaces only
        // that object's array.
        this.cells = matrix.cells;
    }

    public void assignCells(ExpressionList[][] newData) {
        this.cells = newData;
    }

    public void randomize() {
        for (ExpressionList[] row : cells) {
            for (ExpressionList cell : row) {
                // Writes a single zero token into each existing cell object in place, so matrices
                // sharing these cells see the change too.
                cell.setSingle(TokenFactory.zero());
            }
        }
    }


    @Override
    public Object clone() {
        return this.copy();
    }

    public ExpressionList[][] getData() {
        return cells;
    }

    public int cols() {
        return dimensions()[1];
    }

    public int rows() {
        return dimensions()[0];
    }

    /**
     * The column count comes from row 0, so rows are assumed to share one width; a matrix with no
     * rows reports 0 by 0.
     */
    public int[] dimensions() {
        int row = rowCount();
        if (row <= 0) {
            int[] emptyDim = {0, 0};
            return emptyDim;
        }
        int column = getRow(0).length;
        int[] dim = {row, column};
        return dim;
    }

    public Dimensions size() {
        return new Dimensions(rows(), cols());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CellMatrix)) return false;
        CellMatrix that = (CellMatrix) o;
        // Compares cells position by position using each ExpressionList's list equality, so two
        // matrices with equal tokens in equal positions match.
        return Arrays.deepEquals(getCells(), that.getCells());
    }

    @Override
    public int hashCode() {
        // deepHashCode follows the same element-wise rule as equals, so equal matrices hash alike.
        return Arrays.deepHashCode(getCells());
    }

    public CellMatrix copy() {
        try {
            // Object.clone copies the cells field reference, so the copy shares the same outer
            // array, rows and cells. Because the class is Cloneable, the catch branch is not
            // expected to run.
            CellMatrix clone = (CellMatrix) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "ArrayExpression{" +
                "array=" + Arrays.deepToString(cells) +
                '}';
    }

    /**
     * An immutable row and column count, compared by value.
     */
    public static class Dimensions {
        private final int rows;
        private final int cols;

        public Dimensions(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Dimensions)) return false;

            Dimensions that = (Dimensions) o;

            if (rows != that.rows) return false;
            return cols == that.cols;

        }

        @Override
        public int hashCode() {
            int result = rows;
            // Example: 2 rows and 3 columns hash to 31 * 2 + 3 = 65.
            result = 31 * result + cols;
            return result;
        }
    }
}
