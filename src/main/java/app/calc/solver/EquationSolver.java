/*
 * Provides the solving tasks: SolveEquationTask, then the shared alternate-forms task.
 * SolveEquationTask gathers the unknowns from the infix tokens, including those inside matrix
 * cells, into a sorted set. For each unknown it solves the token list with QuadraticSolver, adding
 * "= 0" when the list has no equals sign. It posts the equation and its solution as a pair.
 * Failures other than ClassCastException are printed inside solveFor, so run goes on to the next
 * unknown.
 */
package app.calc.solver;

import android.content.Context;

import calc.result2.CalcTask;
import calc.result2.CalcTasks;
import calc.result2.FunctionProvider;
import calc.result2.ResultSink;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.calc.token.TokenFactory;
import app.calc.operator.OperatorFactory;
import app.math.token.MathToken;
import app.result.ExpressionResult2;
import app.result.ExpressionSum;
import app.result.Result;
import app.solver.QuadraticSolver;
import eval.config.EvaluateConfig;
import expr.check.ExpressionUtils;
import calc.matrix.node.MatrixNode;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;

import com.calculator.tool.fx350ex.R;

import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.interfaces.IExpr;

public class EquationSolver implements FunctionProvider {
    public RuntimeException lastError;

    @Override
    public List<CalcTask> getTasks() {
        // Each call builds a new list holding a new SolveEquationTask.
        List<CalcTask> list = new ArrayList<>();
        list.add(new SolveEquationTask());
        list.add(new CalcTasks.AlternateFormsTask());
        return list;
    }

    /**
     * Solves the expression as an equation for each of its unknown variables
     */
    public static class SolveEquationTask implements CalcTask {
        /**
         * Returns null, which is neither true nor false.
         */
        public Boolean isEnabled() {
            return null;
        }

        /**
         * The TreeSet orders unknowns by their natural ordering and drops duplicates, so a
         * variable written twice is solved only once.
         */
        private TreeSet<AbstractExpression> collectUnknowns(ExpressionList infix) {
            TreeSet<AbstractExpression> tokens = new TreeSet<>();
            for (MathToken t : infix) {
                // A matrix token is not an unknown itself; its cells are searched recursively,
                // which also covers matrices nested in cells, and continue skips the checks below.
                if (t instanceof MatrixNode) {
                    CellMatrix m = ((MatrixNode) t).getMatrix();
                    for (int i = 0; i < m.rows(); i++) {
                        for (int j = 0; j < m.cols(); j++) {
                            ExpressionList elem = m.getCell(i, j);
                            tokens.addAll(collectUnknowns(elem));
                        }
                    }
                    continue;
                }
                if (t instanceof AbstractExpression) {
                    AbstractExpression s = (AbstractExpression) t;
                    // Only tokens that VariableRegistry.isKnownVariable accepts are kept; other
                    // symbols and operators are ignored.
                    if (VariableRegistry.isKnownVariable(s)) {
                        tokens.add(s);
                    }
                }
            }
            return tokens;
        }

        private void solveFor(ExpressionList postfix, AbstractExpression unknown,
                              EvaluateConfig config, ResultSink output, Context context) {

            try {
                // The equals sign is appended to the list from duplicate(), not to postfix,
                // because run passes the same list again for every later unknown.
                ExpressionList expr = postfix.duplicate();
                // an expression without "=" is solved as expr = 0
                if (!ExpressionUtils.hasEqualsOperator(expr)) {
                    expr.add(OperatorFactory.createEqual());
                    expr.add(TokenFactory.zero());
                }
                QuadraticSolver solver = new QuadraticSolver();
                Result solution = solver.solveRoots(expr, unknown, config, false);
                // An empty ExpressionSum adds nothing to the sink; any other Result, including a
                // non-sum, is posted.
                if (solution instanceof ExpressionSum) {
                    ExpressionSum sol = (ExpressionSum) solution;
                    if (sol.isEmpty()) {
                        return;
                    }
                }
                // The question shown is expr, so for input x^2-4 it reads x^2-4=0, titled with the
                // unknown's key.
                output.addResultPair(context.getString(R.string.solve_equation_for, unknown.getKey()),
                        new ExpressionResult2(expr), solution);
            } catch (ClassCastException e) {
                // A ClassCastException leaves solveFor and run, ending the loop over the remaining
                // unknowns; any other Throwable is only printed.
                throw e;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null.
         */
        protected BufferedOutputStream createStream() {
            return null;
        }

        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, IExpr elem, ResultSink result, Context context) {
            // solveFor receives the infix list as its postfix argument; the postfix string and
            // elem are not read here.
            TreeSet<AbstractExpression> unknowns = collectUnknowns(infix);
            for (final AbstractExpression unknown : unknowns) {
                solveFor(infix, unknown, config, result, context);
            }
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.solve_equation);
        }
    }


}
