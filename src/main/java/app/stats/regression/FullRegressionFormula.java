/*
 * Builds the two-variable statistics display: a 23-row matrix in which each row reads "label =
 * value". Each value is taken from a precomputed result list by fixed position. Construction only
 * stores the source expression and the list; buildTerms does all the work when asked, and
 * getOutputTerms calls it with a null context. Rows fall into four blocks: x statistics, y
 * statistics, the mixed and higher-power sums, and finally the x and y extremes. The list has to
 * follow that layout.
 */
package app.stats.regression;

import app.config2.EvalContext;
import app.data.ExpressionList;
import app.math.token.MathToken;
import app.calc.operator.OperatorFactory;
import app.calc.stats.StatisticsNames;
import app.result.CalculatorResult;
import app.result.Result;
import calc.matrix.node.MatrixVariables;
import calc.parse.token.BracketFactory;
import math.symbolic.core.VariableRegistry;

import java.util.List;

public class FullRegressionFormula extends CalculatorResult {
    private final ExpressionList source;
    /**
     * Read by index 0 to 22. A list with fewer than 23 entries makes buildTerms throw
     * IndexOutOfBoundsException at the first missing index, and entries past index 22 are never
     * shown.
     */
    private final List<Result> points;

    /**
     * The list is kept as passed; the producer must follow the 23-entry order that buildTerms
     * reads.
     */
    public FullRegressionFormula(ExpressionList source,
                                 List<Result> points) {
        this.source = source;
        this.points = points;
    }

    public RuntimeException getError() {
        return null;
    }

    public List<Result> getPoints() {
        // Returns the held list object itself, so changes made through it show up in later
        // buildTerms output.
        return this.points;
    }

    @Override
    public ExpressionList getInputTerms() {
        // Returns the constructor's source expression unchanged; displayed values come only from
        // the results list.
        return this.source;
    }

    @Override
    public ExpressionList buildTerms(EvalContext context) {
        // Row i reads points.get(i) for every i from 0 to 22. Rows 0 to 7 cover x: x inside the
        // repeat-decimal bracket pair, then the getSumX through getNumberOfItems labels. Rows 8 to
        // 14 repeat that pattern for y, with y in the same bracket pair and the labels getSumY
        // through getSampleStdY, but without an item-count row. Rows 15 to 18 use getSumXY,
        // getSumX3, getSumX2Y and getSumX4, and rows 19 to 22 use getMinX, getMaxX, getMinY and
        // getMaxY. For example, swapping list entries 9 and 10 would put entry 10's value under
        // the getSumY label with no error.
        ExpressionList[][] elements = {
                {new ExpressionList(BracketFactory.createRepeatDecimalOpen(), VariableRegistry.variableX(), BracketFactory.createRepeatDecimalClose()), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(0).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(1).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumX2()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(2).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getPopulationStd2X()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(3).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getPopulationStdX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(4).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSampleStd2X()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(5).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSampleStdX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(6).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getNumberOfItems()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(7).buildTerms(context)},
                {new ExpressionList(BracketFactory.createRepeatDecimalOpen(), VariableRegistry.variableY(), BracketFactory.createRepeatDecimalClose()), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(8).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumY()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(9).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumY2()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(10).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getPopulationStd2Y()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(11).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getPopulationStdY()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(12).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSampleStd2Y()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(13).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSampleStdY()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(14).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumXY()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(15).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumX3()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(16).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumX2Y()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(17).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumX4()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(18).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getMinX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(19).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getMaxX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(20).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getMinY()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(21).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getMaxY()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(22).buildTerms(context)}
        };
        // The 23-by-3 grid is wrapped by MatrixVariables.wrapElementsFlagged with the flag false.
        // Callers therefore get a list holding one matrix token rather than 69 loose cells.
        return new ExpressionList(new MathToken[]{MatrixVariables.wrapElementsFlagged(elements, false)});
    }

    @Override
    public ExpressionList getOutputTerms() {
        // Hands a null context to every result's buildTerms, so this output is the grid built
        // without an evaluation context.
        return this.buildTerms((EvalContext) null);
    }
}
