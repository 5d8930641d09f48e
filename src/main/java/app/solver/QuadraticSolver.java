/*
 * Equation solving built on the EvalFactory expression evaluator. Quadratics are solved by
 * closed-form strings for the roots and the vertex. General single-variable equations first pick
 * their variable from the tokens, then go through Solve; if Solve returns unevaluated, they fall
 * back to multithreaded numeric sampling over [-10, 10]. Polynomials given as coefficient lists
 * are expanded into a string and solved into a RootList of numeric results. Several methods switch
 * the caller's config to complex mode before evaluating.
 */
package app.solver;

import android.support.v4.util.ArraySet;
import app.calc.token.NumberToken;
import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;
import app.math.token.MathToken;
import app.math.token.TokenFactory;
import app.model.result.QuadraticResult;
import app.model.result.RootList;
import app.result.CalculatorResult;
import app.result.ComplexResult;
import app.result.DecimalResult;
import app.result.ExpressionSum;
import app.result.Result;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import eval.error.token.TokenException;
import eval.error.token.VariableException;
import expr.check.AngleUnitHolder;
import expr.check.ExpressionUtils;
import expr.check.ExpressionValidator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.Num;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * 方程求解器类
 */
public class QuadraticSolver {

    /**
     * Keeps at most nine decimals with US symbols, so the output always uses '.' and parses back
     * with Double.valueOf; for example, 1.23456789012 becomes "1.23456789".
     */
    private DecimalFormat formatter = new DecimalFormat("#.#########", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * 解一元二次方程 a*x^2+b*x+c=0
     *
     * @param listA 系数 a, b, c
     * @param cc    计算配置
     * @return 两个根及顶点坐标
     */
    public QuadraticResult solveQuadratic(ExpressionList[] listA, EvaluateConfig cc) {

        // Mutates the caller's config, so a negative discriminant yields complex roots rather than
        // failing.
        cc.setComplexMode(true);
        // listA needs at least three entries, ordered a, b, c.
        ExpressionValidator.validate(listA[0]);
        ExpressionValidator.validate(listA[1]);
        ExpressionValidator.validate(listA[2]);

        String a = AngleUnitHolder.format(listA[0], cc);
        String b = AngleUnitHolder.format(listA[1], cc);
        String c = AngleUnitHolder.format(listA[2], cc);

        // Every coefficient is parenthesised so negative or compound inputs keep precedence. For
        // example, a=1, b=-3, c=2 gives discriminant 9-8=1, roots (3-1)/2=1 and (3+1)/2=2, and
        // vertex x=3/2=1.5, y=-1/4=-0.25.
        String y = String.format("(%s)*(%s)-4*(%s)*(%s)", b, b, a, c);
        String x1 = String.format("(-(%s)-Sqrt(%s))/(2*(%s))", b, y, a);
        String x2 = String.format("(-(%s)+Sqrt(%s))/(2*(%s))", b, y, a);
        String xMin = String.format("(-(%s))/(2*(%s))", b, a);
        String yMin = String.format("(-(%s))/(4*(%s))", y, a);
        String aLessThanZero = String.format("(%s)<0", a);

        EvalFactory factory = EvalFactory.getInstance();
        // Result values come from the static evaluate under cc; the instance is used only for the
        // raw sign test.
        Result x1Ret = EvalFactory.evaluate(x1, cc);
        Result x2Ret = EvalFactory.evaluate(x2, cc);
        Result xMinRet = EvalFactory.evaluate(xMin, cc);
        Result yMinRet = EvalFactory.evaluate(yMin, cc);
        // isTrue is false when the comparison does not reduce to True, so an undecidable sign
        // reads as "not negative".
        boolean lessThanZero = factory.evaluateRaw(aLessThanZero).isTrue();

        return new QuadraticResult(x1Ret, x2Ret, xMinRet, yMinRet, lessThanZero);
    }

    /**
     * Picks the variable in priority order. First, a known variable placed after a trailing
     * separator, which is also removed from the list. Next, the first token keyed "x". Otherwise,
     * the single known variable. A second known-variable token throws TokenException, and null is
     * returned when none is found.
     */
    private AbstractExpression findVariable(ExpressionList list) {

        // 1. 末尾以分隔符指定的变量
        if (list.size() >= 2) {
            MathToken t1 = list.get(list.size() - 2);
            MathToken t2 = list.get(list.size() - 1);
            if (t1 instanceof TokenFactory.SeparatorToken) {
                if (t2 instanceof AbstractExpression) {
                    AbstractExpression var = (AbstractExpression) t2;
                    if (VariableRegistry.isKnownVariable(var)) {
                        // Drops the variable, then the separator, so neither ends up in the
                        // equation string; this mutates the list it is given.
                        list.remove(list.size() - 1);
                        list.remove(list.size() - 1);
                        return var;
                    }
                }
            }
        }

        // 2. x
        for (MathToken t : list) {
            if (t instanceof AbstractExpression) {
                AbstractExpression var = (AbstractExpression) t;
                // Matches on the key alone, without the known-variable check used by the other two
                // rules.
                if (var.getKey().equals("x")) {
                    return var;
                }
            }
        }

        // 3. 一般情况
        AbstractExpression var = null;
        for (MathToken t : list) {
            if (t instanceof AbstractExpression) {
                AbstractExpression exp = (AbstractExpression) t;
                if (VariableRegistry.isKnownVariable(exp)) {
                    if (var != null) {
                        throw new TokenException("Variable error");
                    }
                    var = exp;
                }
            }
        }

        return var;
    }

    /**
     * A list that already contains '=' is passed to Solve as an equation; otherwise "==0" is
     * appended, so x^2-4 becomes Solve(x^2-4==0,x).
     */
    private String buildSolveString(ExpressionList list, AbstractExpression var, EvaluateConfig cc) {
        String siStr = AngleUnitHolder.format(list, cc);
        String key = var.getKey();
        return ExpressionUtils.hasEqualsOperator(list) ? "Solve(" + siStr + "," + key + ")" : "Solve(" + siStr + "==0," + key + ")";
    }

    public Result solveForRoots(ExpressionList expr, EvaluateConfig cc) {

        ExpressionValidator.validate(expr);
        // Works on siList, built from expr, because findVariable may remove tokens.
        ExpressionList siList = new ExpressionList(expr);

        AbstractExpression var = findVariable(siList);
        if (var == null) {
            throw new VariableException();
        }

        Result solution = solveRoots(siList,  var, cc);
        return solution;
    }

    public Result solveRoots(ExpressionList expr, AbstractExpression var, EvaluateConfig cc) {
        return solveRoots(expr, var, cc, true);
    }

    public Result solveRoots(ExpressionList expr, AbstractExpression var, EvaluateConfig cc, boolean fallback) {

        // The variable is registered on a copied config before formatting, so it is rendered as a
        // symbol.
        EvaluateConfig c2 = EvaluateConfig.copyOf(cc);

        String exprStr = buildSolveString(expr, var, c2.addVariable(var.getKey()));
        // The raw result is cast to IAST, so it must be a compound expression.
        IAST solveTerm = (IAST) EvalFactory.getInstance().evaluateRaw(exprStr);
        // When the result equals F.Solve, fallback selects numeric sampling. Without fallback, an
        // ExpressionSum with no terms is returned.
        if (solveTerm.head().equals(F.Solve)) {
            if (fallback) {
                Result sampledSolution = sampleRoots(expr, var, cc);
                return sampledSolution;
            } else {
                return new ExpressionSum(var);
            }
        }

        ExpressionSum solution = new ExpressionSum(var);
        // Index 0 is skipped. Entries failing either size() check are skipped rather than thrown,
        // so the sum can hold fewer terms than entries.
        for (int i = 1; i < solveTerm.size(); i++) {

            // Each entry is expected to be a rule list such as {x->value}: get(1) is the rule and
            // get(2) the value.
            IAST equalsTerm = (IAST) solveTerm.get(i);
            if (equalsTerm.size() < 2) {
                continue;
            }

            IExpr eqTerm = equalsTerm.get(1);
            if (eqTerm.size() < 3) {
                continue;
            }

            IAST substitution = (IAST) eqTerm;
            IExpr value = substitution.get(2);
            IExpr decimalValue = EvalFactory.getInstance().evaluate(F.N(value));

            solution.addTerm(AngleUnitHolder.format(value), AngleUnitHolder.format(decimalValue));

        }

        // The symbolic flag comes from the caller's original config, not the copy.
        solution.setSymbolic(cc.getCalculateType() == DecimalMode.SYMBOLIC);
        return solution;
    }

    /**
     * 采样单变量超越方程的根。
     */
    public Result sampleRoots(ExpressionList expr, AbstractExpression var, EvaluateConfig cc) {
        // Only roots in [-10, 10] can be found. The bounds give four sub-ranges of width 5, and
        // the step is 20/1024, about 0.0195.
        double[] bounds = {-10, -5, 0, 5, 10};
        double step = (bounds[bounds.length - 1] - bounds[0]) / 1024.0;

        ExpressionValidator.validate(expr);
        EvaluateConfig c2 = EvaluateConfig.copyOf(cc).addVariable(var.getKey());
        String exprStr = AngleUnitHolder.format(expr, c2);

        ArrayList<SampleRunnable> runnables = new ArrayList<>();
        for (int i = 0; i < bounds.length - 1; i++) {
            // One SampleRunnable per adjacent pair of bounds, all sharing the formatted
            // expression, the config and the step.
            runnables.add(new SampleRunnable(exprStr, var, c2, bounds[i], bounds[i + 1], step));
        }

        ArrayList<Thread> threads = new ArrayList<>();
        // Each sub-range runs on its own thread; all of them are started before any join, so they
        // run concurrently.
        for (SampleRunnable runnable : runnables) {
            Thread t = new Thread(runnable);
            threads.add(t);
            t.start();
        }
        // Joins every thread before reading values; an interrupted join is ignored and the loop
        // moves on to the next thread.
        for (Thread t : threads) {
            try {
                t.join();
            } catch (InterruptedException ignored) {
            }
        }

        ArraySet<Double> roots = new ArraySet<>();
        for (SampleRunnable runnable : runnables) {
            for (Double v : runnable.getValues()) {
                // Rounding to nine decimals merges near-duplicates from adjacent ranges;
                // 1.9999999999 and 2.0000000001 both become 2.0 and the set keeps one.
                roots.add(Double.valueOf(formatter.format(v)));
            }
        }

        ArrayList<Double> sorted = new ArrayList<>(roots);
        // Roots are returned in ascending order.
        Collections.sort(sorted);

        ExpressionSum solution = new ExpressionSum(var);
        for (Double value : sorted) {
            ExpressionList number = new ExpressionList(new NumberToken(value));
            // A sampled root has no exact form, so the same number token is used for both the
            // exact and the decimal part.
            solution.addTerm(number, number);
        }
        return solution;
    }

    /**
     * Returns the smallest sampled root, as the first term's first token cast to NumberToken; with
     * no roots, get(0) throws.
     */
    NumberToken findFirstRoot(ExpressionList expr, AbstractExpression var, ExpressionList expr2, EvaluateConfig cc) {
        Result result = sampleRoots(expr, var, cc);
        ExpressionSum solution = (ExpressionSum) result;
        ArrayList<ExpressionList> terms = solution.getTerms();
        ExpressionList actual = terms.get(0);
        NumberToken token = (NumberToken) actual.get(0);
        return token;
    }

    /**
     * listA[0] is the highest-degree coefficient, and i counts the exponent down to 0. For [1, -3,
     * 2] with name x, the result is (1)*x^2+(-3)*x+(2). Empty entries are skipped with no "+"
     * added, so all-empty input gives "".
     */
    public String buildPolynomialString(ExpressionList[] listA, EvaluateConfig cc, String name) {
        // Sets complex mode on the caller's config, as solveQuadratic does.
        cc.setComplexMode(true);
        StringBuilder builder = new StringBuilder();
        for (int i = listA.length - 1; i >= 0; i--) {
            ExpressionList a = listA[listA.length - i - 1];
            if (a.isEmpty()) {
                continue;
            }

            ExpressionValidator.validate(a);
            String actualVal = AngleUnitHolder.format(a, cc);

            if (builder.length() != 0) {
                builder.append("+");
            }
            builder.append("(").append(actualVal).append(")");

            if (i != 0) {
                builder.append("*").append(name);
                if (i != 1) {
                    builder.append("^").append(i);
                }
            }
        }
        return builder.toString();
    }

    public RootList buildRootList(ExpressionList[] listA, EvaluateConfig cc) {
        // The variable is fixed to x, matching the name passed to buildPolynomialString.
        String exprStr = String.format("Solve(%s==0, x)", buildPolynomialString(listA, cc, "x"));
        IAST solveTerm = (IAST) EvalFactory.getInstance().evaluateRaw(exprStr);
        int size = solveTerm.size();
        ArrayList<Result> resultList = new ArrayList<>();
        ArrayList<IExpr> termList = new ArrayList<>();
        // A value whose numeric form is neither Num nor ComplexNum is left out of resultList but
        // kept in termList, so the two lists can differ in length.
        for (int i = 1; i < size; i++) {
            // Each entry is a rule list; get(1) is the rule x->value, and the rule's get(2) is the
            // value.
            org.matheclipse.core.expression.AbstractAST subTerm = (org.matheclipse.core.expression.AbstractAST) solveTerm.get(i);
            IExpr rule = subTerm.get(1);
            IExpr expr = ((org.matheclipse.core.expression.AbstractAST) rule).get(2);
            termList.add(expr);
            IExpr decimalValue = EvalFactory.getInstance().evaluate(F.N(expr));

            CalculatorResult result;
            // Num becomes a real DecimalResult and ComplexNum a ComplexResult of its real and
            // imaginary doubles.
            if (decimalValue instanceof Num) {
                result = new DecimalResult(((Num) decimalValue).doubleValue());
            } else if (decimalValue instanceof ComplexNum) {
                ComplexNum constant = (ComplexNum) decimalValue;
                result = new ComplexResult(constant.reDoubleValue(), constant.imDoubleValue());
            } else {
                continue;
            }
            resultList.add(result);
        }
        return new RootList(resultList, termList);
    }

}
