/*
 * Lays out a fitted regression as a matrix of "name = value" rows. The rows are the model
 * equation, then coefficients a and b, an optional c, and a final r row. The equation comes from
 * the RegressionType template and the values from a result list read by position. The number of
 * rows depends on the list size, and getOutputTerms builds the whole matrix with a null context.
 */
package app.stats.regression;

import app.config2.EvalContext;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.calc.operator.OperatorFactory;
import app.result.CalculatorResult;
import app.result.Result;
import calc.matrix.node.MatrixVariables;
import expr.check.AngleUnitHolder;
import math.symbolic.core.VariableRegistry;

import java.io.CharArrayWriter;
import java.util.List;

public class SimpleRegressionFormula extends CalculatorResult {
    private final ExpressionList source;
    private final List<Result> points;
    /**
     * Must have a non-null template, because buildTerms calls replace on it; with SINGLE_VAR,
     * getTemplate returns null and replace throws NullPointerException.
     */
    private final RegressionType type;

    public SimpleRegressionFormula(ExpressionList source,
                                   List<Result> points,
                                   RegressionType type) {
        this.type = type;
        this.source = source;
        this.points = points;
    }

    protected Iterable listItems() {
        return null;
    }

    public List<Result> getPoints() {
        return this.points;
    }

    @Override
    public ExpressionList getInputTerms() {
        return this.source;
    }

    @Override
    public ExpressionList buildTerms(EvalContext context) {
        // The first row shows y equal to the model with every "$" removed. For example, LINEAR_REG
        // turns "$a+$b*$x" into "a+b*x" before AngleUnitHolder.parse builds its terms. The a and b
        // rows read entries 0 and 1.
        ExpressionList[][] elements = {
                {
                        new ExpressionList(new MathToken[]{VariableRegistry.variableY()}),
                        new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}),
                        AngleUnitHolder.parse(this.type.getTemplate().replace("$", ""))
                },
                {
                        new ExpressionList(new MathToken[]{VariableRegistry.variableA()}),
                        new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}),
                        this.points.get(0).buildTerms(context)
                },
                {
                        new ExpressionList(new MathToken[]{VariableRegistry.variableB()}),
                        new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}),
                        this.points.get(1).buildTerms(context)
                }
        };
        CellMatrix matrix = new CellMatrix(elements, false);
        int index;
        // A third coefficient row (c) is only added when more than three results are present
        if (this.points.size() > 3) {
            // The c row uses getOutputTerms rather than buildTerms(context), so the context passed
            // to this call does not reach entry 2.
            matrix.insertRow(matrix.rows(), new ExpressionList[]{
                    new ExpressionList(new MathToken[]{VariableRegistry.variableC()}),
                    new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}),
                    this.points.get(2).getOutputTerms()});
            // index selects the entry that supplies r, the one just after the last coefficient. A
            // list of 3 gives rows y, a, b, r with r from entry 2, and a list of 4 gives y, a, b,
            // c, r with r from entry 3. A list shorter than 3 throws IndexOutOfBoundsException.
            index = 3;
        } else {
            index = 2;
        }

        ExpressionList[] defaultRow = new ExpressionList[]{
                new ExpressionList(new MathToken[]{new QuotedToken("r")}),
                new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}),
                this.points.get(index).buildTerms(context)};
        // Inserting at rows() appends, so r is always the last row, below c when that row is
        // present.
        matrix.insertRow(matrix.rows(), defaultRow);
        // The finished matrix is wrapped into a single token, and that one token forms the whole
        // returned list.
        return new ExpressionList(new MathToken[]{MatrixVariables.wrapMatrix(matrix)});
    }

    @Override
    public ExpressionList getOutputTerms() {
        return this.buildTerms((EvalContext) null);
    }

    public ThreadDeath getDeathCause() {
        return null;
    }

    protected CharArrayWriter getWriter() {
        return null;
    }
}
