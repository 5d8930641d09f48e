/*
 * Builds a data table from points, runs StatisticsCalculator's regression for one curve type and
 * turns each result back into a double by printing its tokens and evaluating the text numerically.
 * Each expected list gives the curve's coefficients followed by r. The data lie exactly on the
 * curve, so r is 1, or −1 for the falling line, within 1e-9.
 */
package app.stats.regression;

import static org.junit.Assert.assertEquals;

import app.calc.token.NumberToken;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.math.token.MathToken;
import app.math.rules.EvalFactory;
import app.result.Result;
import eval.config.EvaluateConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The regression coefficients of each curve type, from data that lies on the curve, and the rows
 * that are no data.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsCalculatorTest {

    private static ExpressionList number(double value) {
        return new ExpressionList(new NumberToken(value));
    }

    /** Paired data with frequency 1, and a blank row at the end. */
    private static CellMatrix data(double[][] points) {
        // One row more than the points, for the blank row at the end.
        ExpressionList[][] cells = new ExpressionList[points.length + 1][];
        for (int i = 0; i < points.length; i++) {
            cells[i] = new ExpressionList[]{number(points[i][0]), number(points[i][1]), number(1)};
        }
        // All three cells are empty; the expected coefficients hold only if the calculator skips
        // this row.
        cells[points.length] = new ExpressionList[]{new ExpressionList(), new ExpressionList(), new ExpressionList()};
        return new CellMatrix(cells, false);
    }

    private static double value(Result result) {
        ExpressionList output = result.getOutputTerms();
        for (MathToken token : output) {
            if (token instanceof NumberToken) ((NumberToken) token).setRationalize(false);
        }
        // Prints with a default config, parses the text with the engine and evaluates it
        // numerically to a double.
        return EvalFactory.getInstance().numeric().evaluate(EvalFactory.getInstance().parse(
                ExpressionPrinter.print(output, EvaluateConfig.create())));
    }

    private static void assertFit(RegressionType type, double[][] points, double... expected) {
        SimpleRegressionFormula formula = new StatisticsCalculator(data(points), true, EvaluateConfig.create())
                .regression(type);
        // The number of values must match exactly: the coefficients plus r.
        assertEquals(expected.length, formula.getPoints().size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(type + " " + i, expected[i], value(formula.getPoints().get(i)), 1e-9);
        }
    }

    @Test
    public void eachCurveIsFittedThroughItsLinearForm() {
        // y = 1 + x²: coefficients 1, 0, 1 and r = 1.
        assertFit(RegressionType.QUADRATIC_REG, new double[][]{{0, 1}, {1, 2}, {2, 5}, {3, 10}}, 1, 0, 1, 1);
        // y = log₂x = 0 + (1/ln 2)·ln x.
        assertFit(RegressionType.LOGARITHMIC_REG, new double[][]{{1, 0}, {2, 1}, {4, 2}}, 0, 1 / Math.log(2), 1);
        // y = e^(ln 2·x), which doubles each step: 1, ln 2.
        assertFit(RegressionType.E_EXPONENTIAL_REG, new double[][]{{0, 1}, {1, 2}, {2, 4}}, 1, Math.log(2), 1);
        // y = 3·2^x: 3, 2.
        assertFit(RegressionType.AB_EXPONENTIAL_REG, new double[][]{{0, 3}, {1, 6}, {2, 12}}, 3, 2, 1);
        // y = 3x²: 3, 2.
        assertFit(RegressionType.POWER_REG, new double[][]{{1, 3}, {2, 12}, {3, 27}}, 3, 2, 1);
        // y = 1 + 2/x gives 3, 2 and 1.5 at x = 1, 2, 4; the falling line below is y = 7 − 2x.
        assertFit(RegressionType.INVERSE_REG, new double[][]{{1, 3}, {2, 2}, {4, 1.5}}, 1, 2, 1);
        // A falling line has r = -1.
        assertFit(RegressionType.LINEAR_REG, new double[][]{{1, 5}, {2, 3}, {3, 1}}, 7, -2, -1);
    }
}
