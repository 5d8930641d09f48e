/*
 * Steps through a quadratic result one value per step. Step 0 shows x1, step 1 shows x2, step 2
 * shows the vertex x-value and step 3 the vertex y-value, labelled maximum or minimum from
 * isLessThanZero(). Step 4 hands the display over to the evaluation view, and any other step does
 * nothing. setResult also copies the input terms of x1 and x2 into the registry variables X and Y.
 */
package app.model.base;

import app.model.result.QuadraticResult;
import app.data.ExpressionList;
import app.math.token.QuotedToken;
import math.symbolic.core.VariableRegistry;
import app.result.Result;

import java.io.BufferedInputStream;

public class ExtremumResultHandler extends SolveResultHandler<QuadraticResult> {
    public Error extremum;
    private BufferedInputStream buffer;
    private StackTraceElement extremumValue;

    @Override
    public void showStep(int step) {
        // A null result clears the expression and returns, so nothing here reads from it.
        if (result == null) {
            presenter.clearExpression();
            return;
        }
        Result selectedRoot = null;
        switch (step) {
            case 0:
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList(new QuotedToken("x1=")));
                presenter.getView().showNotice(result.getX1());
                selectedRoot = result.getX1();
                break;
            case 1:
                presenter.getView().setFullscreen(false);
                presenter.getView().setExpressions(new ExpressionList(new QuotedToken("x2=")));
                presenter.getView().showNotice(result.getX2());
                selectedRoot = result.getX2();
                break;
            case 2:
                // The label depends only on isLessThanZero(): true gives "x-VALUE MAXIMUM=" and
                // false gives "x-VALUE MINIMUM=". Step 3 makes the same choice for the y label.
                if (result.isLessThanZero()) {
                    presenter.getView().setExpressions(new ExpressionList(new QuotedToken("x-VALUE MAXIMUM=")));
                } else {
                    presenter.getView().setExpressions(new ExpressionList(new QuotedToken("x-VALUE MINIMUM=")));
                }
                presenter.getView().showNotice(result.getXMinMax());
                selectedRoot = result.getXMinMax();
                break;
            case 3:
                if (result.isLessThanZero()) {
                    presenter.getView().setExpressions(new ExpressionList(new QuotedToken("y-VALUE MAXIMUM=")));
                } else {
                    presenter.getView().setExpressions(new ExpressionList(new QuotedToken("y-VALUE MINIMUM=")));
                }
                presenter.getView().showNotice(result.getYMinMax());
                selectedRoot = result.getYMinMax();
                break;
            case 4:
                // The return skips setSolution, so the solution recorded at step 3 stays as the
                // one the convert button acts on.
                showEvalResult();
                return;
            default:
                return;
        }
        // Cases 0 to 3 all end here, which records the shown value as the current solution for
        // conversion.
        setSolution(selectedRoot);
    }

    @Override
    public void setResult(QuadraticResult result) {
        // The super call resets the step to 0 and draws step 0 before the registry is written. The
        // result and its x1 and x2 must be non-null, because the next two lines call them without
        // a check.
        super.setResult(result);
        VariableRegistry.variableX().assign(result.getX1().getInputTerms());
        VariableRegistry.variableY().assign(result.getX2().getInputTerms());
    }
}
