package calc.core.result.solver;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import app.math.token.QuotedToken;
import app.mode.InequalityMode;
import app.result.Result;
import app.result.SolverResult;
import app.solver.QuadraticSolver;
import eval.config.EvaluateConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

/**
 * Solves the inequality of INEQUALITY mode: the polynomial of the coefficients compared with 0 by
 * the mode's operator. The engine finds the real roots of the polynomial; the mode's comparison,
 * tested between and on them, gives the intervals of x that satisfy it, e.g. x²−4 > 0 gives
 * x<−2 or x>2. The result shows the intervals with decimal bounds; its solutions are the same
 * conditions with exact bounds (shown by S⇔D).
 */
public class InequalitySolver {

    /**
     * Roots closer than this count as one.
     */
    private static final double EPSILON = 1e-9;

    public static Result solve(ExpressionList[] coefficients, InequalityMode mode, EvaluateConfig config) {
        EvalFactory factory = EvalFactory.getInstance();
        ISymbol x = F.symbol("x");
        IExpr polynomial = factory.parse(new QuadraticSolver().buildPolynomialString(coefficients, config.copy(), "x"));
        ISymbol op = mode.toSolverOp();

        // The real roots in ascending order, each numeric value with its exact form.
        TreeMap<Double, IExpr> roots = new TreeMap<>();
        IExpr solutions = factory.evaluate(F.Solve(F.Equal(polynomial, F.C0), x));
        for (IExpr rules : (IAST) solutions) {
            if (!rules.isList() || ((IAST) rules).argSize() == 0) continue;
            IExpr exact = ((IAST) rules).arg1().second();
            IExpr value = factory.evaluate(F.Chop(F.N(exact)));
            if (!value.isReal()) continue;
            double v = value.evalDouble();
            Double near = roots.isEmpty() ? null : roots.floorKey(v + EPSILON);
            if (near == null || v - near > EPSILON) {
                roots.put(v, exact);
            }
        }

        // Interval i lies below root i (the last one above every root); it satisfies the
        // inequality where the polynomial does at a point inside it.
        ArrayList<Double> values = new ArrayList<>(roots.keySet());
        int count = values.size();
        boolean[] inside = new boolean[count + 1];
        for (int i = 0; i <= count; i++) {
            double point = count == 0 ? 0
                    : i == 0 ? values.get(0) - 1
                    : i == count ? values.get(count - 1) + 1
                    : (values.get(i - 1) + values.get(i)) / 2;
            inside[i] = holds(factory, op, F.ReplaceAll(polynomial, F.Rule(x, F.num(point))));
        }
        // At a root the polynomial is 0, so a root satisfies ≤ and ≥ but not < and >.
        boolean rootsInside = holds(factory, op, F.C0);

        // Along the axis, segment 2k is interval k and segment 2k+1 is root k; each run of
        // segments inside is one part of the answer.
        ArrayList<IExpr> exact = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (int s = 0, e; s <= 2 * count; s = e + 1) {
            e = s;
            if (!(s % 2 == 0 ? inside[s / 2] : rootsInside)) continue;
            while (e < 2 * count && (e % 2 == 1 ? inside[(e + 1) / 2] : rootsInside)) e++;
            // A run starting or ending on a root includes it; one ending on an interval stops
            // before the next root, one starting on it after the root before.
            IExpr low = s == 0 ? null : roots.get(values.get((s - 1) / 2));
            IExpr high = e == 2 * count ? null : roots.get(values.get(e / 2));
            String lowText = s == 0 ? null : format(values.get((s - 1) / 2));
            String highText = e == 2 * count ? null : format(values.get(e / 2));
            ISymbol lowOp = s % 2 == 1 ? F.LessEqual : F.Less;
            ISymbol highOp = e % 2 == 1 ? F.LessEqual : F.Less;
            if (s == e && s % 2 == 1) {
                append(text, "x=" + lowText);
                exact.add(F.Equal(x, low));
            } else if (low == null && high == null) {
                append(text, "All Real Numbers");
            } else if (low == null) {
                append(text, "x" + symbol(highOp) + highText);
                exact.add(F.binaryAST2(highOp, x, high));
            } else if (high == null) {
                append(text, "x" + (lowOp == F.LessEqual ? "≥" : ">") + lowText);
                exact.add(lowOp == F.LessEqual ? F.GreaterEqual(x, low) : F.Greater(x, low));
            } else {
                append(text, lowText + symbol(lowOp) + "x" + symbol(highOp) + highText);
                exact.add(F.And(F.binaryAST2(lowOp, low, x), F.binaryAST2(highOp, x, high)));
            }
        }
        if (text.length() == 0) {
            text.append("No Solution");
        }
        return new SolverResult(exact, new ExpressionList(new QuotedToken(text.toString())));
    }

    private static boolean holds(EvalFactory factory, ISymbol op, IExpr value) {
        return factory.evaluate(F.binaryAST2(op, F.N(value), F.C0)).isTrue();
    }

    private static String symbol(ISymbol op) {
        return op == F.LessEqual ? "≤" : "<";
    }

    private static void append(StringBuilder text, String part) {
        if (text.length() > 0) {
            text.append(" or ");
        }
        text.append(part);
    }

    private static String format(double value) {
        return new DecimalFormat("#.#########", DecimalFormatSymbols.getInstance(Locale.US)).format(value + 0.0);
    }
}
