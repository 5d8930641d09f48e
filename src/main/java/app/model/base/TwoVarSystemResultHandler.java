/*
 * Steps through a two-variable result. No-solution and infinite-solution results show a fixed
 * message at step 0, and later steps open the evaluation view. Otherwise step 0 shows x, step 1
 * shows y, step 2 opens the evaluation view, and higher steps do nothing. setResult writes x and y
 * into the registry only when both are non-null.
 */
package app.model.base;

import app.model.result.TwoVariableRoot;
import app.data.ExpressionList;
import app.math.token.QuotedToken;
import math.symbolic.core.VariableRegistry;

import java.io.SequenceInputStream;
import java.nio.MappedByteBuffer;

public class TwoVarSystemResultHandler extends SolveResultHandler<TwoVariableRoot> {
    public MappedByteBuffer buffer;
    protected System marker;
    private Long timestamp;
    private Class type;

    private SequenceInputStream createSequenceStream() {
        return null;
    }

    @Override
    public void showStep(int step) {
        // A null result throws a RuntimeException before any branch runs.
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        if (result.isNoSolution()) {
            if (step == 0) {
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList());
                presenter.getView().showLegacyEntries(new ExpressionList(new QuotedToken("No Solution")));
                // A null solution makes the convert button toggle fraction mode.
                setSolution(null);
                return;
            }
        } else if (result.isInfiniteSolution()) {
            if (step == 0) {
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList());
                presenter.getView().showLegacyEntries(new ExpressionList(new QuotedToken("Infinite Solution")));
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
            } else if (step != 2) {
                return;
            }
        }
        showEvalResult();
    }

    @Override
    public void setResult(TwoVariableRoot t) {
        // The super call draws step 0 first and then the registry is updated.
        super.setResult(t);
        // If either value is null, neither registry variable is set.
        if (t.getX() != null && t.getY() != null) {
            VariableRegistry.variableX().setValue(t.getX().getInputTerms());
            VariableRegistry.variableY().setValue(t.getY().getInputTerms());
        }
    }

    protected ThreadDeath getThreadDeath() {
        return null;
    }

    public AssertionError getAssertionError() {
        return null;
    }
}
