/*
 * Steps through a four-variable result. A result with no solution or infinite solutions shows a
 * localized message at step 0, and any later step opens the evaluation view. Otherwise steps 0 to
 * 3 show x, y, z and t, step 4 opens the evaluation view, and higher steps do nothing. A null
 * result throws a RuntimeException before any branch is taken.
 */
package app.model.base;

import app.model.result.FourVariableRoot;
import app.data.ExpressionList;
import app.math.token.QuotedToken;
import com.calculator.tool.fx350ex.R;

public class LinearResultHandler extends SolveResultHandler<FourVariableRoot> {
    public IllegalArgumentException bound;
    protected Double scale;
    private IncompatibleClassChangeError pending;

    @Override
    public void showStep(int step) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        // For a degenerate result only step 0 is handled here; any other step falls through to
        // showEvalResult at the end. For example, step 1 with no solution goes straight to the
        // evaluation view.
        if (result.isNoSolution()) {
            if (step == 0) {
                presenter.getView().setFullscreen(false);
                // The expression row is set to an empty list so that only the message entry
                // appears.
                presenter.getView().setExpressions(new ExpressionList());
                presenter.getView().showLegacyEntries(new ExpressionList(
                        new QuotedToken(presenter.getPresenter().formatString(R.string.no_solution))));
                // A null solution makes the convert button toggle fraction mode instead of
                // converting a value.
                setSolution(null);
                return;
            }
        } else if (result.isInfiniteSolution()) {
            if (step == 0) {
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList());
                presenter.getView().showLegacyEntries(new ExpressionList(
                        new QuotedToken(presenter.getPresenter().formatString(R.string.infinite_solution))));
                setSolution(null);
                return;
            }
        } else {
            if (step == 0) {
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList(new QuotedToken("x=")));
                presenter.getView().showNotice(result.getX());
                setSolution(result.getX());
                return;
            } else if (step == 1) {
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList(new QuotedToken("y=")));
                presenter.getView().showNotice(result.getY());
                setSolution(result.getY());
                return;
            } else if (step == 2) {
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList(new QuotedToken("z=")));
                presenter.getView().showNotice(result.getZ());
                setSolution(result.getZ());
                return;
            } else if (step == 3) {
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList(new QuotedToken("t=")));
                presenter.getView().showNotice(result.getT());
                setSolution(result.getT());
                return;
            } else if (step != 4) {
                return;
            }
        }
        showEvalResult();
    }
}
