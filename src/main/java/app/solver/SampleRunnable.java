/*
 * Parses the expression once in the constructor. run() then walks from start to end in fixed steps
 * and evaluates the function numerically, with the variable replaced by each x. It collects the
 * roots in ascending order. getValues() returns the list that run() fills, so read it only after
 * run() has returned.
 */
package app.solver;

import java.util.ArrayList;

import app.math.rules.EvalFactory;
import eval.config.EvaluateConfig;
import math.symbolic.core.AbstractExpression;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Looks for roots of an equation (or of an expression set to zero) in one interval: the function
 * is sampled at every step, and each sign change or zero is narrowed down by bisection.
 */
public class SampleRunnable implements Runnable {
    private final AbstractExpression variable;
    private final EvaluateConfig config;
    private final double start;
    private final double end;
    private final double step;
    private final ArrayList<Double> values = new ArrayList<>();
    private final IExpr function;

    public SampleRunnable(String expression, AbstractExpression variable, EvaluateConfig config,
                          double start, double end, double step) {
        this.variable = variable;
        this.config = config;
        this.start = start;
        this.end = end;
        this.step = step;
        EvalFactory factory = EvalFactory.getInstance();
        IExpr parsed;
        // Parsing holds the factory's monitor, so it does not interleave with other code that
        // locks the same instance.
        synchronized (factory) {
            parsed = factory.getEvaluator().parse(expression);
        }
        // lhs == rhs becomes lhs - rhs
        function = parsed.isAST(F.Equal, 3)
                ? F.Plus(((IAST) parsed).arg1(), F.Negate(((IAST) parsed).arg2())) : parsed;
    }

    @Override
    public void run() {
        double x0 = start;
        double y0 = valueAt(x0);
        // The half-step slack lets the last grid point count despite rounding in x1 += step; start
        // 0, end 2 and step 1 sample 0, 1 and 2.
        for (double x1 = start + step; x1 <= end + step / 2; x1 += step) {
            double y1 = valueAt(x1);
            // A zero at x0 is taken as it stands. Requiring y1 != 0 in the sign test keeps a zero
            // at x1 from being found twice, once by bisection and once on the next pass.
            if (y0 == 0) {
                values.add(x0);
            } else if (!Double.isNaN(y0) && !Double.isNaN(y1) && y1 != 0 && (y0 < 0) != (y1 < 0)) {
                Double root = bisect(x0, y0, x1);
                if (root != null) {
                    values.add(root);
                }
            }
            x0 = x1;
            y0 = y1;
        }
        // The loop only tests y0, so a zero at the last sample is checked here.
        if (y0 == 0) {
            values.add(x0);
        }
    }

    /**
     * Narrows a sign change down to a root; a jump (as at a pole) is not a root.
     */
    private Double bisect(double a, double fa, double b) {
        // Each pass keeps the half whose ends still differ in sign; f = x^2 - 2 on [1, 2] settles
        // near 1.41421.
        for (int i = 0; i < 60; i++) {
            double m = (a + b) / 2;
            double fm = valueAt(m);
            if (Double.isNaN(fm)) {
                return null;
            }
            if (fm == 0) {
                return m;
            }
            if ((fm < 0) == (fa < 0)) {
                a = m;
                fa = fm;
            } else {
                b = m;
            }
        }
        double root = (a + b) / 2;
        // Across a pole the sign also flips, but |f| stays large at the final midpoint, so such a
        // point is rejected.
        return Math.abs(valueAt(root)) < 1e-6 ? root : null;
    }

    private double valueAt(double x) {
        try {
            IExpr value = EvalFactory.getInstance().evaluate(F.N(
                    F.ReplaceAll(function, F.Rule(F.symbol(variable.getKey()), F.num(x)))), config);
            // Complex or symbolic values and failed evaluations become NaN, which run() and
            // bisect() treat as no root.
            return value.isReal() ? value.evalDouble() : Double.NaN;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    public Iterable<Double> getValues() {
        return values;
    }
}
