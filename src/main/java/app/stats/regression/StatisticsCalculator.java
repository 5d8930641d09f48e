/*
 * Turns the table into three engine list literals, x, y and f, once in the constructor. Every
 * statistic is then built as an engine expression string from frequency-weighted sums of the form
 * Total(f*...) and evaluated under the stored config. Each public method appends Results in the
 * fixed order its formula class reads them, so adding or removing an entry shifts every later
 * index.
 */
package app.stats.regression;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.math.rules.EvalFactory;
import app.result.Result;
import eval.config.EvaluateConfig;

import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * The statistics of a STAT data table (x and frequency columns, or x, y and an optional frequency
 * column), evaluated by the engine: the entries of the 1-variable table
 * ({@link ExtendedRegressionFormula}), of the 2-variable table ({@link FullRegressionFormula})
 * and the coefficients of a regression ({@link SimpleRegressionFormula}), in the order those read
 * them. A row with an empty cell is no data: the table keeps a blank row at its end.
 */
public class StatisticsCalculator {
    /**
     * List literals such as {1,3}; y holds a 0 for each row when unpaired, and f holds a 1 for
     * each row that has no frequency cell.
     */
    private final String x;
    private final String y;
    private final String f;
    private final EvaluateConfig config;

    public StatisticsCalculator(CellMatrix data, boolean paired, EvaluateConfig config) {
        this.config = config;
        // The frequency column follows x, or follows x and y when paired; a row too short to have
        // it gets weight 1.
        int frequency = paired ? 2 : 1;
        StringJoiner xs = new StringJoiner(",", "{", "}");
        StringJoiner ys = new StringJoiner(",", "{", "}");
        StringJoiner fs = new StringJoiner(",", "{", "}");
        for (ExpressionList[] row : data.getCells()) {
            boolean blank = false;
            for (ExpressionList cell : row) {
                // One null or empty cell skips the whole row, so a partly filled row adds to none
                // of the lists.
                blank |= cell == null || cell.isEmpty();
            }
            if (blank) continue;
            xs.add(ExpressionPrinter.print(row[0], config));
            ys.add(paired ? ExpressionPrinter.print(row[1], config) : "0");
            fs.add(row.length > frequency ? ExpressionPrinter.print(row[frequency], config) : "1");
        }
        this.x = xs.toString();
        this.y = ys.toString();
        this.f = fs.toString();
    }

    private Result evaluate(String text) {
        return EvalFactory.evaluate(text, config);
    }

    private String sum(String terms) {
        // The engine multiplies the lists element by element; with x = {1,3} and f = {2,1}, sum(x)
        // is 2 + 3 = 5 and n() is 3.
        return "Total(" + f + "*" + terms + ")";
    }

    private String n() {
        return "Total(" + f + ")";
    }

    private String mean(String v) {
        return sum(v) + "/" + n();
    }

    private String populationVariance(String v) {
        // Weighted mean of v squared minus the squared mean; the same data gives 11/3 - 25/9 =
        // 8/9.
        return sum(v + "^2") + "/" + n() + "-(" + mean(v) + ")^2";
    }

    private String sampleVariance(String v) {
        // Weighted sum of squares about the mean over n - 1; the same data gives (11 - 25/3)/2 =
        // 4/3.
        return "(" + sum(v + "^2") + "-" + sum(v) + "^2/" + n() + ")/(" + n() + "-1)";
    }

    /**
     * Mean, Σ, Σ², σ², σ, s², s and n of one column (the first rows of both tables).
     */
    private void addColumn(List<Result> points, String v) {
        points.add(evaluate(mean(v)));
        points.add(evaluate(sum(v)));
        points.add(evaluate(sum(v + "^2")));
        points.add(evaluate(populationVariance(v)));
        points.add(evaluate("Sqrt(" + populationVariance(v) + ")"));
        points.add(evaluate(sampleVariance(v)));
        points.add(evaluate("Sqrt(" + sampleVariance(v) + ")"));
        points.add(evaluate(n()));
    }

    /**
     * The 13 entries of the 1-variable table; the quartiles are the medians of the lower and the
     * upper half of the sorted data, each value repeated as often as its frequency.
     */
    public ExtendedRegressionFormula oneVariable() {
        List<Result> points = new ArrayList<>();
        addColumn(points, x);
        // ConstantArray repeats each x as often as its frequency before sorting, so this expansion
        // needs whole-number frequencies.
        String sorted = "Sort(Flatten(MapThread(ConstantArray,{" + x + "," + f + "})))";
        // For odd n the middle value belongs to neither half: n = 5 takes 2 values from each end,
        // and n = 1 takes its one value for both quartiles.
        String half = "Max(1,Floor(" + n() + "/2))";
        points.add(evaluate("Min(" + x + ")"));
        points.add(evaluate("Median(Take(" + sorted + "," + half + "))"));
        points.add(evaluate("Median(" + sorted + ")"));
        points.add(evaluate("Median(Take(" + sorted + ",-" + half + "))"));
        points.add(evaluate("Max(" + x + ")"));
        return new ExtendedRegressionFormula(new ExpressionList(), points);
    }

    /**
     * The 23 entries of the 2-variable table.
     */
    public FullRegressionFormula twoVariable() {
        List<Result> points = new ArrayList<>();
        addColumn(points, x);
        addColumn(points, y);
        // Index 15 is the second n(), from y's column, which repeats x's count; removing it leaves
        // 15 entries before the 8 below, 23 in all.
        points.remove(15);
        points.add(evaluate(sum(x + "*" + y)));
        points.add(evaluate(sum(x + "^3")));
        points.add(evaluate(sum(x + "^2*" + y)));
        points.add(evaluate(sum(x + "^4")));
        points.add(evaluate("Min(" + x + ")"));
        points.add(evaluate("Max(" + x + ")"));
        points.add(evaluate("Min(" + y + ")"));
        points.add(evaluate("Max(" + y + ")"));
        return new FullRegressionFormula(new ExpressionList(), points);
    }

    /**
     * a, b (c for the quadratic regression) and r of the type's formula. The other curves are
     * fitted as lines through their linear form (ln y, ln x or 1/x); r is that line's correlation,
     * and for the quadratic the square root of its coefficient of determination.
     */
    public SimpleRegressionFormula regression(RegressionType type) {
        List<Result> points = new ArrayList<>();
        if (type == RegressionType.QUADRATIC_REG) {
            // These are the normal equations of y = a + bx + cx^2: the matrix of weighted power
            // sums times (a, b, c) equals (Σy, Σxy, Σx²y).
            String[] normal = {n(), sum(x), sum(x + "^2"), sum(x + "^3"), sum(x + "^4")};
            IExpr abc = EvalFactory.getInstance().evaluate("LinearSolve({{" + normal[0] + "," + normal[1] + ","
                    + normal[2] + "},{" + normal[1] + "," + normal[2] + "," + normal[3] + "},{" + normal[2] + ","
                    + normal[3] + "," + normal[4] + "}},{" + sum(y) + "," + sum(x + "*" + y) + ","
                    + sum(x + "^2*" + y) + "})");
            // Elements 1 to 3 of the solution are a, b and c; fit is the fitted polynomial over
            // the whole x list, used for the residuals.
            String fit = "(" + abc.getAt(1) + ")+(" + abc.getAt(2) + ")*" + x + "+(" + abc.getAt(3) + ")*" + x + "^2";
            for (int i = 1; i <= 3; i++) {
                points.add(evaluate(abc.getAt(i).toString()));
            }
            // r = sqrt(1 - SSE/SST), where sampleVariance(y) times (n - 1) rebuilds the total sum
            // of squares SST.
            points.add(evaluate("Sqrt(1-" + sum("(" + y + "-(" + fit + "))^2") + "/("
                    + sampleVariance(y) + "*(" + n() + "-1)))"));
            return new SimpleRegressionFormula(new ExpressionList(), points, type);
        }
        boolean logX = type == RegressionType.LOGARITHMIC_REG || type == RegressionType.POWER_REG;
        boolean logY = type == RegressionType.E_EXPONENTIAL_REG || type == RegressionType.AB_EXPONENTIAL_REG
                || type == RegressionType.POWER_REG;
        // Only the transformed columns u and v depend on the type; the least-squares formulas
        // below are shared.
        String u = logX ? "Log(" + x + ")" : type == RegressionType.INVERSE_REG ? "(1/" + x + ")" : x;
        String v = logY ? "Log(" + y + ")" : y;
        String sxy = "(" + sum(u + "*" + v) + "-" + sum(u) + "*" + sum(v) + "/" + n() + ")";
        String sxx = "(" + sum(u + "^2") + "-" + sum(u) + "^2/" + n() + ")";
        String syy = "(" + sum(v + "^2") + "-" + sum(v) + "^2/" + n() + ")";
        // Example with x = {1,2,3}, y = {2,4,6} and weights 1: Sxy = 4, Sxx = 2, so b = 2 and a =
        // 0; with Syy = 8, r = 1.
        String b = sxy + "/" + sxx;
        String a = "(" + sum(v) + "-" + b + "*" + sum(u) + ")/" + n();
        // When y was logged, the intercept is that of ln y, so a is reported as e^a; for the
        // ab-exponential the slope is ln b, so b is reported as e^b.
        points.add(evaluate(logY ? "Exp(" + a + ")" : a));
        points.add(evaluate(type == RegressionType.AB_EXPONENTIAL_REG ? "Exp(" + b + ")" : b));
        points.add(evaluate(sxy + "/Sqrt(" + sxx + "*" + syy + ")"));
        return new SimpleRegressionFormula(new ExpressionList(), points, type);
    }
}
