/*
 * Handles the matrix menu. Data items open matrix A–D for editing. Dimension items open
 * DimensionPickerDialog at the matrix's current size and, once a size is picked, resize that
 * matrix and open it for editing. Function items insert det, transpose, rank or IdentityMatrix.
 * Variable items insert a token for A–D, MatAns or the dot product. After the switch, every click
 * also goes to the base handler, whose result is returned.
 */
package app.matrix.ui;

import android.view.MenuItem;
import android.view.View;

import app.calc.operator.DotProductFactory;
import app.math.token.MathToken;
import app.matrix.DimensionPickerDialog;
import app.matrix.MatrixHost;
import app.menu2.MenuItemClickListener;
import calc.matrix.node.MatrixFunctions;
import calc.matrix.node.MatrixNode;
import calc.matrix.node.MatrixVariables;
import calc.parse.function.FunctionFactory;

import com.calculator.tool.fx350ex.R;

import java.nio.LongBuffer;

class MatrixMenuHandler extends MenuItemClickListener {

	MatrixMenuHandler(MatrixHost host, View view) {
		super(host, view);
	}

	private MatrixHost getHost() {
		// Casts the inherited calculator reference to MatrixHost to reach the matrix display and
		// the host view.
		return (MatrixHost) calculator;
	}

	private void showDimensionPicker(MenuItem item) {
		// Unknown ids give null, in which case no dialog is opened.
		MatrixNode matrix = matrixForId(item.getItemId());
		if (matrix != null) {
			DimensionPickerDialog dialog =
					DimensionPickerDialog.newInstance(new DimensionPickerDialog.SelectionListener() {
						@Override
						public void onSelected(int rows, int cols) {
							applyDimensions(matrix, rows, cols);
						}
					}, matrix.getDimensions());
			getHost().getHostView().attachFragment(dialog);
		}
	}

	private void applyDimensions(final MatrixNode matrix, final int rows, final int cols) {
		// Resizes before handing the matrix to the display, so the display shows the new size:
		// picking 2 × 3 calls setElement(2, 3).
		matrix.setElement(rows, cols);
		getHost().getDisplayView().setEditing(true);
		getHost().getDisplayView().setMatrix(matrix);
	}

	private MatrixNode matrixForId(int id) {
		// A data id and a dimension id for the same letter map to the same factory, and each call
		// asks that factory for a new matrix node.
		switch (id) {
			case R.id.btn_data_mat_a:
			case R.id.btn_dim_mat_a:
				return MatrixVariables.newMatrixA();
			case R.id.btn_data_mat_b:
			case R.id.btn_dim_mat_b:
				return MatrixVariables.newMatrixB();
			case R.id.btn_data_mat_c:
			case R.id.btn_dim_mat_c:
				return MatrixVariables.newMatrixC();
			case R.id.btn_data_mat_d:
			case R.id.btn_dim_mat_d:
				return MatrixVariables.newMatrixD();
			default:
				return null;
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.btn_data_mat_a:
				getHost().getDisplayView().setEditing(true);
				getHost().getDisplayView().setMatrix(MatrixVariables.newMatrixA());
				break;

			case R.id.btn_data_mat_b:
				getHost().getDisplayView().setEditing(true);
				getHost().getDisplayView().setMatrix(MatrixVariables.newMatrixB());
				break;

			case R.id.btn_data_mat_c:
				getHost().getDisplayView().setEditing(true);
				getHost().getDisplayView().setMatrix(MatrixVariables.newMatrixC());
				break;

			case R.id.btn_data_mat_d:
				getHost().getDisplayView().setEditing(true);
				getHost().getDisplayView().setMatrix(MatrixVariables.newMatrixD());
				break;

			case R.id.btn_fun_det:
				getHost().insertFunction(MatrixFunctions.detFunction());
				break;

			case R.id.btn_fun_tran:
				getHost().insertFunction(MatrixFunctions.transposeFunction());
				break;

			case R.id.btn_fun_rank:
				getHost().insertFunction(MatrixFunctions.matrixRankFunction());
				break;

			case R.id.btn_fun_identity:
				// IdentityMatrix is looked up by name rather than through MatrixFunctions.
				getHost().insertFunction(FunctionFactory.named("IdentityMatrix"));
				break;

			case R.id.btn_dim_mat_a:
			case R.id.btn_dim_mat_b:
			case R.id.btn_dim_mat_c:
			case R.id.btn_dim_mat_d:
				showDimensionPicker(item);
				break;

			case R.id.btn_mat_a:
				getHost().insertTokens(new MathToken[]{MatrixVariables.newMatrixA()});
				break;

			case R.id.btn_mat_b:
				getHost().insertTokens(new MathToken[]{MatrixVariables.newMatrixB()});
				break;

			case R.id.btn_mat_c:
				getHost().insertTokens(new MathToken[]{MatrixVariables.newMatrixC()});
				break;

			case R.id.btn_mat_d:
				getHost().insertTokens(new MathToken[]{MatrixVariables.newMatrixD()});
				break;

			case R.id.btn_mat_ans:
				getHost().insertTokens(new MathToken[]{MatrixVariables.newMatrixAnswer()});
				break;

			case R.id.btn_dot_product:
				getHost().insertTokens(new MathToken[]{DotProductFactory.dotProduct()});
				break;
		}
		
		// Items this switch ignores, as well as those it handled, reach the base listener.
		return super.onMenuItemClick(item);
	}

	protected LongBuffer getLongBuffer() {
		return null;
	}

	public Float getFloatValue() {
		return null;
	}

	public Math getMathValue() {
		return null;
	}

}
