/*
 * Shows and edits statistics data as a matrix whose columns are x, optionally y, and optionally
 * frequency. The column count comes from the current matrix width or, when that is zero or absent,
 * from the regression type and the frequency setting. While editing, finish resets the data to one
 * blank row, isReady reports false, and the two navigation methods rework the selected row.
 * onResumeInput fills blank cells of the selected row with defaults and appends a blank row after
 * the last one.
 */
package stat.view;

import android.view.View;

import app.calc.token.TokenFactory;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.math.token.MathToken;
import app.matrix.MatrixDisplayFragment;
import app.result.ExpressionResult2;
import app.stats.regression.RegressionType;
import c.s.view.Position;
import calc.matrix.node.MatrixNode;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.matrix.MatrixOutputView;
import com.soltavik.common.debug.DebugLog;
import math.expr.core.TokenType;
import stat.model.StatModel;
import stat.model.StatResultModel;

import java.io.FileDescriptor;
import java.util.ArrayList;

public class StatDisplayFragment extends MatrixDisplayFragment implements StatContract.EntryNavigator,
        MatrixOutputView.OnCellClickListener {

    /**
     * Log tag used by onResumeInput.
     */
    public static final String TAG7 = "StatDisplayFragment";
    protected CharSequence title;
    private FileDescriptor descriptor;

    public static StatDisplayFragment newInstance() {
        return new StatDisplayFragment();
    }

    /**
     * Builds one empty ExpressionList per column, which is the blank row used by updateRow and
     * finish. The width is the displayed data's column count; with no data or 0 columns,
     * columnCount() decides, so a paired set with frequency gives 3 entries.
     */
    private ExpressionList[] createMatrices() {
        int cols = 0;
        CellMatrix data = matrixOutputView.getMatrixData();
        if (data != null) {
            cols = data.cols();
        }
        if (cols == 0) {
            cols = columnCount();
        }
        ExpressionList[] matrices = new ExpressionList[cols];
        for (int i = 0; i < matrices.length; i++) {
            matrices[i] = new ExpressionList();
        }
        return matrices;
    }

    /**
     * Single-variable types need x, plus a frequency column when the frequency setting is on (1 or
     * 2 columns); other types need x and y, plus frequency (2 or 3 columns). The result value must
     * be present, since its regression type is read directly.
     */
    private int columnCount() {
        StatModel result = controller.getResult().getValue();
        boolean freq = controller.getSettings().isEnabled();
        int n;
        if (result.getRegressionType().isSingleVariable()) {
            if (freq) {
                n = 2;
            } else {
                n = 1;
            }
        } else {
            if (freq) {
                n = 3;
            } else {
                n = 2;
            }
        }
        return n;
    }

    /**
     * Hands a blank row to setItems at index; onResumeInput passes the current row count so the
     * row lands after the last one. Does nothing before the view exists.
     */
    private void updateRow(int index) {
        if (matrixOutputView == null) {
            return;
        }
        ExpressionList[] expressions = createMatrices();
        matrixOutputView.setItems(index, expressions);
    }

    @Override
    public void finish() {
        if (matrixOutputView == null) {
            return;
        }
        // In editing mode the data shrinks to a single row of empty cells, with the width chosen
        // by columnCount(), and the first cell is selected; outside editing the base finish runs.
        if (isEditing()) {
            CellMatrix data = matrixOutputView.getMatrixData();
            if (data != null) {
                data.resize(1, columnCount());
                ExpressionList[] exprList = createMatrices();
                for (int i = 0; i < exprList.length; i++) {
                    data.putCell(0, i, exprList[i]);
                }
                matrixOutputView.setMatrix(data);
                matrixOutputView.setSelected(0, 0);
            }
        } else {
            super.finish();
        }
    }

    @Override
    public void setMatrix(MatrixNode ans) {
        // Returns early when there is no view yet.
        if (getView() == null) {
            return;
        }
        String typeName = ans.getKey();
        // Only these two keys get column titles, and the matrix width decides whether a frequency
        // title is added: a paired matrix of 3 columns is titled x, y, frequency, while 2 columns
        // give just x, y.
        if (typeName.equals("Single-Variable(X, Freq)")
                || typeName.equals("Paired-variable(X, Y)")) {

            int cols = ans.getDimensions()[1];

            if (ans.getType() == TokenType.VAR_STAT_PAIRED) {
                ArrayList<CharSequence> titles = new ArrayList<>();
                titles.add("x");
                titles.add("y");
                if (cols > 2) {
                    titles.add(getString(R.string.frequency));
                }
                if (matrixOutputView != null)
                    matrixOutputView.setColumnTitles(titles);
            } else {
                ArrayList<CharSequence> titles = new ArrayList<>();
                titles.add("x");
                if (cols > 1) {
                    titles.add(getString(R.string.frequency));
                }
                if (matrixOutputView != null)
                    matrixOutputView.setColumnTitles(titles);

            }
            super.setMatrix(ans);
            // The name view is hidden only for these two keys, after the base class has applied
            // the matrix.
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        } else {
            super.setMatrix(ans);
        }
    }

    @Override
    public void selectPrevious() {
        if (matrixOutputView == null) {
            return;
        }
        // Acts only while editing. With a selection it clears it, blanks the selected row and
        // reselects the same cell; without one it blanks row 0 and selects (0,0).
        if (!isEditing()) {
            return;
        }
        Position index = matrixOutputView.getSelectedIndex();
        CellMatrix data = matrixOutputView.getMatrixData();
        if (data != null) {
            if (index != null) {
                matrixOutputView.setSelected(-1, -1);
                updateRow(index.row);
                matrixOutputView.setSelected(index.row, index.column);
            } else {
                updateRow(0);
                matrixOutputView.setSelected(0, 0);
            }
        }
    }

    @Override
    public void selectNext() {
        if (matrixOutputView == null) {
            return;
        }
        if (!isEditing()) {
            return;
        }
        Position index = matrixOutputView.getSelectedIndex();
        CellMatrix data = matrixOutputView.getMatrixData();
        if (data == null) {
            return;
        }
        // The selected row is removed. If no rows remain, a blank row 0 is created and selected;
        // otherwise the row above is selected in the same column, clamped at 0, so removing row 2
        // selects row 1 and removing row 0 selects row 0. Without a selection nothing changes.
        if (index != null) {
            int curRow = index.row;
            matrixOutputView.removeIndex(curRow);
            if (matrixOutputView.getRowSize() == 0) {
                updateRow(0);
                matrixOutputView.setSelected(0, 0);
            } else {
                matrixOutputView.setSelected(Math.max(0, curRow - 1), index.column);
            }
        }
    }

    @Override
    public boolean isReady() {
        // Never ready while editing, so the base class readiness applies only outside editing
        // mode.
        if (isEditing()) {
            return false;
        } else {
            return super.isReady();
        }
    }

    @Override
    public void onResumeInput() {
        Position index = null;
        if (matrixOutputView != null) {
            index = matrixOutputView.getSelectedIndex();
        }
        if (index != null && matrixOutputView.getMatrixData() != null) {
            CellMatrix data = matrixOutputView.getMatrixData();
            ExpressionList[] matrix = data.getRow(index.row);
            boolean isEmpty = true;
            for (ExpressionList expr : matrix) {
                if (!expr.isEmpty()) {
                    isEmpty = false;
                    break;
                }
            }
            // A fully blank row is left as it is, and the method returns before onScrollDown.
            if (isEmpty) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG7, "moveNextEntry: all is empty");
                return;
            }
            StatResultModel result = (StatResultModel) controller.getResult().getValue();
            RegressionType regressionType = result.getRegressionType();
            int cols = columnCount();
            // Blank cells get defaults: column 0 becomes 0; column 1 becomes 1 for SINGLE_VAR and
            // 0 otherwise; column 2 becomes 1. A row of 3, blank, blank in a three-column
            // non-SINGLE_VAR set becomes 3, 0, 1. The row array must hold at least columnCount()
            // entries.
            for (int i = 0; i < cols; i++) {
                if (matrix[i] == null || matrix[i].isEmpty()) {
                    switch (i) {
                        case 0: {
                            matrixOutputView.setValueAt(index.row, i, new ExpressionResult2(new ExpressionList(new MathToken[]{TokenFactory.zero()})), false);
                            break;
                        }
                        case 1: {
                            if (regressionType == RegressionType.SINGLE_VAR) {
                                matrixOutputView.setValueAt(index.row, i, new ExpressionResult2(new ExpressionList(new MathToken[]{TokenFactory.one()})), false);
                            } else {
                                matrixOutputView.setValueAt(index.row, i, new ExpressionResult2(new ExpressionList(new MathToken[]{TokenFactory.zero()})), false);
                            }
                            break;
                        }
                        case 2: {
                            matrixOutputView.setValueAt(index.row, i, new ExpressionResult2(new ExpressionList(new MathToken[]{TokenFactory.one()})), false);
                            break;
                        }
                    }
                }
            }
            // Completing the last row appends a blank row at index data.rows(): with 3 rows and
            // row 2 selected, the new row goes to index 3.
            if (index.row == data.rows() - 1) {
                updateRow(data.rows()); // add to End if current is end
            }
        }
        onScrollDown();
    }
}
