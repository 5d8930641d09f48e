/*
 * Runs the calculator's matrix mode on top of the shared solve fragment. The display's editing
 * state decides most behaviour. While a matrix is being edited, typing and most commands are
 * refused through showNotAllowed. In that state, arrow keys move through or scroll the shown
 * matrix once a result is shown. evaluate then sends the input to the presenter with its own
 * callback. A matrix result is also stored as the matrix answer, and reuseAnswer puts a MatAns
 * token in place of the input. Menus come from MatrixPopupMenu and MatrixMenuHandler.
 */
package app.matrix.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.data.ExpressionList;
import app.display2.MatrixEvent;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.matrix.MatrixDisplayContract;
import app.matrix.MatrixHost;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.result.ExpressionResult2;
import app.result.MatrixResult;
import app.result.Result;
import calc.async.AbstractTask;
import calc.matrix.node.MatrixVariables;

import com.calculator.tool.fx350ex.R;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public class MatrixFragment
		extends BaseSolveFragment<MatrixDisplayContract.DisplayView, MatrixDisplayContract.Host>
		implements MatrixHost {

	private BufferOverflowException lastError;
	public StringBuilder logBuffer;
	public String title;

	@Override
	protected void reuseAnswer() {
		// No answer reuse while a matrix is being edited.
		if (getDisplayView().isEditing()) {
			return;
		}
		// A matrix result replaces the whole input with one MatAns token, and cursor 1 places the
		// cursor after it.
		if (lastResult instanceof MatrixResult) {
			expression.clear();
			expression.add(MatrixVariables.newMatrixAnswer());
			cursor = 1;
		} else {
			super.reuseAnswer();
		}
	}

	/**
	 * A matrix answer is also MatAns, which stands for it when the next input continues from it.
	 */
	@Override
	public void applyResult(Result result) {
		if (result instanceof MatrixResult) {
			// A result that is not a matrix leaves the stored matrix answer as it was.
			MatrixVariables.setAnswer(((MatrixResult) result).getMatrix());
		}
		super.applyResult(result);
	}

	@Override
	protected CalcMode2 getMode() {
		return CalcMode.MATRIX;
	}

	@Override
	public void refreshDisplay() {
		super.refreshDisplay();

		// An empty input outside editing shows the word "Matrix" as a notice, so the display is
		// not blank.
		if (!getDisplayView().isEditing() && getInput().isEmpty()) {
			ExpressionList data = new ExpressionList(new MathToken[]{
					new QuotedToken("Matrix"),
			});
			getDisplayView().showNotice(new ExpressionResult2(data));
		}
	}

	@Override
	public boolean onLeft() {
		// Arrows go to the matrix display only while editing with a result shown, and otherwise
		// fall back to the base handling; onRight, onUp and onDown follow the same rule.
		if (!getDisplayView().isEditing() || !isResultShown()) {
			return super.onLeft();
		}
		getDisplayView().onPrevious();
		return true;
	}

	@Override
	public boolean onRight() {
		if (!getDisplayView().isEditing() || !isResultShown()) {
			return super.onRight();
		}
		getDisplayView().onNext();
		return true;
	}

	@Override
	public boolean onUp() {
		if (!getDisplayView().isEditing() || !isResultShown()) {
			return super.onUp();
		}
		getDisplayView().onScrollUp();
		return true;
	}

	@Override
	public boolean onDown() {
		if (!getDisplayView().isEditing() || !isResultShown()) {
			return super.onDown();
		}
		getDisplayView().onScrollDown();
		return true;
	}

	@Override
	public boolean onClear() {
		// Editing ends if a result is shown or nothing has been typed; then the base clear runs,
		// the matrix event resets to NORMAL and the display is redrawn.
		if (isResultShown() || expression.isEmpty()) {
			getDisplayView().setEditing(false);
		}
		super.onClear();
		handleMatrixEvent(MatrixEvent.NORMAL);
		refreshDisplay();
		return false;
	}

	@Override
	protected void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.menu_matrix, menu);
		super.inflateMenu(inflater, menu);
	}

	@Override
	public boolean showPopupMenu(View anchor) {
		MatrixPopupMenu popup = new MatrixPopupMenu(this, presenter);
		popup.show(anchor);
		return false;
	}

	@Override
	protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
		return new MatrixMenuHandler(this, anchor);
	}

	@Override
	public MatrixDisplayContract.DisplayView getDisplayView() {
		return super.getDisplay();
	}

	@Override
	public MatrixDisplayContract.Host getHostView() {
		return super.getHostContract();
	}

	protected ByteBuffer createBuffer() {
		return null;
	}

	@Override
	public boolean onKeyInput(int key) {
		if (getDisplayView().isEditing()) {
			// No key input while a matrix is being edited
			return false;
		}
		return super.onKeyInput(key);
	}

	@Override
	public boolean onKeyClick(View button) {
		// While editing with a result shown, the clear button is swallowed here without reaching
		// the base handler.
		if (button.getId() == R.id.btn_clear && getDisplayView().isEditing() && isResultShown()) {
			return false;
		}

		return super.onKeyClick(button);
	}

	@Override
	public boolean onFormatToggle() {
		// This and the other command handlers below, through onStore, share one rule: while
		// editing, show the not-allowed message and skip the base action.
		if (getDisplayView().isEditing()) {
			showNotAllowed();
			return false;
		}
		return super.onFormatToggle();
	}

	@Override
	public boolean onRecall() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
			return false;
		}
		return super.onRecall();
	}

	@Override
	public void onHistory() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
		} else {
			super.onHistory();
		}
	}

	@Override
	public boolean onConvert() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
			return false;
		}
		return super.onConvert();
	}

	@Override
	public void onCopy() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
		} else {
			super.onCopy();
		}
	}

	@Override
	public void onShare() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
		} else {
			super.onShare();
		}
	}

	@Override
	public boolean onPaste() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
			return false;
		}
		return super.onPaste();
	}

	@Override
	public boolean onUndo() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
			return false;
		}
		return super.onUndo();
	}

	@Override
	public boolean onRedo() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
			return false;
		}
		return super.onRedo();
	}

	@Override
	public boolean onStore() {
		if (getDisplayView().isEditing()) {
			showNotAllowed();
			return false;
		}
		return super.onStore();
	}

	@Override
	public boolean evaluate(AbstractTask.Callback... callbacks) {
		// Outside editing, the base evaluation and its callbacks apply unchanged.
		if (!getDisplayView().isEditing()) {
			return super.evaluate(callbacks);
		}

		startEvaluation();

		// On success the EVAL_RESULT event is handled, the result is recorded and saved, and it is
		// shown as a notice with fullscreen turned off; the display is refreshed both before and
		// after.
		AbstractTask.Callback callback = new AbstractTask.Callback() {

			@Override
			public void onSuccess(Result result) {
				handleMatrixEvent(MatrixEvent.EVAL_RESULT);
				onResultReady(result);
				saveResult(result);

				getDisplayView().refresh();
				getDisplayView().showNotice(result);
				getDisplayView().setFullscreen(false);
				getDisplayView().refresh();
			}

			@Override
			public void onError(Exception e) {
				// On failure the host handles the exception and the display redraws, while the
				// editing state stays as it was.
				getHostContract().handleException(e);
				getDisplayView().refresh();
			}
		};
		// Evaluates the whole expression with the current options; returning true means evaluation
		// has started, not that it has finished.
		presenter.evaluateWithMode(expression, callback, getEvalOptions());

		return true;
	}

	private NoSuchFieldException findError() {
		return null;
	}

}
