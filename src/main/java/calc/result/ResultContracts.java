/*
 * Groups the two contracts of the result screen. ResultPresenterContract starts the solvers, and
 * each method hands its typed result or error to a callback. MatrixViewContract is the host the
 * presenter reads the coefficient matrix from and writes evaluated cells into. The outer class
 * also has two fields and two methods that return null.
 */
package calc.result;

import app.calculator.CalculatorContract;
import app.data.CellMatrix;
import app.data.ExpressionList;
import calc.core.matrix.MatrixHost;
import app.model.result.FourVariableRoot;
import app.model.result.QuadraticResult;
import app.model.result.RootList;
import app.model.result.ThreeVariableRoot;
import app.model.result.TwoVariableRoot;
import app.mode.InequalityMode;
import app.result.Result;
import calc.async.AbstractTask;

import java.io.CharConversionException;
import java.nio.LongBuffer;

public class ResultContracts {
    private LongBuffer longBuffer;
    private CharConversionException conversionException;

    protected NullPointerException getNullPointerException() {
        return null;
    }

    public Process getProcess() {
        return null;
    }

    /**
     * Each computation reports through its own callback type, and the inequality solver reports
     * through an AbstractTask callback instead.
     */
    public interface ResultPresenterContract extends CalculatorContract.Presenter {
        void solveInequality(InequalityMode mode, AbstractTask.Callback callback);

        void openConstant(ResultCallback<QuadraticResult> callback);

        void openEditor(ResultCallback<RootList> callback);

        void computeResultF(ResultCallback<TwoVariableRoot> callback);

        void computeResultE(ResultCallback<ThreeVariableRoot> callback);

        void computeResultA(ResultCallback<FourVariableRoot> callback);
    }

    /**
     * Implemented by the matrix fragment: setupButtons returns the live input matrix and
     * setSelectedValue stores an evaluated cell.
     */
    public interface MatrixViewContract extends CalculatorContract.Host, MatrixHost {
        void setSelectedValue(ExpressionList displayValue, Result resultValue);

        CellMatrix setupButtons();

        void updateSymbolicMode();

        boolean updateAngleMode();

        boolean isLastCellSelected();

        void setMatrixShown(boolean show);
    }
}
