/*
 * Lays out a matrix as rows of cells. Every cell is laid out first. Then each column gets the
 * width of its widest cell and each row the largest ascent and descent of its cells, and the rows
 * are stacked top to bottom. Each child is cast to MatrixRow, so any other child type throws
 * ClassCastException.
 */
package app.math.layout;

import calc.math.render.view.context.RenderContext;

import java.util.ArrayList;

/**
 * The grid of a matrix: its children are MatrixRows. Every column is as wide as its widest cell,
 * cells are centred in their column and share the baseline of their row. The body is centred on
 * the fraction bar height.
 */
public class MatrixBody extends GroupView {
    public MatrixBody(RenderContext context, ArrayList<RenderNode> rows) {
        super(context, rows);
    }

    @Override
    protected void measure() {
        int columns = 0;
        for (RenderNode node : children) {
            MatrixRow row = (MatrixRow) node;
            row.setParentLevel(getLevel());
            // Cells are laid out here directly. The rows' own GroupView measure is never run;
            // their size comes from setRowSize below.
            for (RenderNode cell : row.children) {
                cell.setParentLevel(row.getLevel());
                cell.layout();
            }
            columns = Math.max(columns, row.childCount());
        }
        // Short rows leave later columns alone, so a column's width comes only from the rows that
        // reach it.
        int[] widths = new int[columns];
        for (RenderNode node : children) {
            MatrixRow row = (MatrixRow) node;
            for (int c = 0; c < row.childCount(); c++) {
                widths[c] = Math.max(widths[c], row.getChild(c).getWidth());
            }
        }
        int total = 0;
        for (int width : widths) {
            total += width;
        }
        int y = 0;
        for (RenderNode node : children) {
            MatrixRow row = (MatrixRow) node;
            int ascent = 0, descent = 0;
            for (RenderNode cell : row.children) {
                ascent = Math.max(ascent, cell.getBaseline());
                descent = Math.max(descent, cell.getHeight() - cell.getBaseline());
            }
            int x = 0;
            for (int c = 0; c < row.childCount(); c++) {
                RenderNode cell = row.getChild(c);
                // Centred in its column: a column 30 wide and a cell 20 wide give an offset of 5.
                // Odd differences round down.
                cell.setPosition(x + (widths[c] - cell.getWidth()) / 2, ascent - cell.getBaseline());
                x += widths[c];
            }
            row.setRowSize(total, ascent + descent, ascent);
            row.setPosition(0, y);
            y += row.getHeight();
        }
        // The baseline is half the total height plus getAxis(). Example: three rows 16 tall give a
        // height of 48 and a baseline of 24 + getAxis().
        setContentSize(total, y, y / 2 + getAxis());
    }
}
