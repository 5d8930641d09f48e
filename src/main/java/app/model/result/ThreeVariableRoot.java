/*
 * Serializable outcome of a three-unknown system: either three Result values, or flags for no
 * solution and infinitely many solutions. The two constructors are exclusive paths, so an instance
 * holds either results or flags. The extra fields and the two error getters are never read by the
 * rest of the class.
 */
package app.model.result;

import app.result.Result;

import java.io.Serializable;
import java.nio.InvalidMarkException;

public class ThreeVariableRoot implements Serializable {

    private Result x;
    private Result y;
    private Result z;

    private boolean noSolution;
    private boolean infiniteSolution;

    protected Math mathHelper;

    protected NumberFormatException numberError;

    public Double value;

    /**
     * Solved case: both flags default to false.
     */
    public ThreeVariableRoot(Result x, Result y, Result z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Flag-only case: x, y and z remain null.
     */
    public ThreeVariableRoot(boolean noSolution, boolean infiniteSolution) {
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

    public boolean isNoSolution() {
        return noSolution;
    }

    public boolean isInfiniteSolution() {
        return infiniteSolution;
    }

    /**
     * Always returns null.
     */
    protected UnknownError getUnknownError(){
        return null;
    }

    public InvalidMarkException getInvalidMark() {
        return null;
    }

    /**
     * Prints the infinite flag as "infiniteSol".
     */
    @Override
    public String toString() {
        return "ThreeVariableRoot{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolution +
                '}';
    }
}
