/*
 * Result returned by evaluateAsync: an expression list paired with the number base its value is
 * shown in. Both values can be replaced after construction. The three extra accessors always
 * return null.
 */
package app.menu;

import app.data.ExpressionList;
import app.math.rules.number.NumberBase;
import app.result.CalculatorResult;

import java.io.DataOutputStream;
import java.io.InputStreamReader;

/**
 * One expression list backs getExpression, getInputTerms and getOutputTerms, so setExpression changes
 * all three.
 */
public class ExpressionResult extends CalculatorResult {
    private DataOutputStream output;
    protected InputStreamReader reader;
    private ExpressionList expression;
    private NumberBase mode;

    /**
     * Neither argument is checked. mode records the output base that the evaluator passed in, not
     * the input base.
     */
    public ExpressionResult(ExpressionList expression, NumberBase mode) {
        this.expression = expression;
        this.mode = mode;
    }

    public ExpressionList getExpression() {
        return expression;
    }

    public void setExpression(ExpressionList expression) {
        this.expression = expression;
    }

    /**
     * Changing the mode does not convert the stored expression; only the tag changes.
     */
    public void setMode(NumberBase mode) {
        this.mode = mode;
    }

    public NumberBase getMode() {
        return mode;
    }

    @Override
    public ExpressionList getInputTerms() {
        return expression;
    }

    @Override
    public ExpressionList getOutputTerms() {
        return expression;
    }

    protected Long fallbackValue() {
        return null;
    }

    public ClassFormatError formatError() {
        return null;
    }

    public InstantiationError instantiationError() {
        return null;
    }
}
