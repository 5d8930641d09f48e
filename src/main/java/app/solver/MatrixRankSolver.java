/*
 * Solves a four-unknown linear system given as an augmented cell matrix. It splits the matrix into
 * the coefficient matrix A and the right-hand column b, formats each as expression strings, and
 * has EvalFactory compare rank(A) with rank of the full augmented matrix. Different ranks mean no
 * solution; equal ranks below 4, or a LinearSolve the evaluator cannot reduce, mean infinitely
 * many solutions. Otherwise each of the four solution components is returned both in exact form
 * and as a radian-mode decimal.
 */
package app.solver;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import app.model.result.FourVariableRoot;
import app.result.PreCalculatedResult;
import calc.matrix.node.MatrixNode;
import calc.matrix.node.MatrixVariables;
import calc.vector.VectorToken;
import calc.vector.VectorTokens;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import expr.check.AngleUnitHolder;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * 带有数学公式的线性方程组求解器，支持四个未知量的线性方程组求解。
 *
 */
public class MatrixRankSolver implements Solver {

    protected FilterInputStream inputStream;

    protected ArithmeticException arithmeticError;

    /**
     * Wraps the 2D cell array in a MatrixNode and renders it as text under cc, for use inside
     * evaluator input strings.
     */
    private String formatMatrix(ExpressionList[][] a, EvaluateConfig cc) {
        MatrixNode node = MatrixVariables.wrapElements(a);
        return node.formatElements(cc);
    }

    /**
     * b arrives as a single row, so it is rendered as a vector rather than a matrix.
     */
    private String formatVector(ExpressionList[][] b, EvaluateConfig cc) {
        VectorToken node = VectorTokens.fromArray(b);
        return node.formatElements(cc);
    }

    private ByteArrayOutputStream createBuffer() {
        return null;
    }

    public Number getNumber() {
        return null;
    }

    protected NumberFormatException getError() {
        return null;
    }

    /**
     * Renders the whole augmented matrix, right-hand column included, for the rank of [A|b].
     */
    private String formatAugmented(CellMatrix expr,  EvaluateConfig cc) {
        MatrixNode node = MatrixVariables.wrapMatrix(expr);
        return node.formatElements(cc);
    }

    /**
     * Interface entry point; delegates straight to solveSystem.
     */
    @Override
    public Object solve(CellMatrix expr, EvaluateConfig cc) {
        return solveSystem(expr, cc);
    }

    /**
     * Expects at least one row, with the last column holding the right-hand side; for example, 4
     * rows of 5 cells give a 4x4 A and 4 entries in b.
     */
    public FourVariableRoot solveSystem(CellMatrix expr, EvaluateConfig cc) {

        // A
        ExpressionList[][] a = new ExpressionList[expr.rows()][expr.getRow(0).length - 1];
        // Copies every cell of row i except the last into A.
        for (int i = 0; i < expr.rows(); i++) {
            System.arraycopy(expr.getRow(i), 0, a[i], 0, expr.getRow(i).length - 1);
        }

        // b
        int bCol = expr.getRow(0).length - 1;
        // b is shaped 1 x rows, so formatVector receives one row holding the whole column.
        ExpressionList[][] b = new ExpressionList[1][expr.rows()];
        for (int i = 0; i < expr.rows(); i++) {
            b[0][i] = expr.getCell(i, bCol);
        }

        // A
        String matrixAStr = formatMatrix(a, cc);
        // A_1
        String matrixA1Str = formatAugmented(expr, cc);
        // b
        String matrixBStr = formatVector(b, cc);

        // Diagnostic output written to standard out on every solve.
        System.out.println("matrixAStr = " + matrixAStr);
        System.out.println("matrixA1Str = " + matrixA1Str);
        System.out.println("matrixBStr = " + matrixBStr);


        String rankAExpr = "MatrixRank(" + matrixAStr + ")";
        String rankA1Expr = "MatrixRank(" + matrixA1Str + ")";
        EvalFactory factory = EvalFactory.getInstance();
        IExpr rankA = factory.evaluateRaw(rankAExpr);
        IExpr rankA1 = factory.evaluateRaw(rankA1Expr);

        System.out.println("rankA = " + rankA);
        System.out.println("rankA1 = " + rankA1);

        // Only a literal True counts as equal ranks; any other result, including an unevaluated
        // comparison, falls through to the no-solution return.
        IExpr cond = rankA.equalTo(rankA1);
        if (cond.equals(F.True)) {
            // Consistent, but with fewer independent equations than the four unknowns; for
            // example, rank 3 leaves a free variable, so infinitely many solutions.
            if (factory.evaluate(rankA.less(F.num(4.0))).isTrue()) {
                return new FourVariableRoot(false, true);
            }

            // The formatted A and b strings are parsed back into expressions so LinearSolve can
            // work on them.
            IAST solution = (IAST) factory.evaluate(F.LinearSolve(factory.evaluateRaw(matrixAStr), factory.evaluateRaw(matrixBStr)));

            // If the head is still LinearSolve, the evaluator returned the call unreduced, and
            // this is reported as infinitely many solutions.
            if (solution.head().equals(F.LinearSolve)) {
                return new FourVariableRoot(false, true);
            }

            boolean symbolic = cc.getCalculateType() == DecimalMode.SYMBOLIC;

            // Decimal forms are always computed in radians and DECIMAL mode, whatever angle unit
            // cc carries.
            EvaluateConfig numberConfig = cc.copy().setAngleUnit(AngleUnit.RADIAN);
            numberConfig.setCalculateType(DecimalMode.DECIMAL);

            // Components are read by position 1 to 4; the third (tValue) goes into the
            // constructor's z slot and the fourth (zValue) into its t slot, so getZ returns the
            // third component.
            IExpr xValue = solution.get(1);
            IExpr decimalX = factory.evaluate(F.N(xValue), numberConfig);

            IExpr yValue = solution.get(2);
            IExpr decimalY = factory.evaluate(F.N(yValue), numberConfig);

            IExpr tValue = solution.get(3);
            IExpr decimalT = factory.evaluate(F.N(tValue), numberConfig);

            IExpr zValue = solution.get(4);
            IExpr decimalZ = factory.evaluate(F.N(zValue), numberConfig);

            // Each result pairs the exact form with its decimal form, marked symbolic when cc is
            // in SYMBOLIC mode.
            return new FourVariableRoot(new PreCalculatedResult(AngleUnitHolder.format(xValue), AngleUnitHolder.format(decimalX), symbolic),
                    new PreCalculatedResult(AngleUnitHolder.format(yValue), AngleUnitHolder.format(decimalY), symbolic),
                    new PreCalculatedResult(AngleUnitHolder.format(tValue), AngleUnitHolder.format(decimalT), symbolic),
                    new PreCalculatedResult(AngleUnitHolder.format(zValue), AngleUnitHolder.format(decimalZ), symbolic));
        }

        // Reached when rank(A) differs from rank([A|b]): the system is inconsistent.
        return new FourVariableRoot(true, false);
    }

}
