/*
 * Serializable outcome of a two-unknown system: either x and y results, or the no-solution and
 * infinite-solution flags. Unlike the three- and four-variable holders, it defines null-safe
 * equals and hashCode over the two results and both flags.
 */
package app.model.result;

import app.result.Result;

import java.io.Serializable;

public class TwoVariableRoot implements Serializable {

    private Result x;
    private Result y;

    private boolean noSolution;
    private boolean infiniteSolution;

    protected Process process;
    protected ArrayStoreException storeError;

    /**
     * Solved case: the flags stay false.
     */
    public TwoVariableRoot(Result x, Result y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Flag-only case: x and y stay null, which equals and hashCode handle.
     */
    public TwoVariableRoot(boolean noSolution, boolean infiniteSolution) {
        this.noSolution = noSolution;
        this.infiniteSolution = infiniteSolution;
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
    protected IllegalArgumentException getIllegalArgument() {
        return null;
    }

    /**
     * Compares the flags first, then x and y; two null results count as equal, so two flag-only
     * instances with the same flags are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoVariableRoot)) return false;
        TwoVariableRoot that = (TwoVariableRoot) o;
        if (noSolution != that.noSolution) return false;
        if (infiniteSolution != that.infiniteSolution) return false;
        if (getX() != null ? !getX().equals(that.getX()) : that.getX() != null) return false;
        return getY() != null ? getY().equals(that.getY()) : that.getY() == null;
    }

    /**
     * Null results hash as 0; for example, null x and y with noSolution true and infiniteSolution
     * false give 0, 0, then 1, then 31*1+0 = 31.
     */
    @Override
    public int hashCode() {
        int result = getX() != null ? getX().hashCode() : 0;
        result = 31 * result + (getY() != null ? getY().hashCode() : 0);
        result = 31 * result + (noSolution ? 1 : 0);
        result = 31 * result + (infiniteSolution ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TwoVariableRoot{" +
                "x=" + x +
                ", y=" + y +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolution +
                '}';
    }
}
