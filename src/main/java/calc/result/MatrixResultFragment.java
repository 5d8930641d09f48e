/*
 * Shows the coefficient grid for polynomial, inequality and equation-system input, and keeps two
 * same-sized CellMatrix objects behind it: one with each cell's typed expression and one with its
 * evaluated terms. onCreate fills both with randomized cells. onViewCreated then replaces them
 * from the saved instance state, or from SerialDatabase when there is none, but only when the
 * stored size matches the current mode. onSaveInstanceState and onDestroy write the matrices back
 * under the same keys. The presenter reads the input matrix through setupButtons, and
 * setSelectedValue writes evaluated cells back into both matrices.
 */
package calc.result;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.database.SerialDatabase;
import app.display2.BaseDisplayFragment;
import app.display2.MatrixEvent;
import app.mode.EquationInput;
import app.mode.InequalityMode;
import app.mode.PolynomialMode;
import app.mode.SystemEquationMode;
import app.result.Result;
import app.serial.BundleCache;
import app.ui4.ScrollView2;
import app.util.HtmlUtil;
import c.s.editor.EditorView;
import c.s.view.Position;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayOutputView;
import com.calculator.tool.fx350ex.view.matrix.MatrixOutputView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Also receives cell taps from the matrix view, so a tapped cell's expression can be loaded into
 * the editor.
 */
public class MatrixResultFragment extends BaseDisplayFragment implements ResultContracts.MatrixViewContract, MatrixOutputView.OnCellClickListener {

    /**
     * Argument key for the serialized EquationInput that decides the grid's shape, titles and
     * storage names.
     */
    protected static final String MODE_KEY = "mode";
    /**
     * Bundle key for the selected cell's Position, written in onSaveInstanceState and read back in
     * restoreMatrices.
     */
    private static final String FOCUS_INDEX_KEY = "focusIndex";

    /**
     * Holds the expressions as typed, one per cell; its size is fixed by getRowCount and
     * getColumnCount when the fragment is created.
     */
    private CellMatrix inputMatrix;
    /**
     * Holds the evaluated terms for the same cells, at the same size as inputMatrix.
     */
    private CellMatrix resultMatrix;
    private MatrixOutputView matrixView;
    private DisplayOutputView outputDisplay;
    private TextView titleView;

    /**
     * Passes the mode in the arguments so that getMode can rebuild it after the fragment is
     * recreated.
     */
    public static MatrixResultFragment newInstance(EquationInput mode) {
        Bundle args = new Bundle();
        args.putSerializable(MODE_KEY, mode);
        MatrixResultFragment fragment = new MatrixResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the matrices from saved state under the same names onSaveInstanceState used. A stored
     * matrix is adopted only when its size equals the current one, so state saved for another
     * degree or system size is ignored. Any exception is caught and printed, which leaves the
     * randomized cells from initMatrices in place.
     */
    private void restoreMatrices(Bundle args) {
        try {
            BundleCache cache = new BundleCache(getContext());
            CellMatrix temp = cache.read(args, getInputFileName(), CellMatrix.class, true);
            if (temp.size().equals(inputMatrix.size())) {
                inputMatrix.shareWith(temp);
            }
            temp = cache.read(args, getResultFileName(), CellMatrix.class, true);
            if (temp.size().equals(resultMatrix.size())) {
                resultMatrix.shareWith(temp);
            }
            if (matrixView != null) {
                matrixView.setMatrix(inputMatrix);
            }
            Position index = cache.read(args, FOCUS_INDEX_KEY, Position.class, true);
            if (index != null) {
                matrixView.setSelected(index.row, index.column);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in onCreate, before any view exists, so restoreMatrices and loadMatrices can compare
     * sizes against non-null matrices.
     */
    private void initMatrices() {
        inputMatrix = new CellMatrix(getRowCount(), getColumnCount());
        inputMatrix.randomize();
        resultMatrix = new CellMatrix(getRowCount(), getColumnCount());
        resultMatrix.randomize();
    }

    /**
     * Reads the matrices stored by onDestroy, unless the settings disable restoring. Each file has
     * its own try block, so an unreadable input file does not stop the result file from loading,
     * and a size mismatch keeps the randomized cells.
     */
    private void loadMatrices() {
        if (settings.isRestoreDisabled()) {
            return;
        }
        SerialDatabase database = new SerialDatabase(getContext());
        try {
            CellMatrix temp = database.loadMatrix(getInputFileName());
            if (temp.size().equals(inputMatrix.size())) {
                inputMatrix.shareWith(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CellMatrix temp = database.loadMatrix(getResultFileName());
            if (temp.size().equals(resultMatrix.size())) {
                resultMatrix.shareWith(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (matrixView != null) {
            matrixView.setMatrix(inputMatrix);
            matrixView.setSelected(true);
        }
    }

    /**
     * Builds the storage key for the input matrix. For an InequalityMode of degree 2 this gives
     * "SolveInequalityMode2-input.json"; any other mode uses its name, so each mode and degree
     * keeps separate input.
     */
    private String getInputFileName() {
        EquationInput mode = getMode();
        if (mode instanceof InequalityMode) {
            return "SolveInequalityMode" + mode.getDegree() + "-input.json";
        } else {
            return mode.getName() + "-input.json";
        }
    }

    /**
     * Matches getInputFileName but ends in "-result.json"; for an InequalityMode it uses the
     * class's simple name followed by the degree.
     */
    private String getResultFileName() {
        EquationInput mode = getMode();
        if (mode instanceof InequalityMode) {
            return mode.getClass().getSimpleName() + mode.getDegree() + "-result.json";
        } else {
            return getMode().getName() + "-result.json";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the views, applies text sizes through openHelp, and only then fills the matrices,
        // because restoring and loading both push inputMatrix into matrixView.
        super.onViewCreated(view, savedInstanceState);

        ScrollView2 scrollView;

        outputDisplay = (DisplayOutputView) view.findViewById(R.id.display_output);
        // The text display starts hidden, and setMatrixShown later switches between it and the
        // grid.
        outputDisplay.setVisibility(View.GONE);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(resultClickListener);

        matrixView = (MatrixOutputView) view.findViewById(R.id.matrix_display_view);
        matrixView.setVisibility(View.VISIBLE);
        matrixView.setColumnTitles(buildColumnTitles());
        matrixView.setOnCellClickListener(this);
        scrollView = (ScrollView2) view.findViewById(R.id.matrix_horizontal_scroll_view);
        matrixView.setScrollView(scrollView);

        titleView = (TextView) view.findViewById(R.id.display_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getMode().getTitle(getContext()));

        openHelp();
        // A saved state from recreation takes precedence over the database copy.
        if (savedInstanceState != null) {
            restoreMatrices(savedInstanceState);
        } else {
            loadMatrices();
        }
    }

    @Override
    public void setSelectedValue(ExpressionList displayValue, Result resultValue) {
        // If no view exists or no cell is selected, nothing is written.
        Position position = matrixView != null ? matrixView.getSelectedIndex() : null;
        if (position != null) {
            int row = position.row, column = position.column;
            matrixView.setValueAt(row, column, resultValue, false);
            inputMatrix.setCell(row, column, displayValue);
            // The result is stored as its terms formatted with the current settings.
            resultMatrix.setCell(row, column, resultValue.buildTerms(settings));
        }
    }

    @Override
    public void onCellClick(EditorView editorView, ExpressionList term, int x, int y, boolean allowEdit) {
        // The tap coordinates are used as row then column to look up the cell's stored expression.
        ExpressionList temp = inputMatrix.getCell(x, y);
        getPresenterLifecycle().setContent(temp);
        // Places the cursor after the last token of the loaded expression.
        getPresenterLifecycle().setCursorIndex(temp.size());
        controller.getDisplay().getDefaultState().setExpression(temp);

        // An editable tap enables the cursor and sends the NORMAL matrix event; otherwise the
        // cursor is disabled and EVAL_RESULT is sent.
        if (allowEdit) {
            getPresenterLifecycle().setCursorEnable(true);
            controller.getDisplay().getDefaultState().handleMatrixEvent(MatrixEvent.NORMAL);
        } else {
            getPresenterLifecycle().setCursorEnable(false);
            controller.getDisplay().getDefaultState().handleMatrixEvent(MatrixEvent.EVAL_RESULT);
        }
    }

    /**
     * Hands the live input matrix to the presenter, which deep-copies it before solving.
     */
    @Override
    public CellMatrix setupButtons() {
        return inputMatrix;
    }

    /**
     * Re-randomizes both matrices, then shows the result matrix in the grid with the first cell
     * selected.
     */
    @Override
    public void updateSymbolicMode() {
        inputMatrix.randomize();
        resultMatrix.randomize();
        if (matrixView != null) {
            matrixView.setMatrix(resultMatrix);
            matrixView.setSelected(0, 0);
        }
    }

    /**
     * Reports whether the grid is currently visible; the lifecycle callbacks below forward to
     * matrixView only when this is true.
     */
    @Override
    public boolean updateAngleMode() {
        return matrixView != null && matrixView.getVisibility() == View.VISIBLE;
    }

    /**
     * Compares against the computed grid size: for a two-equation system (2 rows, 3 columns) this
     * is true only at row 1, column 2.
     */
    @Override
    public boolean isLastCellSelected() {
        Position index = matrixView != null ? matrixView.getSelectedIndex() : null;
        if (index == null) {
            return false;
        }
        return index.row == getRowCount() - 1 && index.column == getColumnCount() - 1;
    }

    /**
     * Gives one title per column, so the column count must not exceed the eight labels. A system
     * of size 2 gets "a", "b", "c". A degree-2 polynomial loops over 3 columns with index 2, 1, 0
     * and gets "ax" with a superscript 2, then "bx", then "c".
     */
    protected ArrayList<CharSequence> buildColumnTitles() {
        EquationInput mode = getMode();
        final String[] labels = new String[]{"a", "b", "c", "d", "e", "f", "g", "h"};
        if (mode instanceof SystemEquationMode) {
            return new ArrayList<>(Arrays.asList(labels).subList(0, getColumnCount()));
        } else {
            // Polynomial coefficients, highest power first: a x^n, b x^(n-1), ...
            ArrayList<CharSequence> titles = new ArrayList<>();
            for (int i = 0, count = getColumnCount(); i < count; i++) {
                int index = count - i - 1;
                StringBuilder sb = new StringBuilder();
                sb.append(labels[i]);
                if (index >= 1) {
                    sb.append("x");
                }
                if (index >= 2) {
                    sb.append(String.format("<sup><small>%s</small></sup>", index + ""));
                }
                titles.add(HtmlUtil.fromHtml(sb.toString()));
            }
            return titles;
        }
    }

    /**
     * Only a system of equations has more than one row: its size n gives n rows. Every other mode
     * gives a single row.
     */
    protected int getRowCount() {
        EquationInput mode = getMode();
        if (mode instanceof PolynomialMode) {
            return 1;
        } else if (mode instanceof InequalityMode) {
            return 1;
        } else if (mode instanceof SystemEquationMode) {
            return ((SystemEquationMode) mode).getSize();
        } else {
            return 1;
        }
    }

    /**
     * A degree-d polynomial or inequality has d + 1 coefficients (degree 3 gives 4 columns); a
     * system of size n gives n + 1 columns.
     */
    protected int getColumnCount() {
        EquationInput mode = getMode();
        if (mode instanceof PolynomialMode || mode instanceof InequalityMode) {
            return mode.getDegree() + 1;
        } else if (mode instanceof SystemEquationMode) {
            return ((SystemEquationMode) mode).getSize() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Reads the mode again from the arguments on each call instead of caching it.
     */
    protected final EquationInput getMode() {
        return (EquationInput) getArguments().getSerializable(MODE_KEY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matrices are created here, before onViewCreated runs, because it reads their sizes.
        initMatrices();
    }

    @Override
    public void showLegacyEntries(ExpressionList ex) {
        if (outputDisplay != null) {
            outputDisplay.setContent(ex);
        }
    }

    /**
     * The cursor keys move the selected cell.
     */
    @Override
    public void moveLeft() {
        if (matrixView != null) matrixView.selectPrevious();
    }

    @Override
    public void moveRight() {
        if (matrixView != null) matrixView.selectNext();
    }

    /**
     * Up and down scroll the grid rather than change the selected cell.
     */
    @Override
    public void moveUp() {
        if (matrixView != null) matrixView.scrollUp();
    }

    @Override
    public void moveDown() {
        if (matrixView != null) matrixView.scrollDown();
    }

    /**
     * Makes exactly one of the grid and the text display visible at a time.
     */
    @Override
    public void setMatrixShown(boolean show) {
        if (matrixView != null) {
            matrixView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (outputDisplay != null) {
            outputDisplay.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (updateAngleMode() && matrixView != null) {
            matrixView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleCache cache = new BundleCache(getContext());
        // The focus, input and result are written under the keys restoreMatrices reads back.
        cache.write(outState, FOCUS_INDEX_KEY, matrixView.getSelectedIndex());
        cache.write(outState, getInputFileName(), inputMatrix);
        cache.write(outState, getResultFileName(), resultMatrix);
    }

    @Override
    public void openHelp() {
        // Reapplies the current text size to the views that exist; the title uses three quarters
        // of the cell text size, in pixels.
        super.openHelp();
        if (outputDisplay != null) {
            outputDisplay.setTextSize(settings.getTextSize());
        }
        if (matrixView != null) {
            matrixView.setCellTextSize(settings.getTextSize());
        }
        if (titleView != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getTextSize() * 0.75f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (updateAngleMode() && matrixView != null) {
            matrixView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (updateAngleMode() && matrixView != null) {
            matrixView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (updateAngleMode() && matrixView != null) {
            matrixView.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (updateAngleMode() && matrixView != null) {
            matrixView.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (updateAngleMode() && matrixView != null) {
            matrixView.onDetach();
        }
    }

    /**
     * Routes through onStart, so super.onStart and the forwarding to the grid run again.
     */
    @Override
    public void onRestart() {
        onStart();
    }

    @Override
    public void onDestroy() {
        // Persists both matrices under the names loadMatrices reads, before the superclass tears
        // down.
        SerialDatabase database = new SerialDatabase(getContext());
        database.writeObject(getInputFileName(), inputMatrix);
        database.writeObject(getResultFileName(), resultMatrix);
        super.onDestroy();
    }
}
