package app.solver;

import app.data.CellMatrix;
import app.math.rules.EvalFactory;
import app.model.result.ThreeVariableRoot;
import app.result.PreCalculatedResult;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvalConfig;
import expr.check.AngleUnitHolder;

import java.io.StreamTokenizer;

import org.e.c.f.ac;
import org.e.c.l.c_2;
import org.e.c.l.z;

/**
 * Treats rows 0-2, columns 0-2 of the data as coefficients and column 3 as constants, so cells up
 * to (2, 3) must exist.
 */
class Rank3Solver implements Solver {

    protected StreamTokenizer tokenizer;
    private StringBuffer buffer;

    public ThreeVariableRoot solve3(CellMatrix data, EvalConfig evalConfig) {
        StringBuilder coeffList = new StringBuilder();
        StringBuilder equationList = new StringBuilder();
        StringBuilder constantList = new StringBuilder();

        boolean symbolic = false;
        // Builds the 3x3 coefficient block as nested brace lists, e.g. rows 1,2,3 / 4,5,6 / 7,8,9
        // give "{{1,2,3},{4,5,6},{7,8,9}}".
        coeffList.append("{");

        coeffList.append("{");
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

        // Same rows with column 3 appended, giving the 3x4 augmented block, e.g.
        // "{{1,2,3,10},{4,5,6,20},{7,8,9,30}}".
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

        // Column 3 alone, e.g. "{10,20,30}". Every cell in all three lists is formatted with
        // evalConfig.
        constantList.append("{");
        constantList.append(AngleUnitHolder.format(data.getCell(0, 3), evalConfig)).append(",");
        constantList.append(AngleUnitHolder.format(data.getCell(1, 3), evalConfig)).append(",");
        constantList.append(AngleUnitHolder.format(data.getCell(2, 3), evalConfig));
        constantList.append("}");


        // Each block is wrapped as text, e.g. "MatrixRank({{1,2,3},{4,5,6},{7,8,9}})", and parsed
        // by the same factory.
        String matrixFormatted = String.format("MatrixRank(%s)", coeffList);
        String augeFormatted = String.format("MatrixRank(%s)", equationList);

        EvalFactory factory = EvalFactory.getInstance();
        z left = factory.parse(matrixFormatted);
        z right = factory.parse(augeFormatted);
        // Only an exact ac.True result counts as a match. Any other result, even one left
        // unresolved, takes the first branch.
        boolean equals = left.A(right) == ac.True;
        if (!equals) {
            return new ThreeVariableRoot(true, false);
        } else {
            if (factory.evaluate(left.H(ac.e(2.0))).bL_()) {
                return new ThreeVariableRoot(false, true);
            } else {
                z coeff = factory.parse(coeffList.toString());
                z constants = factory.parse(constantList.toString());
                z solution = ac.au(coeff, constants);
                z eval = factory.evaluate(solution, evalConfig);
                // The cast throws ClassCastException if evaluation yields anything other than a
                // c_2.
                c_2 matrix = (c_2) eval;

                // symbolic is true only in SYMBOLIC mode and is passed unchanged to all three
                // results.
                if (evalConfig.getCalculateType() == DecimalMode.SYMBOLIC)
                    symbolic = true;

                // Decimal forms always use radians and DECIMAL mode, whatever angle unit and mode
                // the caller chose.
                EvalConfig numberConfig = evalConfig.copy().setAngleUnit(AngleUnit.RADIAN);
                numberConfig.setCalculateType(DecimalMode.DECIMAL);

                z xValue = matrix.a(1);
                z decimalX = factory.evaluate(ac.by(xValue), numberConfig);
                z yValue = matrix.a(2);
                z decimalY = factory.evaluate(ac.by(yValue), numberConfig);
                z zValue = matrix.a(3);
                z decimalZ = factory.evaluate(ac.by(zValue), numberConfig);

                // Each result pairs the exact value, formatted without evalConfig, with its
                // decimal form.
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
    public Object solve(CellMatrix data, EvalConfig evalConfig) {
        return solve3(data, evalConfig);
    }

}
