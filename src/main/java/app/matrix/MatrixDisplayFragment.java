/*
 * Shows the calculator display with a second page for editing matrix cells. Both pages sit in one
 * ViewFlipper, and its current child is the only editing state, so isEditing, setEditing and every
 * override that branches on it read that one value. A cell tap copies the cell's expression into
 * inputView and the controller's default state, and results arriving through showNotice are
 * written back into the selected cell. onSaveInstanceState and onViewCreated pass the page, cell
 * data, selection, name, input content and cursor through a Bundle under the BundleKeys strings.
 */
package app.matrix;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.display2.MatrixEvent;
import app.calc.fragment.ComputeDisplayFragment;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.result.Result;
import calc.matrix.node.MatrixNode;
import app.serial.BundleCache;
import app.ui4.ScrollView2;
import c.s.editor.EditorView;
import c.s.view.Position;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.MathInputView;
import com.calculator.tool.fx350ex.view.matrix.MatrixOutputView;

/**
 * Has two modes, chosen by the flipper's displayed child: 0 shows the normal display and 1 edits
 * matrix cells. In editing mode most host calls go to inputView or matrixOutputView instead of super.
 */
public class MatrixDisplayFragment extends ComputeDisplayFragment
        implements MatrixDisplayContract.DisplayView, MatrixOutputView.OnCellClickListener {
    public static final String TAG = "MatrixDisplayFragment";
    protected MathInputView inputView;
    protected MatrixOutputView matrixOutputView;
    protected ViewFlipper flipper;
    protected TextView nameView;

    /**
     * Attaches an empty arguments Bundle, so the matrix is supplied later through setMatrix or
     * restored state.
     */
    public static MatrixDisplayFragment newInstance() {
        Bundle args = new Bundle();
        MatrixDisplayFragment fragment = new MatrixDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to parent
        // itself.
        return inflater.inflate(R.layout.tqcxkvrjgylbhepusxawhgkvpsnep_cghgortpdryoygjvqkaskdq,
                parent, false);
    }

    @Override
    public void finish() {
        // While editing, the call is dropped and super.finish never runs.
        if (isEditing()) return;
        super.finish();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Looked up first because the other views are found inside the flipper and because
        // isEditing reads it.
        this.flipper = (ViewFlipper) v.findViewById(R.id.view_flipper);
        this.nameView = (TextView) flipper.findViewById(R.id.txt_matrix_name);
        this.inputView = (MathInputView) flipper.findViewById(R.id.matrix_display_input);
        this.inputView.setScrollView(
                (ScrollView2) flipper.findViewById(R.id.matrix_display_input_scroll_view)
        );
        this.matrixOutputView = (MatrixOutputView) flipper.findViewById(R.id.matrix_display_view);
        this.matrixOutputView.setScrollView(
                (ScrollView2) flipper.findViewById(R.id.matrix_display_output_scroll_view)
        );
        // Reads back what onSaveInstanceState wrote. A missing KEY_IN_EDITOR gives false, which
        // selects page 0.
        if (savedInstanceState != null) {
            try {
                setEditing(savedInstanceState.getBoolean(BundleKeys.KEY_IN_EDITOR));

                // Each read can return null when nothing was stored under its key, so data and
                // selection are applied only when present.
                BundleCache bundleSerializer = new BundleCache(getContext());

                CellMatrix data = bundleSerializer.read(savedInstanceState,
                        BundleKeys.KEY_DATA, CellMatrix.class, true);

                if (data != null) {
                    matrixOutputView.setMatrix(data);
                }

                Position selectedIndex = bundleSerializer.read(savedInstanceState,
                        BundleKeys.KEY_SELECTED_INDEX, Position.class, true);

                if (selectedIndex != null) {
                    matrixOutputView.setSelected(selectedIndex.row, selectedIndex.column);
                }

                matrixOutputView.setOnCellClickListener(this);

                nameView.setText(savedInstanceState.getString(BundleKeys.KEY_NAME));
                inputView.setContent(bundleSerializer.read(savedInstanceState, BundleKeys.KEY_INPUT_DATA, ExpressionList.class, true));
                // Missing keys give 0 and false, which puts the cursor at the start and disabled.
                inputView.setCursorIndex(savedInstanceState.getInt(BundleKeys.KEY_CURSOR_POSITION));
                inputView.setCursorEnable(savedInstanceState.getBoolean(BundleKeys.KEY_CURSOR_ENABLE));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.matrixOutputView.setOnCellClickListener(this);
        }
        // Called after the lookups so the text sizes from settings reach the views just found.
        openHelp();
    }

    @Override
    public void setExpressions(ExpressionList text) {
        if (isEditing()) {
            if (inputView != null) {
                inputView.setContent(text);
            }
        } else {
            super.setExpressions(text);
        }
    }

    @Override
    public void setMatrix(MatrixNode matrix) {
        if (nameView != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(matrix.getKey());
        }

        if (matrixOutputView != null) {
            matrixOutputView.setMatrix(matrix);
            matrixOutputView.setOnCellClickListener(this);
            matrixOutputView.setSelected(true);
        }
    }

    @Override
    public void onCellClick(EditorView uiv, ExpressionList text, int code, int position, boolean selected) {
        inputView.setContent(text);
        inputView.setCursorIndex(text.size());
        controller.getDisplay().getDefaultState().setExpression(text);

        if (selected) {
            inputView.setCursorEnable(true);
            controller.getDisplay().getDefaultState().handleMatrixEvent(MatrixEvent.NORMAL);
        } else {
            inputView.setCursorEnable(false);
            controller.getDisplay().getDefaultState().handleMatrixEvent(MatrixEvent.EVAL_RESULT);
        }
    }

    @Override
    public void setFullscreen(boolean value) {
        if (isEditing()) {
            if (inputView != null) {
                inputView.setCursorEnable(value);
            }
        } else {
            super.setFullscreen(value);
        }
    }

    @Override
    public void onUndo() {
        if (isEditing()) {
            if (inputView != null) {
                inputView.onUndo();
            }
        } else {
            super.onUndo();
        }
    }

    @Override
    public void onRedo() {
        if (isEditing()) {
            if (inputView != null) {
                inputView.onRedo();
            }
        } else {
            super.onRedo();
        }
    }

    @Override
    public void onZoomIn() {
        if (isEditing()) {
            if (inputView != null) {
                inputView.onZoomIn();
            }
        } else {
            super.onZoomIn();
        }
    }

    @Override
    public void onZoomOut() {
        if (isEditing()) {
            if (inputView != null) {
                inputView.onZoomOut();
            }
        } else {
            super.onZoomOut();
        }
    }

    @Override
    public void onReset() {
        if (isEditing()) {
            // do nothing
        } else {
            super.onReset();
        }
    }

    @Override
    public void onDismiss() {
        if (isEditing()) {
            // do nothing
        } else {
            super.onDismiss();
        }
    }

    @Override
    public int getOrientation() {
        if (isEditing()) {
            if (inputView != null) return inputView.getCursorIndex();
            else return 0;

        } else {
            return super.getOrientation();
        }
    }

    @Override
    public void showNotice(Result result) {
        if (isEditing()) {
            Position position = matrixOutputView.getSelectedIndex();
            if (position == null) {
                matrixOutputView.setSelected(true);
                position = matrixOutputView.getSelectedIndex();
            }
            if (position != null) {
                matrixOutputView.setValueAt(position.row, position.column, result, false);
            }
        } else {
            super.showNotice(result);
        }
    }

    @Override
    public void setEditing(boolean isEditing) {
        if (isEditing) {
            if (flipper != null) flipper.setDisplayedChild(1);
        } else {
            if (flipper != null) flipper.setDisplayedChild(0);
        }
    }

    @Override
    public void setProgress(int position) {
        if (isEditing()) {
            if (inputView != null) {
                inputView.setCursorIndex(position);
            }
        } else {
            super.setProgress(position);
        }
    }

    @Override
    public void hideKeyboard() {
        if (isEditing()) {
            if (inputView != null) {
                inputView.setCursorIndex(0);
            }
        } else {
            super.hideKeyboard();
        }
    }

    @Override
    public void hideProgress() {
        if (isEditing()) {
            if (inputView != null) {
                inputView.clear();
            }
        } else {
            super.hideProgress();
        }
    }

    @Override
    public void onClearOutput() {
        if (isEditing()) {
            if (matrixOutputView != null) {
                matrixOutputView.clearOutput();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(BundleKeys.KEY_IN_EDITOR, isEditing());

        BundleCache bundleSerializer = new BundleCache(getContext());
        bundleSerializer.write(outState, BundleKeys.KEY_SELECTED_INDEX, matrixOutputView.getSelectedIndex());
        bundleSerializer.write(outState, BundleKeys.KEY_DATA, matrixOutputView.getMatrixData());
        outState.putString(BundleKeys.KEY_NAME, nameView.getText().toString());
        bundleSerializer.write(outState, BundleKeys.KEY_INPUT_DATA, inputView.getExpression());
        outState.putInt(BundleKeys.KEY_CURSOR_POSITION, inputView.getCursorIndex());
        outState.putBoolean(BundleKeys.KEY_CURSOR_ENABLE, inputView.isCursorEnable());
    }

    @Override
    public void openHelp() {
        super.openHelp();

        if (inputView != null) {
            inputView.setTextSize(settings.getTextSize());
        }

        if (matrixOutputView != null) {
            matrixOutputView.setCellTextSize(settings.getTextSize());
        }

        if (nameView != null) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getTextSize() * 0.75f);
        }
    }

    @Override
    public EditorView getPresenterLifecycle() {
        if (isEditing()) {
            return inputView;
        } else {
            return super.getPresenterLifecycle();
        }
    }

    @Override
    public boolean isReady() {
        if (isEditing()) {
            return false;
        } else {
            return super.isReady();
        }
    }

    @Override
    public void onPrevious() {
        if (isEditing()) {
            if (matrixOutputView != null) {
                matrixOutputView.selectPrevious();
            }
        } else {
            // ignore
        }
    }

    @Override
    public void onNext() {
        if (isEditing()) {
            if (matrixOutputView != null) {
                matrixOutputView.selectNext();
            }
        } else {
            // ignore
        }
    }

    @Override
    public boolean isEditing() {
        return flipper != null && flipper.getDisplayedChild() == 1;
    }

    @Override
    public void onScrollUp() {
        if (isEditing()) {
            if (matrixOutputView != null) {
                matrixOutputView.scrollUp();
            }
        } else {
            // ignore
        }
    }

    @Override
    public void onScrollDown() {
        if (isEditing()) {
            if (matrixOutputView != null) {
                matrixOutputView.scrollDown();
            }
        } else {
            // ignore
        }
    }

    @Override
    public void onScrollLeft() {
        if (isEditing()) {
            if (matrixOutputView != null) {
                matrixOutputView.scrollLeft();
            }
        } else {
            // ignore
        }
    }

    @Override
    public void onResumeInput() {
        onNext();
    }

    /**
     * Shared by onSaveInstanceState and onViewCreated. Renaming a string loses the value saved
     * under the old one.
     */
    static class BundleKeys {
        static final String KEY_DATA = "matrix_data";
        static final String KEY_SELECTED_INDEX = "matrix_selected_index";
        static final String KEY_NAME = "matrix_name";
        static final String KEY_IN_EDITOR = "is_in_editor";
        static final String KEY_INPUT_DATA = "matrix_input_data";
        static final String KEY_CURSOR_POSITION = "matrix_input_cursor_position";
        static final String KEY_CURSOR_ENABLE = "matrix_input_cursor_enable";
    }
}
