/*
 * Classifies and solves a system of three linear equations in three unknowns. solve3 builds Symja
 * list text for the 3x3 coefficient matrix, the 3x4 augmented matrix and the constant column, then
 * compares their MatrixRank expressions. Unequal ranks, equal ranks below 3, and full rank each
 * lead to a different result. Only the full-rank case calls LinearSolve and pairs each root's
 * exact form with a numeric form computed in radians and decimal mode. solve is the Solver entry
 * point and forwards to solve3.
 */
package app.solver;

import app.data.CellMatrix;
import app.math.rules.EvalFactory;
import app.model.result.ThreeVariableRoot;
import app.result.PreCalculatedResult;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import expr.check.AngleUnitHolder;

import java.io.StreamTokenizer;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class Rank3Solver implements Solver {

    protected StreamTokenizer tokenizer;
    private StringBuffer buffer;

    /**
     * Row i is read as a*x + b*y + c*z = d from cells (i,0) to (i,3), so data needs at least three
     * rows and four columns. Rows 1,1,1,6 / 0,1,1,5 / 0,0,1,3 have full rank, and LinearSolve
     * yields z=3, then y=5-3=2, then x=6-2-3=1.
     */
    public ThreeVariableRoot solve3(CellMatrix data, EvaluateConfig evalConfig) {
        StringBuilder coeffList = new StringBuilder();
        StringBuilder equationList = new StringBuilder();
        StringBuilder constantList = new StringBuilder();

        boolean symbolic = false;
        coeffList.append("{");

        coeffList.append("{");
        // Each list is built from freshly formatted cell text: columns 0 to 2 feed both the
        // coefficient and augmented lists, and column 3 feeds both the augmented and constant
        // lists.
        coeffList.append(AngleUnitHolder.format(data.getCell(0, 0), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(0, 1), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(0, 2), evalConfig));
        coeffList.append("}");

        coeffList.append(",");
        coeffList.append("{");
        coeffList.append(AngleUnitHolder.format(data.getCell(1, 0), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(1, 1), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(1, 2), evalConfig));
        coeffList.append("}");

        coeffList.append(",");
        coeffList.append("{");
        coeffList.append(AngleUnitHolder.format(data.getCell(2, 0), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(2, 1), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(2, 2), evalConfig));
        coeffList.append("}");

        coeffList.append("}");

        equationList.append("{");
        equationList.append("{");
        equationList.append(AngleUnitHolder.format(data.getCell(0, 0), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(0, 1), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(0, 2), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(0, 3), evalConfig)).append("}");

        equationList.append(",");
        equationList.append("{");
        equationList.append(AngleUnitHolder.format(data.getCell(1, 0), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(1, 1), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(1, 2), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(1, 3), evalConfig)).append("}");

        equationList.append(",");
        equationList.append("{");
        equationList.append(AngleUnitHolder.format(data.getCell(2, 0), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(2, 1), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(2, 2), evalConfig)).append(",");
        equationList.append(AngleUnitHolder.format(data.getCell(2, 3), evalConfig)).append("}");

        equationList.append("}");

        constantList.append("{");
        constantList.append(AngleUnitHolder.format(data.getCell(0, 3), evalConfig)).append(",");
        constantList.append(AngleUnitHolder.format(data.getCell(1, 3), evalConfig)).append(",");
        constantList.append(AngleUnitHolder.format(data.getCell(2, 3), evalConfig));
        constantList.append("}");


        // Both rank expressions are parsed by the shared EvalFactory instance and compared against
        // each other, not against a fixed number.
        String matrixFormatted = String.format("MatrixRank(%s)", coeffList);
        String augeFormatted = String.format("MatrixRank(%s)", equationList);

        EvalFactory factory = EvalFactory.getInstance();
        IExpr left = factory.parse(matrixFormatted);
        IExpr right = factory.parse(augeFormatted);
        // Only an exact F.True result counts as a match. Any other result, even one left
        // unresolved, takes the first branch.
        boolean equals = left.equalTo(right) == F.True;
        if (!equals) {
            // Differing ranks mean no solution: rows 1,1,1,3 / 1,1,1,4 / 0,0,1,1 give coefficient
            // rank 2 but augmented rank 3.
            return new ThreeVariableRoot(true, false);
        } else {
            // This test goes through factory.evaluate. Equal ranks below 3 mean dependent
            // equations: rows 1,1,1,3 / 2,2,2,6 / 0,1,0,1 give rank 2 for both matrices.
            if (factory.evaluate(left.less(F.num(3.0))).isTrue()) {
                return new ThreeVariableRoot(false, true);
            } else {
                IExpr coeff = factory.parse(coeffList.toString());
                IExpr constants = factory.parse(constantList.toString());
                // F.LinearSolve only builds the call here; the next step evaluates it under the
                // caller's config to obtain the solution vector.
                IExpr solution = F.LinearSolve(coeff, constants);
                IExpr eval = factory.evaluate(solution, evalConfig);
                // The cast throws ClassCastException if evaluation yields anything other than a
                // IAST.
                IAST matrix = (IAST) eval;

                // symbolic is true only in SYMBOLIC mode and is passed unchanged to all three
                // results.
                if (evalConfig.getCalculateType() == DecimalMode.SYMBOLIC)
                    symbolic = true;

                // Numeric forms are evaluated under a config derived from evalConfig but forced to
                // radians and DECIMAL mode, independent of the caller's angle unit.
                EvaluateConfig numberConfig = evalConfig.copy().setAngleUnit(AngleUnit.RADIAN);
                numberConfig.setCalculateType(DecimalMode.DECIMAL);

                // IAST index 0 is the head, so x, y and z sit at positions 1 to 3, in the
                // coefficient column order.
                IExpr xValue = matrix.get(1);
                IExpr decimalX = factory.evaluate(F.N(xValue), numberConfig);
                IExpr yValue = matrix.get(2);
                IExpr decimalY = factory.evaluate(F.N(yValue), numberConfig);
                IExpr zValue = matrix.get(3);
                IExpr decimalZ = factory.evaluate(F.N(zValue), numberConfig);

                return new ThreeVariableRoot(
                        new PreCalculatedResult(
                                AngleUnitHolder.format(xValue),
                                AngleUnitHolder.format(decimalX),
                                symbolic
                        ),
                        new PreCalculatedResult(
                                AngleUnitHolder.format(yValue),
                                AngleUnitHolder.format(decimalY),
                                symbolic
                        ),
                        new PreCalculatedResult(
                                AngleUnitHolder.format(zValue),
                                AngleUnitHolder.format(decimalZ),
                                symbolic
                        )
                );
            }
        }

    }

    @Override
    public Object solve(CellMatrix data, EvaluateConfig evalConfig) {
        return solve3(data, evalConfig);
    }

}
