/*
 * Value object for a solved quadratic a*x^2+b*x+c=0: the two roots, the vertex coordinates and
 * whether a is negative. A negative a means the parabola opens downward, so the vertex is a
 * maximum rather than a minimum. QuadraticSolver.solveQuadratic fills every field; equals and
 * hashCode compare all five.
 */
package app.model.result;

import app.result.Result;

/**
 * 解二次方程结果实体类
 */
public class QuadraticResult {

    // x1
    private final Result x1;
    // x2
    private final Result x2;
    // 顶点横坐标
    private Result xMinMax;
    // 顶点纵坐标
    private Result yMinMax;
    // a < 0 标志
    private boolean lessThanZero;

    /**
     * Results are stored as given; equals and hashCode later call methods on each, so all four are
     * expected to be non-null.
     */
    public QuadraticResult(Result x1, Result x2, Result xMinMax, Result yMinMax, boolean lessThanZero) {
        this.x1 = x1;
        this.x2 = x2;
        this.xMinMax = xMinMax;
        this.yMinMax = yMinMax;
        this.lessThanZero = lessThanZero;
    }

    /**
     * Private twin of isLessThanZero, used by equals and hashCode.
     */
    private boolean getLessThanZeroFlag() {
        return lessThanZero;
    }

    public boolean isLessThanZero() {
        return lessThanZero;
    }

    public Result getX1() {
        return x1;
    }

    public Result getX2() {
        return x2;
    }

    public Result getXMinMax() {
        return xMinMax;
    }

    public Result getYMinMax() {
        return yMinMax;
    }

    /**
     * Checks the flag first, then x1, x2 and the vertex coordinates with equals; a null Result
     * field makes the comparison throw NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuadraticResult)) return false;
        QuadraticResult that = (QuadraticResult) o;
        if (getLessThanZeroFlag() != that.getLessThanZeroFlag()) return false;
        if (!getX1().equals(that.getX1())) return false;
        if (!getX2().equals(that.getX2())) return false;
        return getXMinMax().equals(that.getXMinMax()) && getYMinMax().equals(that.getYMinMax());
    }

    protected Runtime getRuntime() {
        return null;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal objects hash
     * alike; a true flag adds 1 in the last step.
     */
    @Override
    public int hashCode() {
        int result = getX1().hashCode();
        result = 31 * result + getX2().hashCode();
        result = 31 * result + getXMinMax().hashCode();
        result = 31 * result + getYMinMax().hashCode();
        result = 31 * result + (getLessThanZeroFlag() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuadraticResult{" +
                "x1=" + x1 +
                ", x2=" + x2 +
                ", xMinMax=" + xMinMax +
                ", yMinMax=" + yMinMax +
                ", lessThanZero=" + lessThanZero +
                '}';
    }
}
