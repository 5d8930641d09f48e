/*
 * Checks InequalitySolver by feeding it coefficients as text. solve reads each string into an
 * expression list, highest power first, and passes a matching InequalityMode whose degree is one
 * less than the coefficient count. shown keeps only the first output term's text, while the last
 * test also looks at the exact solution list.
 */
package calc.core.result.solver;

import static org.junit.Assert.assertEquals;

import app.data.ExpressionList;
import app.mode.InequalityMode;
import app.result.SolverResult;
import eval.config.EvaluateConfig;
import expr.check.ExpressionReader;

import org.junit.Test;

/**
 * The intervals of an inequality: the sign between the real roots, with the roots themselves
 * inside for ≤ and ≥, joined where they touch; the solutions hold the exact bounds.
 */
public class InequalitySolverTest {

    private static SolverResult solve(String operator, String... coefficients) {
        ExpressionList[] cells = new ExpressionList[coefficients.length];
        for (int i = 0; i < cells.length; i++) {
            // Coefficients go from the highest power down, so "1", "0", "-4" stands for x² − 4.
            cells[i] = ExpressionReader.fromText(coefficients[i]);
        }
        return (SolverResult) InequalitySolver.solve(cells,
                new InequalityMode(coefficients.length - 1, operator), EvaluateConfig.create());
    }

    private static String shown(String operator, String... coefficients) {
        return solve(operator, coefficients).getOutputTerms().get(0).getSymbol();
    }

    @Test
    public void rootsBoundTheIntervals() {
        // x² − 4 has roots ±2 and is positive outside them; ≥ keeps the roots themselves.
        assertEquals("x≤-2 or x≥2", shown(">=", "1", "0", "-4"));
        assertEquals("-2<x<2", shown("<", "1", "0", "-4"));
        // x³ − 6x² + 11x − 6 = (x−1)(x−2)(x−3), which is negative below 1 and between 2 and 3.
        assertEquals("x≤1 or 2≤x≤3", shown("<=", "1", "-6", "11", "-6"));
        // x⁴ − 5x² + 4 = (x²−1)(x²−4), with roots −2, −1, 1 and 2 and positive signs on the outer
        // intervals and the middle one.
        assertEquals("x<-2 or -1<x<1 or x>2", shown(">", "1", "0", "-5", "0", "4"));
        // a negative leading coefficient turns the signs round
        assertEquals("-2<x<2", shown(">", "-1", "0", "4"));
    }

    @Test
    public void doubleRootAndNoRealRoot() {
        // (x−1)² is 0 at 1 and positive elsewhere
        assertEquals("x<1 or x>1", shown(">", "1", "-2", "1"));
        assertEquals("All Real Numbers", shown(">=", "1", "-2", "1"));
        assertEquals("No Solution", shown("<", "1", "-2", "1"));
        assertEquals("x=1", shown("<=", "1", "-2", "1"));
        // x² + 1 has no real root and is positive everywhere.
        assertEquals("All Real Numbers", shown(">", "1", "0", "1"));
        assertEquals("No Solution", shown("<", "1", "0", "1"));
    }

    @Test
    public void solutionsKeepTheExactBounds() {
        SolverResult result = solve(">", "1", "0", "-2");
        // The shown text prints √2 to ten significant digits, while the solutions keep Sqrt(2)
        // exactly.
        assertEquals("x<-1.414213562 or x>1.414213562", result.getOutputTerms().get(0).getSymbol());
        assertEquals("[x<-Sqrt(2), x>Sqrt(2)]", result.getSolutions().toString());
    }
}
