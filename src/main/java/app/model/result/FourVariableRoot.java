/*
 * Holds the outcome of a four-unknown linear system: either four Result values, or one of two
 * flags marking no solution or infinitely many solutions. MatrixRankSolver.solveSystem is the code
 * shown that builds it, through one of the two constructors.
 */
package app.model.result;

import app.result.Result;

import java.io.CharArrayWriter;

public class FourVariableRoot {

    // 结果
    private Result x;
    private Result y;
    private Result z;
    private Result t;

    // 是否无解
    private boolean noSolution = false;
    // 是否无穷多解
    private boolean infiniteSolution = false;

    protected CharArrayWriter writer;

    private StringBuilder builder;

    /**
     * Solved case: both flags keep their false defaults.
     */
    public FourVariableRoot(Result x, Result y, Result z, Result t) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.t = t;
    }

    /**
     * Flag-only case: x, y, z and t stay null, so every Result getter returns null for such an
     * instance.
     */
    public FourVariableRoot(boolean noSolution, boolean infiniteSolution) {
        this.noSolution = noSolution;
        this.infiniteSolution = infiniteSolution;
    }

    public Result getZ() {
        return z;
    }

    public Result getX() {
        return x;
    }

    public Result getY() {
        return y;
    }

    public Result getT() {
        return t;
    }

    public boolean isNoSolution() {
        return noSolution;
    }

    public boolean isInfiniteSolution() {
        return infiniteSolution;
    }

    /**
     * The infinite-solution flag is printed under the shorter label "infiniteSol".
     */
    @Override
    public String toString() {
        return "FourVariableRoot{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", t=" + t +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolution +
                '}';
    }
}
