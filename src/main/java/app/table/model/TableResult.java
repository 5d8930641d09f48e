/*
 * Holds the output of a table calculation as three lists of x, f(x) and g(x) values, kept in the
 * order the constructor receives them. The getters hand back the stored lists themselves. The two
 * term accessors inherited from CalculatorResult throw SerialException.
 */
package app.table.model;

import eval.error.SerialException;
import app.result.CalculatorResult;
import app.result.Result;
import app.data.ExpressionList;

import java.io.Serializable;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class TableResult extends CalculatorResult implements Serializable, Cloneable {
    private final ArrayList<Result> xValues;
    private final ArrayList<Result> fxValues;
    private final ArrayList<Result> gxValues;
    private Error error;
    protected IllegalThreadStateException resultFlag;
    public Process process;
    private Runtime runtime;

    /**
     * Keeps the caller's lists by reference, so later changes the caller makes to them show up
     * through the getters.
     */
    public TableResult(ArrayList<Result> xValues, ArrayList<Result> fxValues, ArrayList<Result> gxValues) {
        this.xValues = xValues;
        this.fxValues = fxValues;
        this.gxValues = gxValues;
    }

    private InvalidMarkException createMarkError() {
        return null;
    }

    public ArrayList<Result> getFxValues() {
        return fxValues;
    }

    public ArrayList<Result> getGxValues() {
        return gxValues;
    }

    /**
     * Throws on every call. Code that reads terms from a CalculatorResult generically fails when
     * it is given a TableResult.
     */
    @Override
    public ExpressionList getOutputTerms() {
        throw new SerialException();
    }

    @Override
    public ExpressionList getInputTerms() {
        throw new SerialException();
    }

    public ArrayList<Result> getXValues() {
        return xValues;
    }

    @Override
    public String toString() {
        // Prints fx, then gx, then x, which differs from the constructor's x, fx, gx order.
        return "TableResult{" +
                "fx=" + fxValues +
                ", gx=" + gxValues +
                ", x=" + xValues +
                '}';
    }
}
