/*
 * Runs the equation, polynomial and inequality solvers on the coefficients the matrix host holds.
 * Each solve method takes the host's input matrix from setupButtons and deep-copies it. Most of
 * them first load the engine through prepareCalculation, then pass the copy to a solver inside a
 * CalcTask, which runs it in the background and reports to the caller's ResultCallback on
 * completion. solveInequality instead wraps the copy in a single matrix token and sends it through
 * evaluateWithConfig with a task factory that unwraps it. handleException shows a description of
 * any error as the host's subtitle.
 */
package calc.result;

import android.os.AsyncTask;
import android.view.View;

import app.calculator.CalculatorContract;
import app.calculator.CalculatorPresenter;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.math.token.MathToken;
import app.model.result.FourVariableRoot;
import app.model.result.QuadraticResult;
import app.model.result.RootList;
import app.model.result.ThreeVariableRoot;
import app.model.result.TwoVariableRoot;
import app.mode.InequalityMode;
import app.result.Result;
import calc.core.result.solver.InequalitySolver;
import app.solver.QuadraticSolver;
import app.solver.MatrixRankSolver;
import app.solver.Rank2Solver;
import app.solver.Rank3Solver;
import calc.async.AbstractTask;
import calc.matrix.node.MatrixNode;
import calc.matrix.node.MatrixVariables;
import c.f.a.misc.Converter;
import eval.config.EvaluateConfig;
import eval.error.ParseException;

import com.calculator.tool.fx350ex.main.MainActivity;

import java.io.FilterOutputStream;
import java.math.MathContext;
import java.nio.Buffer;
import java.nio.LongBuffer;

public class ResultPresenter extends CalculatorPresenter implements ResultContracts.ResultPresenterContract {
    public MathContext mathContext;
    protected Comparable comparable;

    public ResultPresenter(MainActivity context, ResultContracts.MatrixViewContract host, CalculatorContract.KeyboardActionListener keyboardListener) {
        super(context, host, keyboardListener);
    }

    /**
     * Loads the engine before any task starts, so the solvers receive a ready engine.
     */
    private void prepareCalculation() {
        loadEngine();
        host.showKeyboard();
    }

    /**
     * A copy of the input matrix down to its cells' lists, so that a cell edited while the solver
     * runs does not change what it reads.
     */
    private static CellMatrix copyOf(CellMatrix matrix) {
        ExpressionList[][] cells = matrix.getCells();
        ExpressionList[][] copy = new ExpressionList[cells.length][];
        // Each row is copied at its own length, so rows of differing lengths keep their shape.
        for (int row = 0; row < cells.length; row++) {
            copy[row] = new ExpressionList[cells[row].length];
            for (int column = 0; column < cells[row].length; column++) {
                copy[row][column] = new ExpressionList(cells[row][column]);
            }
        }
        return new CellMatrix(copy, false);
    }

    private FilterOutputStream getOutputStream() {
        return null;
    }

    @Override
    public void solveInequality(final InequalityMode mode, AbstractTask.Callback callback) {
        ResultContracts.MatrixViewContract host = (ResultContracts.MatrixViewContract) getHost();
        // The copied matrix is wrapped as the only token of an ExpressionList, because
        // evaluateWithConfig takes terms rather than a matrix.
        evaluateWithConfig(new ExpressionList(new MathToken[]{MatrixVariables.wrapMatrix(copyOf(host.setupButtons()))}), new AbstractTask.TaskFactory() {
            @Override
            public Result createTask(ExpressionList terms, EvaluateConfig config) {
                // Unwraps the token placed at index 0 above and solves only the first row, which
                // matches the single-row inequality grid.
                MatrixNode node = (MatrixNode) terms.get(0);
                CellMatrix matrix = node.getMatrix();
                return InequalitySolver.solve(matrix.getRow(0), mode, engine);
            }
        }, getEngine(), callback);
    }

    @Override
    public void openConstant(ResultCallback<QuadraticResult> callback) {
        prepareCalculation();
        // A polynomial grid has one row, so only row 0 of the copy is passed to the solver.
        ExpressionList[] terms = copyOf(((ResultContracts.MatrixViewContract) getHost()).setupButtons()).getRow(0);
        Converter<QuadraticResult, ExpressionList[]> computation = new Converter<QuadraticResult, ExpressionList[]>() {
            @Override
            public QuadraticResult convert(ExpressionList[] terms, View host) {
                return new QuadraticSolver().solveQuadratic(terms, engine);
            }
        };
        // The solver runs in the background, and the callback fires after it completes.
        new CalcTask<>(computation, callback).execute(terms);
    }

    @Override
    public void handleException(Exception e) {
        super.handleException(e);
        String message = describeError(e);
        // Shows the description of the error on the host as well as running the superclass
        // handling.
        getHost().setSubtitle(message);
    }

    /**
     * Takes the same first-row input as openConstant, but asks QuadraticSolver for the root list
     * instead.
     */
    @Override
    public void openEditor(ResultCallback<RootList> callback) {
        prepareCalculation();
        ExpressionList[] terms = copyOf(((ResultContracts.MatrixViewContract) getHost()).setupButtons()).getRow(0);
        Converter<RootList, ExpressionList[]> computation = new Converter<RootList, ExpressionList[]>() {
            @Override
            public RootList convert(ExpressionList[] terms, View host) {
                return new QuadraticSolver().buildRootList(terms, engine);
            }
        };
        new CalcTask<>(computation, callback).execute(terms);
    }

    @Override
    public void computeResultF(ResultCallback<TwoVariableRoot> callback) {
        prepareCalculation();
        // For a system, the whole copied matrix goes to the solver, not just one row.
        CellMatrix matrix = copyOf(((ResultContracts.MatrixViewContract) getHost()).setupButtons());
        Converter<TwoVariableRoot, CellMatrix> computation = new Converter<TwoVariableRoot, CellMatrix>() {
            @Override
            public TwoVariableRoot convert(CellMatrix matrix, View host) {
                // The solve2 result of Rank2Solver is delivered as a TwoVariableRoot.
                return new Rank2Solver().solve2(matrix, engine);
            }
        };
        new CalcTask<>(computation, callback).execute(matrix);
    }

    @Override
    public void computeResultE(ResultCallback<ThreeVariableRoot> callback) {
        prepareCalculation();
        CellMatrix matrix = copyOf(((ResultContracts.MatrixViewContract) getHost()).setupButtons());
        Converter<ThreeVariableRoot, CellMatrix> computation = new Converter<ThreeVariableRoot, CellMatrix>() {
            @Override
            public ThreeVariableRoot convert(CellMatrix matrix, View host) {
                // The solve3 result of Rank3Solver is delivered as a ThreeVariableRoot.
                return new Rank3Solver().solve3(matrix, engine);
            }
        };
        new CalcTask<>(computation, callback).execute(matrix);
    }

    @Override
    public void computeResultA(ResultCallback<FourVariableRoot> callback) {
        prepareCalculation();
        CellMatrix matrix = copyOf(((ResultContracts.MatrixViewContract) getHost()).setupButtons());
        Converter<FourVariableRoot, CellMatrix> computation = new Converter<FourVariableRoot, CellMatrix>() {
            @Override
            public FourVariableRoot convert(CellMatrix matrix, View host) {
                // MatrixRankSolver's solveSystem handles this case and produces a
                // FourVariableRoot.
                return new MatrixRankSolver().solveSystem(matrix, engine);
            }
        };
        new CalcTask<>(computation, callback).execute(matrix);
    }

    public NoClassDefFoundError getClassDefError() {
        return null;
    }

    protected LongBuffer getLongBuffer() {
        return null;
    }

    /**
     * Runs one computation off the main thread. The type parameters are input then result, the
     * reverse of Converter's order.
     */
    static class CalcTask<I, R> extends AsyncTask<I, Void, R> {

        /**
         * Declared in Converter's order, result then input, to match the Converter instances built
         * above.
         */
        private final Converter<R, I> computation;
        private final ResultCallback<R> callback;

        /**
         * Written on the background thread and read in onPostExecute, which runs after
         * doInBackground returns.
         */
        private Exception error;

        CalcTask(Converter<R, I> computation, ResultCallback<R> callback) {
            this.computation = computation;
            this.callback = callback;
        }

        private Buffer getBuffer() {
            return null;
        }

        protected InternalError getInternalError() {
            return null;
        }

        public Number getNumber() {
            return null;
        }

        public Thread getThread() {
            return null;
        }

        /**
         * Only the first parameter is used. Exceptions are kept as they are, while Errors are
         * wrapped in a ParseException; in both cases the task returns null.
         */
        @Override
        public final R doInBackground(I[] param) {
            try {
                // The Converter's view argument is passed as null.
                return computation.convert(param[0], null);
            } catch (Exception e) {
                error = e;
            } catch (Error e) {
                error = new ParseException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(R result) {
            // A null result selects onError, so a computation that returns null without throwing
            // reports an error of null.
            if (result == null) {
                callback.onError(error);
            } else {
                callback.onSuccess(result);
            }
        }
    }
}
