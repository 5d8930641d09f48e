package calc.core.result.solver;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import app.mode.InequalityMode;
import app.result.Result;
import app.solver.QuadraticSolver;
import eval.config.EvaluateConfig;

/**
 * Solves the inequality of INEQUALITY mode: the polynomial of the coefficients, compared with 0
 * by the mode's operator, reduced for x.
 */
public class InequalitySolver {

    public static Result solve(ExpressionList[] coefficients, InequalityMode mode, EvaluateConfig config) {
        String polynomial = new QuadraticSolver().buildPolynomialString(coefficients, config.copy(), "x");
        return EvalFactory.evaluate("Reduce(" + polynomial + mode.getOperator() + "0,x)", config);
    }
}
