/*
 * Turns thirteen precomputed single-variable statistics into a display matrix of "label = value"
 * rows. The constructor stores the source expression and the result list as given. getInputTerms
 * hands back the source, while buildTerms reads the results by fixed position and pairs each with
 * a label. getOutputTerms runs the same build without an evaluation context. Nothing is calculated
 * here, so whatever produced the list decides every value shown.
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

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.math.BigInteger;
import java.nio.CharBuffer;
import java.util.List;

public class ExtendedRegressionFormula extends CalculatorResult {
    private final ExpressionList source;
    /**
     * Read by index 0 to 12, one entry per row, so the list needs at least 13 entries; List.get
     * throws IndexOutOfBoundsException for a shorter one, and entries past index 12 never appear.
     */
    private final List<Result> points;
    private System system;
    private BufferedWriter writer;
    public CharBuffer output;
    private StackTraceElement element;

    public ExtendedRegressionFormula(ExpressionList source,
                                     List<Result> points) {
        this.source = source;
        this.points = points;
    }

    protected DataInputStream getBuffer() {
        return null;
    }

    protected BigInteger getTotal() {
        return null;
    }

    /**
     * Returns the same list object this formula holds, so a change made through it alters what
     * buildTerms shows afterwards.
     */
    public List<Result> getPoints() {
        return this.points;
    }

    @Override
    public ExpressionList getInputTerms() {
        // Returns the source expression given to the constructor, unchanged; the displayed values
        // come only from the results list.
        return this.source;
    }

    @Override
    public ExpressionList buildTerms(EvalContext context) {
        // Each row has three cells: the label, an equals sign, and that result's own terms for the
        // same context. Row i always reads points.get(i). Row 0 shows x inside the repeat-decimal
        // bracket pair. Rows 1 to 7 use the StatisticsNames labels from getSumX through
        // getNumberOfItems, and rows 8 to 12 use getMinX, getQuartile1, getMedian, getQuartile3
        // and getMaxX. Moving a row here without reordering the producer's list puts a value under
        // the wrong label with no error.
        ExpressionList[][] elements = {
                {new ExpressionList(BracketFactory.createRepeatDecimalOpen(), VariableRegistry.variableX(), BracketFactory.createRepeatDecimalClose()), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(0).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(1).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSumX2()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(2).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getPopulationStd2X()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(3).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getPopulationStdX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(4).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSampleStd2X()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(5).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getSampleStdX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(6).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getNumberOfItems()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(7).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getMinX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(8).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getQuartile1()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(9).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getMedian()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(10).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getQuartile3()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(11).buildTerms(context)},
                {new ExpressionList(new MathToken[]{StatisticsNames.getMaxX()}), new ExpressionList(new MathToken[]{OperatorFactory.createEqual()}), this.points.get(12).buildTerms(context)}
        };
        // The 13-by-3 grid goes to MatrixVariables.wrapElementsFlagged with the flag false. The
        // single token it returns becomes the whole returned list, so callers receive one matrix
        // token rather than 39 separate cells.
        return new ExpressionList(new MathToken[]{MatrixVariables.wrapElementsFlagged(elements, false)});
    }

    @Override
    public ExpressionList getOutputTerms() {
        // Passes a null context down to every result's buildTerms, so the output is the same grid
        // built without an evaluation context.
        return this.buildTerms((EvalContext) null);
    }
}
