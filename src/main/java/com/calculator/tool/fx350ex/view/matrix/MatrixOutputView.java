/*
 * Shows a CellMatrix as a TableLayout of DisplayView cells and edits that matrix in place.
 * Structural changes (setMatrix, setColumnTitles, removeIndex, setItems) rebuild every row from
 * the matrix, while setValueAt and clearOutput write one cell to both the matrix and its view. The
 * cells list mirrors the table rows, so a row and column index reach the view directly. The
 * selection is a Position checked against cells; select and moveSelection also tell the listener,
 * whereas setSelected only highlights.
 */
package com.calculator.tool.fx350ex.view.matrix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.result.Result;
import app.ui4.ScrollView2;
import c.s.editor.EditorView;
import c.s.view.MatrixEditor;
import c.s.view.Position;
import calc.matrix.node.MatrixNode;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import java.util.ArrayList;

/**
 * A matrix shown as a table of formula cells, with optional column titles above it. The matrix
 * given to setMatrix is kept and written to by setValueAt and setItems. One cell can be selected:
 * a tap selects it and the keys move the selection; both tell the cell click listener.
 */
public class MatrixOutputView extends TableLayout implements MatrixEditor {
    /**
     * Background of the selected cell; all others get a transparent one.
     */
    private static final int SELECTED_COLOR = 0x4033B5E5;

    /**
     * Told about the cell that was tapped (selected true) or reached with the keys (false).
     */
    public interface OnCellClickListener {
        void onCellClick(EditorView cell, ExpressionList content, int row, int column, boolean selected);
    }

    /**
     * Held by reference: writes here change the object passed to setMatrix, and getMatrixData
     * returns that same object.
     */
    private CellMatrix matrix;
    /**
     * One array per matrix row, in table order below any title row; rebuilt together with the
     * views, so its indexes equal the matrix indexes.
     */
    private final ArrayList<DisplayView[]> cells = new ArrayList<>();
    private ArrayList<CharSequence> columnTitles;
    private Position selected;
    private OnCellClickListener listener;
    private ScrollView2 scrollView;
    /**
     * -1 means no size was set and cells keep DisplayView's default; rebuild applies only sizes
     * above zero.
     */
    private float cellTextSize = -1;

    public MatrixOutputView(Context context) {
        this(context, null);
    }

    public MatrixOutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMatrix(CellMatrix matrix) {
        this.matrix = matrix;
        // A selection outside a smaller new matrix is dropped; one still inside is kept and
        // highlighted again by the rebuild.
        if (selected != null && (selected.row >= matrix.rows() || selected.column >= matrix.cols())) {
            selected = null;
        }
        rebuild();
    }

    @Override
    public void setMatrix(MatrixNode matrix) {
        setMatrix(matrix.getMatrix());
    }

    public CellMatrix getMatrixData() {
        return matrix;
    }

    public void setColumnTitles(ArrayList<CharSequence> titles) {
        // Titles form a separate first TableRow, so they need a rebuild but do not shift the
        // indexes in cells.
        this.columnTitles = titles;
        rebuild();
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    public void setScrollView(ScrollView2 scrollView) {
        this.scrollView = scrollView;
    }

    public void setCellTextSize(int size) {
        // Stored so that cells made by later rebuilds get the size too, besides the existing cells
        // changed below.
        cellTextSize = size;
        for (DisplayView[] row : cells) {
            for (DisplayView cell : row) {
                cell.setTextSize(size);
            }
        }
    }

    private void rebuild() {
        // Every view is thrown away and made again, so anything set on old cell views is lost; the
        // selection survives only as the Position field.
        removeAllViews();
        cells.clear();
        if (columnTitles != null) {
            TableRow titleRow = new TableRow(getContext());
            for (CharSequence title : columnTitles) {
                TextView view = new TextView(getContext());
                view.setText(title);
                view.setGravity(Gravity.CENTER);
                if (cellTextSize > 0) {
                    // The title takes cellTextSize as pixels at three quarters of it, e.g. 40
                    // gives 30 px titles.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize * 0.75f);
                }
                titleRow.addView(view);
            }
            addView(titleRow);
        }
        // Titles are still shown when no matrix is set.
        if (matrix == null) {
            return;
        }
        // 6 dp turned into whole pixels for the screen density, e.g. 18 px at density 3.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics()));
        for (int r = 0; r < matrix.rows(); r++) {
            TableRow tableRow = new TableRow(getContext());
            DisplayView[] row = new DisplayView[matrix.cols()];
            for (int c = 0; c < matrix.cols(); c++) {
                // Copies of the loop counters, which the anonymous click listener needs as
                // effectively final values.
                final int rowIndex = r, columnIndex = c;
                DisplayView cell = new DisplayView(getContext());
                cell.setPadding(padding, padding, padding, padding);
                if (cellTextSize > 0) {
                    cell.setTextSize(cellTextSize);
                }
                cell.setContent(matrix.getCell(r, c));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap selects the cell and tells the listener with selected true.
                        select(rowIndex, columnIndex, true);
                    }
                });
                row[c] = cell;
                tableRow.addView(cell);
            }
            cells.add(row);
            addView(tableRow);
        }
        // The new views carry no highlight, so the kept selection is painted again.
        showSelection();
    }

    private void showSelection() {
        for (int r = 0; r < cells.size(); r++) {
            for (int c = 0; c < cells.get(r).length; c++) {
                boolean isSelected = selected != null && selected.row == r && selected.column == c;
                cells.get(r)[c].setBackgroundColor(isSelected ? SELECTED_COLOR : Color.TRANSPARENT);
            }
        }
    }

    private void select(int row, int column, boolean tapped) {
        setSelected(row, column);
        // setSelected clears the selection for indexes outside the table; the listener is told
        // only when a cell ended up selected.
        if (selected != null && listener != null) {
            listener.onCellClick(cells.get(row)[column], matrix.getCell(row, column), row, column, tapped);
        }
    }

    /**
     * A negative row or column clears the selection.
     */
    @Override
    public void setSelected(int row, int column) {
        // Bounds come from cells, so only a cell that has a view can be selected; row is checked
        // before cells.get(row) is read.
        if (row < 0 || column < 0 || row >= cells.size() || column >= cells.get(row).length) {
            selected = null;
        } else {
            selected = new Position();
            selected.row = row;
            selected.column = column;
            DisplayView cell = cells.get(row)[column];
            if (scrollView != null) {
                // Scrolls only when a scroll view was given; the rectangle is in the cell's own
                // coordinates, and requestRectangleOnScreen asks the parents to bring it into
                // view.
                cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()));
            }
        }
        showSelection();
    }

    /**
     * true selects the first cell when no cell is selected yet.
     */
    @Override
    public void setSelected(boolean selected) {
        // This also overrides View.setSelected, so the view's own selected state goes through
        // super first.
        super.setSelected(selected);
        // false leaves the cell selection as it is; true picks the first cell only when nothing is
        // selected and the table has a cell.
        if (selected && this.selected == null && !cells.isEmpty() && cells.get(0).length > 0) {
            setSelected(0, 0);
        }
    }

    public Position getSelectedIndex() {
        return selected;
    }

    @Override
    public EditorView getEditorAt(int row, int col) {
        // The indexes must lie inside the table; no check is made here.
        return cells.get(row)[col];
    }

    @Override
    public void removeIndex(int row) {
        matrix.removeRow(row);
        // A selection past the new last row moves up to it, or is cleared when no rows remain;
        // e.g. with 3 rows and row 2 selected, removing any row leaves row 1 selected.
        if (selected != null && selected.row >= matrix.rows()) {
            if (matrix.rows() == 0) {
                selected = null;
            } else {
                selected.row = matrix.rows() - 1;
            }
        }
        rebuild();
    }

    @Override
    public void selectIndex(int row) {
        // Keeps the current column when changing rows, else starts at column 0; the listener is
        // not told.
        setSelected(row, selected != null ? selected.column : 0);
    }

    @Override
    public void setValueAt(int row, int col, Result value, boolean needValidate) {
        // The value's output tokens replace both the stored cell and the cell view, without a
        // rebuild.
        ExpressionList terms = value.getOutputTerms();
        matrix.setCell(row, col, terms);
        cells.get(row)[col].setContent(terms);
    }

    /**
     * A row just past the last one is added at the end.
     */
    @Override
    public void setItems(int row, ExpressionList[] items) {
        // A row equal to rows() is appended from items; any other row must already exist.
        if (row == matrix.rows()) {
            matrix.insertRow(row, items);
        }
        // In an existing row, items may cover fewer columns than the matrix, and later columns
        // keep their values.
        for (int c = 0; c < items.length; c++) {
            matrix.setCell(row, c, items[c]);
        }
        rebuild();
    }

    public int getRowSize() {
        // 0 before any matrix is set.
        return matrix != null ? matrix.rows() : 0;
    }

    /**
     * Empties the selected cell.
     */
    public void clearOutput() {
        // Does nothing when no cell is selected; the new empty list goes to both the matrix and
        // the view.
        if (selected == null) return;
        ExpressionList empty = new ExpressionList();
        matrix.setCell(selected.row, selected.column, empty);
        cells.get(selected.row)[selected.column].setContent(empty);
    }

    private void moveSelection(int rowStep, int columnStep, boolean wrap) {
        // An empty table has nothing to select.
        if (cells.isEmpty()) return;
        if (selected == null) {
            // With no selection, the first key press only selects the first cell, without moving.
            select(0, 0, false);
            return;
        }
        // The column count is read from the first row, since every row is built with matrix.cols()
        // cells.
        int columns = cells.get(0).length;
        int row = selected.row + rowStep;
        int column = selected.column + columnStep;
        if (wrap) {
            // Wrapping steps through the cells in reading order and around the ends; floorMod
            // keeps the index non-negative. In a 2x3 table, (1,2) plus 1 gives (5+1) mod 6 = 0,
            // cell (0,0), and (0,0) minus 1 gives 5, cell (1,2). rowStep plays no part here.
            int index = Math.floorMod(selected.row * columns + selected.column + columnStep, cells.size() * columns);
            row = index / columns;
            column = index % columns;
        }
        // Without wrap, a step past an edge leaves the selection where it is.
        if (row >= 0 && row < cells.size() && column >= 0 && column < columns) {
            select(row, column, false);
        }
    }

    public void selectNext() {
        moveSelection(0, 1, true);
    }

    public void selectPrevious() {
        moveSelection(0, -1, true);
    }

    public void scrollUp() {
        moveSelection(-1, 0, false);
    }

    public void scrollDown() {
        moveSelection(1, 0, false);
    }

    public void scrollLeft() {
        moveSelection(0, -1, false);
    }

    // The table holds nothing that lives across the fragment's lifecycle; these calls only follow it.

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDetach() {
    }
}
