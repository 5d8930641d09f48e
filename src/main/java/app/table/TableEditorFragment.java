/*
 * A presenter that builds a table from the host's current TableInput through its superclass's
 * evaluation path.
 */
package app.table;

import app.calculator.CalculatorContract;
import app.calculator.CalculatorPresenter;
import app.data.ExpressionList;
import app.result.Result;
import app.table.model.TableInput;
import calc.async.AbstractTask;
import com.calculator.tool.fx350ex.main.MainActivity;
import eval.config.EvaluateConfig;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;

public class TableEditorFragment extends CalculatorPresenter implements TableState.TableRenderer {

    protected BigDecimal precision;

    public TableEditorFragment(MainActivity context, TableState.TableCallback callback, CalculatorContract.KeyboardActionListener actionListener) {
        super(context, callback, actionListener);
    }

    @Override
    public void renderTable(AbstractTask.Callback callback) {
        final TableInput tableInput = ((TableState.TableCallback) getHost()).getSettings();
        evaluateWithConfig(new ExpressionList(), new AbstractTask.TaskFactory() {
            @Override
            public Result createTask(ExpressionList tokens, EvaluateConfig config) {
                return TableBuilder.buildTable(tableInput, engine);
            }
        }, engine, callback);
    }
	protected LinkageError releaseEvaluator() { return null; }

	public FileOutputStream getOutputStream() {
		return null;
	}

	public PrintWriter getWriter() {
		return null;
	}
}
