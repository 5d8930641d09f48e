/*
 * Decides whether a linear system of two equations in two unknowns has no solution, infinitely
 * many or exactly one, and in the last case solves it. solve2 renders the cells as Symja list text
 * and compares the MatrixRank of the coefficient matrix with that of the augmented matrix. Only
 * when the ranks match and are not below 2 does it run LinearSolve. It then evaluates each root
 * twice: once under the caller's config and once numerically in radians. solve is the Solver entry
 * point and forwards to solve2.
 */
package app.solver;

import app.data.CellMatrix;
import app.math.rules.EvalFactory;
import app.model.result.TwoVariableRoot;
import app.result.PreCalculatedResult;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import expr.check.AngleUnitHolder;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class Rank2Solver implements Solver {

    private StringBuffer buffer;

    private ClassCircularityError createError() {
        return null;
    }

    /**
     * Reads row i as a*x + b*y = c from cells (i,0), (i,1) and (i,2), so data must supply at least
     * two rows and three columns. For rows 1,1,3 and 1,-1,1 the coefficient text is
     * {{1,1},{1,-1}}, the augmented text is {{1,1,3},{1,-1,1}} and the constants are {3,1}; both
     * ranks are 2, so LinearSolve gives x=2, y=1.
     */
    public TwoVariableRoot solve2(CellMatrix data, EvaluateConfig evalConfig) {
        StringBuilder coeffList = new StringBuilder();
        StringBuilder equationList = new StringBuilder();
        StringBuilder constantList = new StringBuilder();

        boolean symbolic = false;
        coeffList.append("{");

        coeffList.append("{");
        // Columns 0 and 1 appear in both the coefficient and augmented lists, and column 2 appears
        // in both the augmented and constant lists, so those cells are formatted with evalConfig
        // once per list.
        coeffList.append(AngleUnitHolder.format(data.getCell(0, 0), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(0, 1), evalConfig));
        coeffList.append("}");

        coeffList.append(",");
        coeffList.append("{");
        coeffList.append(AngleUnitHolder.format(data.getCell(1, 0), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(1, 1), evalConfig));
        coeffList.append("}");

        coeffList.append("}");

        equationList.append("{");
        equationList.append("{");
        equationList.append(AngleUnitHolder.format(data.getCell(0, 0), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(0, 1), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(0, 2), evalConfig));
        equationList.append("}");


        equationList.append(",");
        equationList.append("{");
        equationList.append(AngleUnitHolder.format(data.getCell(1, 0), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(1, 1), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(1, 2), evalConfig));
        equationList.append("}");

        equationList.append("}");

        constantList.append("{");
        constantList.append(AngleUnitHolder.format(data.getCell(0, 2), evalConfig)).append(",");
        constantList.append(AngleUnitHolder.format(data.getCell(1, 2), evalConfig));
        constantList.append("}");


        String matrixFormatted = String.format("MatrixRank(%s)", coeffList);
        String augeFormatted = String.format("MatrixRank(%s)", equationList);
        EvalFactory factory = EvalFactory.getInstance();

        IExpr left = factory.parse(matrixFormatted);
        IExpr right = factory.parse(augeFormatted);

        // Differing ranks mean the equations contradict each other: rows 1,1,2 and 2,2,5 give
        // coefficient rank 1 but augmented rank 2.
        boolean equals = left.equalTo(right).isTrue();

        if (!equals) {
            return new TwoVariableRoot(true, false);
        } else {
            //now we got 1 solution or infinite solution
            if (factory.toValue(left.less(F.num(2.0))).isTrue()) {
                // Equal ranks below 2 mean the equations are dependent, as with rows 1,1,2 and
                // 2,2,4, where both ranks are 1.
                return new TwoVariableRoot(false, true);
            } else {
                IExpr coeff = factory.parse(coeffList.toString());
                IExpr constants = factory.parse(constantList.toString());
                IExpr solution = F.LinearSolve(coeff, constants);
                IExpr eval = factory.evaluate(solution, evalConfig);
                // The cast throws ClassCastException if evaluation yields anything other than a
                // IAST.
                IAST matrix =  (IAST) eval;

                // The flag only mirrors the caller's mode for the results; xValue and yValue are
                // evaluated under evalConfig either way.
                if (evalConfig.getCalculateType() == DecimalMode.SYMBOLIC)
                    symbolic = true;

                // The decimal forms use a config derived from evalConfig but set to radians and
                // DECIMAL mode, so the caller's angle unit and exact mode do not shape them.
                EvaluateConfig numberConfig = evalConfig.copy().setAngleUnit(AngleUnit.RADIAN);
                numberConfig.setCalculateType(DecimalMode.DECIMAL);

                // Position 0 of an IAST holds its head, so the solution components start at 1, in
                // the column order of the coefficients: x, then y.
                IExpr xValue = matrix.get(1);
                IExpr decimalX = factory.evaluate(F.N(xValue), numberConfig);
                IExpr yValue = matrix.get(2);
                IExpr decimalY = factory.evaluate(F.N(yValue), numberConfig);

                return new TwoVariableRoot(
                        new PreCalculatedResult(
                                AngleUnitHolder.format(xValue),
                                AngleUnitHolder.format(decimalX),
                                symbolic
                        ),
                        new PreCalculatedResult(
                                AngleUnitHolder.format(yValue),
                                AngleUnitHolder.format(decimalY),
                                symbolic
                        )
                );
            }
        }
    }

    @Override
    public Object solve(CellMatrix data, EvaluateConfig evalConfig) {
        return solve2(data, evalConfig);
    }

}
