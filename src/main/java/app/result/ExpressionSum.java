/*
 * Collects the roots of one variable as parallel exact and decimal token lists and renders them as
 * "variable = root" entries joined by separators. Form switches never evaluate again. They return
 * a copy that shares the root lists and only changes which list getOutputTerms() reads.
 * applyNumericMode is inherited and reaches the decimal copy through the overridden
 * applyDecimalMode.
 */
package app.result;

import java.util.ArrayList;

import app.calc.operator.OperatorFactory;
import app.data.ExpressionList;
import app.math.token.TokenFactory;
import eval.config.EvaluateConfig;
import math.symbolic.core.AbstractExpression;

/**
 * The roots found for one variable, each in an exact and a decimal form; shown as
 * x = root, x = root, ... in the form chosen by the symbolic flag.
 */
public class ExpressionSum extends CalculatorResult {
    private final AbstractExpression variable;
    /**
     * Index i of exactTerms and decimalTerms is the same root; addTerm is the only place either
     * list grows, which keeps their sizes equal.
     */
    private final ArrayList<ExpressionList> exactTerms = new ArrayList<>();
    private final ArrayList<ExpressionList> decimalTerms = new ArrayList<>();
    private boolean symbolic;

    public ExpressionSum(AbstractExpression variable) {
        this.variable = variable;
    }

    public void addTerm(ExpressionList exact, ExpressionList decimal) {
        exactTerms.add(exact);
        decimalTerms.add(decimal);
    }

    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
    }

    /**
     * The roots in the shown form.
     */
    public ArrayList<ExpressionList> getTerms() {
        return symbolic ? exactTerms : decimalTerms;
    }

    public boolean isEmpty() {
        // Testing one list is enough because both lists always have the same size.
        return exactTerms.isEmpty();
    }

    @Override
    public ExpressionList getInputTerms() {
        return new ExpressionList(variable);
    }

    @Override
    public ExpressionList getOutputTerms() {
        ExpressionList list = new ExpressionList();
        for (ExpressionList root : getTerms()) {
            // A separator goes before every root except the first; decimal roots [1] and [2] give
            // the tokens x = 1 , x = 2.
            if (!list.isEmpty()) {
                list.add(TokenFactory.createSeparator());
            }
            list.add(variable);
            list.add(OperatorFactory.createEqual());
            list.addAll(root);
        }
        return list;
    }

    private ExpressionSum withSymbolic(boolean symbolic) {
        ExpressionSum sum = new ExpressionSum(variable);
        // Copies the list contents, not the root lists themselves, so the copy and this result
        // share each root's tokens.
        sum.exactTerms.addAll(exactTerms);
        sum.decimalTerms.addAll(decimalTerms);
        sum.symbolic = symbolic;
        return sum;
    }

    @Override
    public Result applyFractionMode(EvaluateConfig config) {
        return withSymbolic(true);
    }

    @Override
    public Result applySymbolicMode(EvaluateConfig config) {
        return withSymbolic(true);
    }

    @Override
    public Result applyDecimalMode(EvaluateConfig config) {
        return withSymbolic(false);
    }

    @Override
    public Result applyDefaultMode(EvaluateConfig config) {
        return withSymbolic(false);
    }

    @Override
    public Result applyMixedFractionMode(EvaluateConfig config) {
        return null;
    }

    @Override
    public String toString() {
        return getOutputTerms().toString();
    }
}
