/*
 * Holds the two interfaces that link the table presenter and its host view, plus fields and
 * getters that return null.
 */
package app.table;

import app.calculator.CalculatorContract;
import app.data.ExpressionList;
import app.table.model.TableInput;
import app.table.model.TableResult;
import calc.async.AbstractTask;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TableState {

    protected IllegalThreadStateException stateError;

	private StrictMath computeMath() {
		return null;
	}

    public BigDecimal getValue() {
		return null;
	}

	public ClassNotFoundException getLoadError() {
		return null;
	}

	public AssertionError getAssertion() {
		return null;
	}

    /**
     * Implemented by the presenter, where renderTable starts building the table and reports
     * through the given callback.
     */
    public interface TableRenderer extends CalculatorContract.Presenter {

        public void renderTable(AbstractTask.Callback callback);

    }

    /**
     * Implemented by the host view, which supplies the input, receives results and edits, and
     * switches between input and table display.
     */
    public interface TableCallback extends CalculatorContract.Host {

        public void setPresenter(TableResult result);

        public void hideViews();

        public void hideInputs();

        public void onDataChanged(int rowIndex, ExpressionList startX, ExpressionList endX);

        public TableInput getSettings();

        public void onHintChanged(ExpressionList hint);

    }

    public RoundingMode roundingMode;
}
