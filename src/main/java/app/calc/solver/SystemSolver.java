/*
 * Offers three tasks: the shared result task, SystemSolveTask, and the alternate-forms task.
 * SystemSolveTask treats the input as a system of equations. It collects the unknowns from the
 * infix tokens, recursing into matrix cells, and turns their keys into a Symja variable list in
 * the set's order. It flattens and evaluates elem to get the equations and builds Solve(equations,
 * variables). It hands that to EvalFactory.solveSystem, then adds the result titled with the
 * variable count. Any Throwable inside run is caught and printed, never passed to the caller.
 */
package app.calc.solver;

import android.content.Context;

import calc.result2.CalcTask;
import calc.result2.CalcTasks;
import calc.result2.FunctionProvider;
import calc.result2.ResultSink;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import app.math.token.MathToken;
import app.result.Result;
import eval.config.EvaluateConfig;
import expr.check.AngleUnitHolder;
import calc.matrix.node.MatrixNode;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Provides the tasks for solving a system of equations
 */

public class SystemSolver implements FunctionProvider {
    @Override
    public List<CalcTask> getTasks() {
        // Each call builds a new list in this order: result, system solve, alternate forms.
        List<CalcTask> list = new ArrayList<>();
        list.add(new CalcTasks.CalculateResultTask());
        //equation solver
        list.add(new SystemSolveTask());
        list.add(new CalcTasks.AlternateFormsTask());
        return list;
    }

    /**
     * Solves the expression as a system of equations in all of its unknown variables
     */
    private static class SystemSolveTask implements CalcTask {
        /**
         * Tag for the debug log lines written in run.
         */
        private final static String TAG = "SolveTask";
        public IncompatibleClassChangeError solveError;

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.solve_equation);
        }

        /**
         * The four helpers below return null.
         */
        public StringBuffer createBuffer() {
            return null;
        }

        public IllegalArgumentException getSolverOutput() {
            return null;
        }

        protected IllegalThreadStateException createFallback() {
            return null;
        }

        protected IllegalThreadStateException createError() {
            return null;
        }

        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, IExpr elem, ResultSink result, Context context) {
            try {
                TreeSet<AbstractExpression> unknowns = collectUnknowns(infix);
                // Starts empty, so with no unknowns Solve gets an empty variable list and the
                // title count is 0; two unknowns give argSize() 2.
                org.matheclipse.core.interfaces.IAST variables = F.List();
                // Each unknown's key goes through F.symbol and variables.appendClone in TreeSet
                // order, and the result replaces variables every time.
                for (AbstractExpression t : unknowns) {
                    variables = variables.appendClone(F.symbol(t.getKey()));
                }
                // Logging and its string concatenation happen only when DebugLog.DEBUG is set.
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("variables = " + variables));
                }
                // Flatten turns nested lists of equations, such as those from a matrix, into one
                // flat list before evaluation.
                IExpr f = EvalFactory.getInstance().evaluate(F.Flatten(elem));
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, (Object) ("equations = " + f));
                }
                // initial is passed to solveSystem twice: once as tokens from AngleUnitHolder.format
                // and once as is.
                org.matheclipse.core.interfaces.IAST initial = F.Solve(f, variables);
                Result value = EvalFactory.solveSystem(infix, AngleUnitHolder.format(initial),
                        initial, config, false);
                // variables.argSize() is the format argument of the result title.
                result.addResult(context.getString(R.string.solve_system_equations, variables.argSize()), value);
            } catch (Throwable e) {
                // A failure at any step, including addResult, ends the task without a result
                // beyond what was already added.
                e.printStackTrace();
            }
        }

        /**
         * Same rule as SolveEquationTask.collectUnknowns: matrix cells are searched recursively,
         * and only tokens VariableRegistry.isKnownVariable accepts are kept, sorted and without
         * duplicates.
         */
        private TreeSet<AbstractExpression> collectUnknowns(ExpressionList infix) {
            TreeSet<AbstractExpression> tokens = new TreeSet<>();
            for (MathToken t : infix) {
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
                    if (VariableRegistry.isKnownVariable(s)) {
                        tokens.add(s);
                    }
                }
            }
            return tokens;
        }
    }
}
