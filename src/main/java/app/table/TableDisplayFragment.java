/*
 * Shows a computed table as a matrix with x, f(x) and, when present, g(x) columns, and keeps the
 * TableInput being edited. Results arrive through setPresenter, which posts showLegacyEntries to
 * the handler so the inputs are hidden and the matrix is filled. Tapping an f or g cell opens the
 * menu for that Result. The input is saved under one file name in onStop and onSaveInstanceState,
 * and read back in onStart and onViewCreated.
 */
package app.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.ExpressionList;
import app.database.SerialDatabase;
import app.display2.BaseDisplayFragment;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.result.Result;
import app.serial.BundleCache;
import app.table.model.TableInput;
import app.table.model.TableResult;
import c.s.editor.EditorView;
import calc.matrix.node.MatrixNode;
import calc.matrix.node.MatrixVariables;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayView;
import com.calculator.tool.fx350ex.view.matrix.MatrixOutputView;

import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public class TableDisplayFragment extends BaseDisplayFragment implements TableState.TableCallback, MatrixOutputView.OnCellClickListener {

    public static final String TAG = "TableDisplayFragment";

    private View inputContainer;
    private DisplayView outputDisplay;
    private DisplayView hintDisplay;
    private MatrixOutputView matrixView;
    /**
     * Starts as an empty input, so getSettings and onDataChanged have an object before onStart
     * loads one.
     */
    private TableInput tableInput = new TableInput();
    /**
     * The last table shown; it stays null until a result arrives, and onCellClick ignores taps
     * until then.
     */
    private TableResult tableState;

    protected ArrayIndexOutOfBoundsException arrayError;
    private SecurityException securityError;

    public ThreadLocal threadLocal;

	public static TableDisplayFragment newInstance() {
        Bundle args = new Bundle();
        TableDisplayFragment fragment = new TableDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ArrayStoreException storeError;

	private InputStream openInputStream() {
		return null;
	}

	private FloatBuffer loadBuffer() {
		return null;
	}

    /**
     * The same name keys both the stored file and the bundle entry, so changing it loses any input
     * saved under the old name.
     */
    private String getInputFileName() {
        return "tableInput.json";
    }

    /**
     * Builds one row per x value, with 3 columns when g values exist and 2 otherwise, so 5 rows
     * with g give a 5 by 3 array. The f and g lists are read at the same row indexes, which
     * buildTable fills once per sample.
     */
    private void showLegacyEntries(TableResult state) {
        hideInputs();
        this.tableState = state;
        java.util.ArrayList<Result> xList = state.getXValues();
        java.util.ArrayList<Result> fxList = state.getFxValues();
        java.util.ArrayList<Result> gxList = state.getGxValues();
        int rows = xList.size();
        int cols = gxList != null ? 3 : 2;
        ExpressionList[][] rawData = new ExpressionList[rows][cols];

        for (int i = 0; i < rows; i++) {
            rawData[i][0] = new ExpressionList(xList.get(i).buildTerms(settings));
            rawData[i][1] = new ExpressionList(fxList.get(i).buildTerms(settings));
            if (gxList != null) {
                rawData[i][2] = new ExpressionList(gxList.get(i).buildTerms(settings));
            }
        }

        MatrixNode matrixNode = MatrixVariables.wrapElements(rawData);
        if (matrixView != null) {
            matrixView.setColumnTitles(buildColumnTitles(state));
            matrixView.setMatrix(matrixNode);
            matrixView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors the column order used in showLegacyEntries, and g(x) appears only when the g list is
     * non-null.
     */
    private ArrayList<CharSequence> buildColumnTitles(TableResult state) {
        ArrayList<CharSequence> titles = new ArrayList<>();
        titles.add("x");
        titles.add("f(x)");
        if (state.getGxValues() != null) {
            titles.add("g(x)");
        }
        return titles;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_table_display, container, false);
    }

    @Override
    public void onDataChanged(int index, ExpressionList startX, ExpressionList endX) {
        tableInput.putPair(index, startX, endX);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputContainer = view.findViewById(R.id.container_input);
        outputDisplay = (DisplayView) view.findViewById(R.id.display_output);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(resultClickListener);
        matrixView = (MatrixOutputView) view.findViewById(R.id.matrix_display_view);
        matrixView.setOnCellClickListener(this);
        hintDisplay = (DisplayView) view.findViewById(R.id.display_hint);
        hintDisplay.setCursorEnable(false);
        hintDisplay.setContent(new ExpressionList(new MathToken[]{new QuotedToken("f(x)=")}));

        openHelp();

        // onStart runs after this and replaces tableInput with the stored copy, or with a fresh
        // one if loading fails.
        if (savedInstanceState != null) {
            tableInput = new BundleCache(getContext()).read(savedInstanceState, getInputFileName(), TableInput.class, true);
        }
    }

    @Override
    public void setPresenter(final TableResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showLegacyEntries(result);
            }
        });
    }

	protected ClassCastException updateSymbolicMode() {
		return null;
	}

    @Override
    public void onCellClick(EditorView editView, ExpressionList content, int row, int col, boolean withFormat) {
        if (tableState == null) return;
        java.util.ArrayList<Result> results;
        if (col == 1) {
            results = tableState.getFxValues();
        } else if (col == 2 && tableState.getGxValues() != null) {
            results = tableState.getGxValues();
        } else {
            return;
        }
        Result result = results.get(row);
        showResultMenu(result, (View) editView);
    }

	public StrictMath updateAngleMode() {
		return null;
	}

    @Override
    public void showLegacyEntries(ExpressionList content) {
        if (outputDisplay != null) {
            outputDisplay.setContent(content);
        }
    }

    @Override
    public void onHintChanged(ExpressionList hint) {
        if (hintDisplay != null) {
            hintDisplay.setContent(hint);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        new BundleCache(getContext()).write(outState, getInputFileName(), tableInput);
    }

    @Override
    public void openHelp() {
        super.openHelp();
        if (matrixView != null) {
            matrixView.setCellTextSize(settings.getTextSize());
        }
        if (outputDisplay != null) {
            outputDisplay.setTextSize(settings.getTextSize());
        }
        if (hintDisplay != null) {
            hintDisplay.setTextSize(settings.getTextSize());
        }
    }

    @Override
    public void hideViews() {
        if (inputContainer != null) {
            inputContainer.setVisibility(View.VISIBLE);
        }
        if (hintDisplay != null) {
            hintDisplay.setVisibility(View.VISIBLE);
        }
        if (matrixView != null) {
            matrixView.setVisibility(View.GONE);
        }
    }

    @Override
    public TableInput getSettings() {
        return tableInput;
    }

    @Override
    public void onStart() {
        super.onStart();
        // If loading fails, it falls back to an empty input, so tableInput is never left null.
        try {
            tableInput = new SerialDatabase(getContext()).loadObject(getInputFileName(), TableInput.class);
        } catch (Exception e) {
            e.printStackTrace();
            tableInput = new TableInput();
        }
    }

    @Override
    public void onStop() {
        new SerialDatabase(getContext()).writeObject(getInputFileName(), tableInput);
        super.onStop();
    }

    @Override
    public void hideInputs() {
        if (inputContainer != null) {
            inputContainer.setVisibility(View.GONE);
        }
        if (hintDisplay != null) {
            hintDisplay.setVisibility(View.GONE);
        }
    }
}
