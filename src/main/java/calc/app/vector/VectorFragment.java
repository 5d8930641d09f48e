package calc.app.vector;

import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.operator.DotProductFactory;
import app.data.ExpressionList;
import app.matrix.ui.MatrixFragment;
import app.menu2.MenuItemClickListener;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.result.Result;
import app.ui.edit.DimensionFragment;
import calc.matrix.node.MatrixNode;
import calc.parse.function.FunctionFactory;
import calc.vector.VectorToken;
import calc.vector.VectorTokens;

import com.calculator.tool.fx350ex.R;

/**
 * The keyboard controller of VECTOR mode. It edits and evaluates as MATRIX mode does, over the
 * vector variables VctA-VctD and VctAns: its menu (R.menu.menu_vector) edits a vector's data in
 * the display's cell editor, sets a vector's dimension (DimensionFragment) and inserts the
 * variables and the dot and cross products.
 */
public class VectorFragment extends MatrixFragment {

    @Override
    protected CalcMode2 getMode() {
        return CalcMode.VECTOR;
    }

    /**
     * The vector an output holds alone, or null.
     */
    private static VectorToken vectorOf(Result result) {
        ExpressionList output = result == null ? null : result.getOutputTerms();
        return output != null && output.size() == 1 && output.get(0) instanceof VectorToken
                ? (VectorToken) output.get(0) : null;
    }

    /**
     * A vector answer is also VctAns, which stands for it when the next input continues from it.
     */
    @Override
    public void applyResult(Result result) {
        if (vectorOf(result) != null) {
            VectorTokens.setAnswer(vectorOf(result));
        }
        super.applyResult(result);
    }

    @Override
    protected void reuseAnswer() {
        if (getDisplayView().isEditing() || vectorOf(lastResult) == null) {
            super.reuseAnswer();
            return;
        }
        expression.clear();
        expression.add(VectorTokens.newVectorAns());
        cursor = 1;
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_vector, menu);
    }

    /**
     * While a vector is edited only the first two items (Data, Dim) stay visible.
     */
    @Override
    public boolean showPopupMenu(View anchor) {
        PopupMenu popup = new PopupMenu(
                new ContextThemeWrapper(presenter.getActivity(), R.style.SmallPopupMenuStyle), anchor);
        inflateMenu(popup.getMenuInflater(), popup.getMenu());
        popup.setOnMenuItemClickListener(createMenuListener(anchor));
        if (getDisplayView().isEditing()) {
            for (int i = 2; i < popup.getMenu().size(); i++) {
                popup.getMenu().getItem(i).setVisible(false);
            }
        }
        popup.show();
        return false;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        return new MenuItemClickListener(this, anchor) {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onVectorItem(item.getItemId());
                return super.onMenuItemClick(item);
            }
        };
    }

    private void onVectorItem(int id) {
        switch (id) {
            case R.id.btn_data_vec_a:
            case R.id.btn_data_vec_b:
            case R.id.btn_data_vec_c:
            case R.id.btn_data_vec_d:
                edit(vectorForId(id));
                break;
            case R.id.btn_dim_vec_a:
            case R.id.btn_dim_vec_b:
            case R.id.btn_dim_vec_c:
            case R.id.btn_dim_vec_d:
                DimensionFragment dialog = DimensionFragment.newInstance(id);
                dialog.setListener(new DimensionFragment.OnDimensionSelectedListener() {
                    @Override
                    public void onDimensionSelected(int vectorId, int dimension) {
                        MatrixNode vector = vectorForId(vectorId);
                        vector.setElement(1, dimension);
                        edit(vector);
                    }
                });
                presenter.attachFragment(dialog);
                break;
            case R.id.btn_vec_a:
            case R.id.btn_vec_b:
            case R.id.btn_vec_c:
            case R.id.btn_vec_d:
                insertTokens(vectorForId(id));
                break;
            case R.id.btn_vec_ans:
                insertTokens(VectorTokens.newVectorAns());
                break;
            case R.id.btn_dot_product:
                insertTokens(DotProductFactory.dotProduct());
                break;
            case R.id.btn_fun_cross:
                insertFunction(FunctionFactory.named("Cross"));
                break;
        }
    }

    private void edit(MatrixNode vector) {
        getDisplayView().setEditing(true);
        getDisplayView().setMatrix(vector);
    }

    /**
     * The Data, Dim and Vct items of one letter give the same vector.
     */
    private static MatrixNode vectorForId(int id) {
        if (id == R.id.btn_data_vec_a || id == R.id.btn_dim_vec_a || id == R.id.btn_vec_a) {
            return VectorTokens.newVectorA();
        } else if (id == R.id.btn_data_vec_b || id == R.id.btn_dim_vec_b || id == R.id.btn_vec_b) {
            return VectorTokens.newVectorB();
        } else if (id == R.id.btn_data_vec_c || id == R.id.btn_dim_vec_c || id == R.id.btn_vec_c) {
            return VectorTokens.newVectorC();
        }
        return VectorTokens.newVectorD();
    }
}
