/*
 * A GroupView of cells whose size MatrixBody fixes through setRowSize after placing the cells,
 * instead of through its own measure.
 */
package app.math.layout;

import calc.math.render.view.context.RenderContext;

import java.util.ArrayList;

/**
 * One row of cells of a matrix. The matrix body places the cells so that columns line up.
 */
public class MatrixRow extends GroupView {
    public MatrixRow(RenderContext context, ArrayList<RenderNode> cells) {
        super(context, cells);
    }

    /**
     * Package-private, so only code in this package can set the row's width, height and baseline.
     */
    void setRowSize(int width, int height, int baseline) {
        setContentSize(width, height, baseline);
    }

    /**
     * Layout sizes of a cell inside a matrix row.
     */
    public static class Size extends Padding.Size {
        public Size(int width, int height) {
            super(width, height);
        }
    }
}
