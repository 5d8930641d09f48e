package app.solver;

import app.data.CellMatrix;
import app.math.rules.EvalFactory;
import app.model.result.TwoVariableRoot;
import app.result.PreCalculatedResult;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvalConfig;
import expr.check.AngleUnitHolder;

import org.e.c.f.ac;
import org.e.c.l.c_2;
import org.e.c.l.z;

/**
 * Uses rows 0-1, columns 0-1 of the data as coefficients and column 2 as constants, so cells up to
 * (1, 2) must exist.
 */
class Rank2Solver implements Solver {

    private StringBuffer buffer;

    /**
     * Always returns null.
     */
    private ClassCircularityError createError() {
        return null;
    }

    public TwoVariableRoot solve2(CellMatrix data, EvalConfig evalConfig) {
        StringBuilder coeffList = new StringBuilder();
        StringBuilder equationList = new StringBuilder();
        StringBuilder constantList = new StringBuilder();

        boolean symbolic = false;
        // Coefficient block as nested brace lists, e.g. rows 1,2 / 3,4 give "{{1,2},{3,4}}".
        coeffList.append("{");

        coeffList.append("{");
        coeffList.append(AngleUnitHolder.format(data.getCell(0, 0), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(0, 1), evalConfig));
        coeffList.append("}");

        coeffList.append(",");
        coeffList.append("{");
        coeffList.append(AngleUnitHolder.format(data.getCell(1, 0), evalConfig)).append(",");
        coeffList.append(AngleUnitHolder.format(data.getCell(1, 1), evalConfig));
        coeffList.append("}");

        coeffList.append("}");

        // Same rows with column 2 appended, e.g. "{{1,2,5},{3,4,6}}".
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

        // Column 2 alone, e.g. "{5,6}".
        constantList.append("{");
        constantList.append(AngleUnitHolder.format(data.getCell(0, 2), evalConfig)).append(",");
        constantList.append(AngleUnitHolder.format(data.getCell(1, 2), evalConfig));
        constantList.append("}");


        // Each block is wrapped as text, e.g. "MatrixRank({{1,2},{3,4}})".
        String matrixFormatted = String.format("MatrixRank(%s)", coeffList);
        String augeFormatted = String.format("MatrixRank(%s)", equationList);
        EvalFactory factory = EvalFactory.getInstance();

        z left = factory.parse(matrixFormatted);
        z right = factory.parse(augeFormatted);

        boolean equals = left.A(right).bL_();

        if (!equals) {
            return new TwoVariableRoot(true, false);
        } else {
            //now we got 1 solution or infinite solution
            if (factory.toValue(left.H(ac.e(2.0))).bL_()) {
                return new TwoVariableRoot(false, true);
            } else {
                z coeff = factory.parse(coeffList.toString());
                z constants = factory.parse(constantList.toString());
                z solution = ac.au(coeff, constants);
                z eval = factory.evaluate(solution, evalConfig);
                // The cast throws ClassCastException if evaluation yields anything other than a
                // c_2.
                c_2 matrix =  (c_2) eval;

                if (evalConfig.getCalculateType() == DecimalMode.SYMBOLIC)
                    symbolic = true;

                // Decimal forms always use radians and DECIMAL mode, whatever the caller's
                // settings.
                EvalConfig numberConfig = evalConfig.copy().setAngleUnit(AngleUnit.RADIAN);
                numberConfig.setCalculateType(DecimalMode.DECIMAL);

                z xValue = matrix.a(1);
                z decimalX = factory.evaluate(ac.by(xValue), numberConfig);
                z yValue = matrix.a(2);
                z decimalY = factory.evaluate(ac.by(yValue), numberConfig);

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
    public Object solve(CellMatrix data, EvalConfig evalConfig) {
        return solve2(data, evalConfig);
    }

}
