package c.s.view;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.result.Result;
import calc.matrix.node.MatrixNode;
import c.s.editor.EditorView;

/**
 * Grid of editor views addressed by row and column. removeIndex and selectIndex act on a whole
 * row, while getEditorAt and setSelected target one cell.
 */
public interface MatrixEditor {
    /**
     * set matrix shown to user
     *
     * @param matrix see {@link CellMatrix}
     */
    void setMatrix(CellMatrix matrix);

    /**
     * set matrix shown to user
     *
     * @param matrix see {@link MatrixNode}
     */
    void setMatrix(MatrixNode matrix);

    /**
     * @return view at position
     */
    EditorView getEditorAt(int row, int col);

    /**
     * @param row row to remove
     */
    void removeIndex(int row);

    /**
     * select views placed at {@code row}
     */
    void selectIndex(int row);

    /**
     * select view placed at {@code row} {@code col}
     */
    void setSelected(int row, int col);

    /**
     * set value of view at {@code row} {@code col}
     *
     * @param value        expression list
     * @param needValidate - check expression correct before updated
     */
    void setValueAt(int row, int col, Result value, boolean needValidate);

    /**
     * set item to be displayed to user
     *
     * @param row   row to set
     * @param items expression list to set
     */
    void setItems(int row, ExpressionList[] items);
}
