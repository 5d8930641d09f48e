/*
 * All work goes through the presenter and the display view. The regression type is read from the
 * presenter's result model, and the data table is the display view's matrix while it is in editing
 * mode. Table navigation uses the same view seen as StatContract.EntryNavigator. evaluate splits
 * on that editing mode: while editing it writes a cell through the presenter's mode evaluation,
 * and otherwise it shows statistics or defers to MatrixFragment. showStatistics builds its result
 * in a task factory from the stored data matrices, under the config the presenter passes.
 */
package calc.app.stat.ui;

import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.stats.StatCommandFactory;
import app.data.ExpressionList;
import app.display2.MatrixEvent;
import app.matrix.ui.MatrixFragment;
import app.menu2.MenuItemClickListener;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.result.Result;
import app.stats.regression.RegressionType;
import app.stats.regression.StatisticsCalculator;
import calc.async.AbstractTask;
import eval.config.EvaluateConfig;
import stat.model.StatResultModel;
import stat.view.StatContract;

import com.calculator.tool.fx350ex.R;

/**
 * The keyboard controller of STAT mode. Its menu (R.menu.menu_stat) picks the type of the data
 * (1-VAR or a regression, kept by the presenter's StatModel), opens that type's data table in the
 * display's cell editor and blanks or deletes rows there. "=" on a cell writes it and moves on to
 * the next row, which the display fills with the row's defaults or adds at the end. Outside the
 * table, "=" with nothing typed shows the 1-variable table (1-VAR) or the regression's formula
 * and coefficients; the menu's Statistics item shows the 1- or 2-variable table.
 */
public class StatFragment extends MatrixFragment {

    @Override
    protected CalcMode2 getMode() {
        return CalcMode.STAT;
    }

    private RegressionType getType() {
        // The type comes from the current result model, which a pick in the menu replaces.
        return presenter.getResult().getValue().getRegressionType();
    }

    private StatContract.EntryNavigator getTable() {
        // The display view is cast, so it must implement EntryNavigator.
        return (StatContract.EntryNavigator) getDisplayView();
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_stat, menu);
        Menu types = menu.findItem(R.id.btn_stat_type).getSubMenu();
        for (RegressionType type : RegressionType.values()) {
            // Each type's item id and order are its ordinal, which the click handler turns back
            // into the type with values()[id]. The description is HTML markup.
            types.add(R.id.btn_stat_type, type.ordinal(), type.ordinal(), Html.fromHtml(type.getDescription()));
        }
    }

    @Override
    public boolean showPopupMenu(View anchor) {
        // Filled by inflateMenu, so it lists the types as well.
        PopupMenu popup = new PopupMenu(presenter.getActivity(), anchor);
        inflateMenu(popup.getMenuInflater(), popup.getMenu());
        popup.setOnMenuItemClickListener(createMenuListener(anchor));
        popup.show();
        return true;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        return new MenuItemClickListener(this, anchor) {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getGroupId() == R.id.btn_stat_type) {
                    // A new StatResultModel with the picked type replaces the current one before
                    // the table opens, so the table shown is the new type's.
                    presenter.getResult().setValue(new StatResultModel(RegressionType.values()[item.getItemId()]));
                    editData();
                } else if (item.getItemId() == R.id.btn_stat_data) {
                    editData();
                } else if (item.getItemId() == R.id.btn_stat_calc) {
                    showStatistics(true);
                } else if (item.getItemId() == R.id.btn_stat_regression) {
                    showStatistics(false);
                } else if (item.getItemId() == R.id.btn_stat_blank_row) {
                    getTable().selectPrevious();
                } else if (item.getItemId() == R.id.btn_stat_delete_row) {
                    getTable().selectNext();
                } else if (item.getItemId() == R.id.btn_stat_delete_all) {
                    getTable().finish();
                }
                // Every click, handled here or not, is also passed on to MenuItemClickListener.
                return super.onMenuItemClick(item);
            }
        };
    }

    /**
     * Opens the data table of the current type in the cell editor.
     */
    private void editData() {
        // The typed input and the cursor are reset so the cell editor starts empty.
        expression.clear();
        cursor = 0;
        getDisplayView().setEditing(true);
        // The single-variable token for 1-VAR, the paired one for any regression.
        getDisplayView().setMatrix(getType().isSingleVariable()
                ? StatCommandFactory.createSingleVarToken() : StatCommandFactory.createPairedVarToken());
        refreshDisplay();
    }

    @Override
    public boolean evaluate(AbstractTask.Callback... callbacks) {
        if (!getDisplayView().isEditing()) {
            // Outside the table, an empty input means the statistics, and anything typed is
            // evaluated by MatrixFragment as usual.
            return expression.isEmpty() ? showStatistics(false) : super.evaluate(callbacks);
        }
        startEvaluation();
        presenter.evaluateWithMode(expression, new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                // After a cell is written, the display shows the result and onResumeInput lets
                // typing continue in the table.
                handleMatrixEvent(MatrixEvent.EVAL_RESULT);
                lastResult = result;
                getDisplayView().showNotice(result);
                getDisplayView().onResumeInput();
            }

            @Override
            public void onError(Exception e) {
                getHostContract().handleException(e);
            }
        }, getEvalOptions());
        return true;
    }

    /**
     * The table of the data (1- or 2-variable), or the regression's formula; 1-VAR data has no
     * regression, so it gets its table either way.
     */
    private boolean showStatistics(final boolean table) {
        // Read once on the main thread and captured, so the factory uses the type current at the
        // time of the call.
        final RegressionType type = getType();
        // The input list is empty: the factory ignores its tokens and works from the stored data.
        presenter.evaluateWithFactory(new ExpressionList(), new AbstractTask.TaskFactory() {
            @Override
            public Result createTask(ExpressionList tokens, EvaluateConfig config) {
                // Built from the single- or paired-variable matrix, with the flag true for paired
                // data.
                StatisticsCalculator statistics = new StatisticsCalculator(type.isSingleVariable()
                        ? StatCommandFactory.createSingleVarToken().getMatrix()
                        : StatCommandFactory.createPairedVarToken().getMatrix(), !type.isSingleVariable(), config);
                if (type.isSingleVariable()) {
                    return statistics.oneVariable();
                }
                // table picks the 2-variable table; otherwise the regression of the type is shown.
                return table ? statistics.twoVariable() : statistics.regression(type);
            }
        }, new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                lastResult = result;
                handleMatrixEvent(MatrixEvent.EVAL_RESULT);
                getDisplayView().showNotice(result);
            }

            @Override
            public void onError(Exception e) {
                getErrorHandler().handleError(e);
            }
        });
        return true;
    }
}
