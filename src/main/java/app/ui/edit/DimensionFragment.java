/*
 * Dialog for choosing the dimension of one of four vector variables, each identified by the button
 * id passed to newInstance. onViewCreated titles the dialog with that vector's label and
 * preselects the spinner from the vector's current column count. Apply reports the id and the
 * chosen dimension to the listener set through setListener, then falls through to close the
 * dialog, which is also what cancel does. Spinner positions map to dimensions with an offset of 2.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.base.BaseWindowDialog;
import calc.matrix.node.MatrixNode;
import calc.vector.VectorTokens;

import com.calculator.tool.fx350ex.R;

/**
 * Dialog to choose the dimension of a vector variable
 */

public class DimensionFragment extends BaseWindowDialog implements View.OnClickListener {
    private static final String EXTRA_MATRIX_ID_KEY = "EXTRA_MATRIX_ID";
    private OnDimensionSelectedListener listener;
    private Spinner columnSpinner;


    /**
     * The id is expected to be one of the btn_dim_vec button ids; any other id gives a null title
     * and the default dimension of 2.
     */
    public static DimensionFragment newInstance(int matrixId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_MATRIX_ID_KEY, matrixId);
        DimensionFragment fragment = new DimensionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates a fresh token for the matching vector and returns its dimensions, where index 1 is
     * read as the column count. Unknown ids return null.
     */
    private int[] getDimensions(int id) {
        MatrixNode selectedVariable;
        switch (id) {
            case R.id.btn_dim_vec_a:
                selectedVariable = VectorTokens.newVectorA();
                break;
            case R.id.btn_dim_vec_b:
                selectedVariable = VectorTokens.newVectorB();
                break;
            case R.id.btn_dim_vec_c:
                selectedVariable = VectorTokens.newVectorC();
                break;
            case R.id.btn_dim_vec_d:
                selectedVariable = VectorTokens.newVectorD();
                break;
            default:
                return null;
        }
        return selectedVariable.getDimensions();
    }


    private String getLabel(int id) {
        switch (id) {
            case R.id.btn_dim_vec_a:
                return "Vector A";
            case R.id.btn_dim_vec_b:
                return "Vector B";
            case R.id.btn_dim_vec_c:
                return "Vector C";
            case R.id.btn_dim_vec_d:
                return "Vector D";
            default:
                return null;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        Bundle extra = getArguments();
        int matrixId = extra.getInt(EXTRA_MATRIX_ID_KEY);
        txtTitle.setText(getLabel(matrixId));
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        columnSpinner = (Spinner) view.findViewById(R.id.spinner_column);

        // the spinner starts at a dimension of 2
        int[] dimension = getDimensions(extra.getInt(EXTRA_MATRIX_ID_KEY));
        // For example, a vector with 3 columns selects position 1; when there are no dimensions it
        // falls back to 2, which is position 0.
        int column = dimension != null ? dimension[1] : 2;
        columnSpinner.setSelection(column - 2);
    }


    public void setListener(OnDimensionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ic_jckyldtrpaevbcnbuoynhtgeklpguxwwkalxjthifwpafzaumc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply:
                if (listener != null) {
                    // Position 0 reports dimension 2 and position 1 reports 3, the inverse of the
                    // preselection in onViewCreated.
                    int selectedDimension = columnSpinner.getSelectedItemPosition() + 2;
                    listener.onDimensionSelected(getArguments().getInt(EXTRA_MATRIX_ID_KEY), selectedDimension);
                }
                //fall
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Called when a dimension has been chosen
     */
    public interface OnDimensionSelectedListener {
        /**
         * matID is the id given to newInstance, and dimension is the spinner position plus 2.
         */
        void onDimensionSelected(int matID, int dimension);
    }
}
