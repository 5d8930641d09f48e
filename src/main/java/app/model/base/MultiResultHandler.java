/*
 * Walks a list of roots. Step i shows root i, labelled x followed by i + 1, and any step at or
 * past the list size opens the evaluation view. For an empty list, step 0 already opens the
 * evaluation view.
 */
package app.model.base;

import app.model.result.RootList;
import app.data.ExpressionList;
import app.math.token.QuotedToken;
import app.result.Result;

import java.io.FilterInputStream;
import java.io.PrintWriter;

public class MultiResultHandler extends SolveResultHandler<RootList> {
    public FilterInputStream stream;
    public PrintWriter writer;
    private Math counter;

    @Override
    public void showStep(int step) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        if (step < result.getRoots().size()) {
            Result selectedRoot = result.getRoots().get(step);
            presenter.getView().setFullscreen(false);
            // The label is 1-based, so step 0 gives "x1=" and step 2 gives "x3=".
            presenter.getView().setExpressions(new ExpressionList(new QuotedToken("x" + (step + 1) + "=")));
            presenter.getView().showNotice(selectedRoot);
            setSolution(selectedRoot);
        } else {
            showEvalResult();
        }
    }

    public NoSuchFieldException getFieldError() {
        return null;
    }
}
