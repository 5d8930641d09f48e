/*
 * Step 0 shows the single result with a hint built from two formatted strings and records it as
 * the solution; any other step opens the evaluation view.
 */
package app.model.base;

import app.data.ExpressionList;
import app.math.token.QuotedToken;
import app.result.Result;
import com.calculator.tool.fx350ex.R;

public class SingleResultHandler extends SolveResultHandler<Result> {
    @Override
    public void showStep(int step) {
        // The result is not null-checked, so a null result is passed on as it is at step 0.
        if (step != 0) {
            showEvalResult();
        } else {
            presenter.getView().setFullscreen(false);
            presenter.getView().setExpressions(new ExpressionList(new QuotedToken("Result (" +
                    presenter.getPresenter().formatString(R.string.press_s_d_to_see_exactly_value,
                            presenter.getPresenter().formatString(R.string.keyboard_convert_decimal_fraction)) + ")")));
            presenter.getView().showNotice(result);
            setSolution(result);
        }
    }

    public IndexOutOfBoundsException getIndexError() {
        return null;
    }
}
