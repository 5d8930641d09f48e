package app.math.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calc.operator.OperatorFactory;
import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.result.ExpressionSum;
import app.result.FractionResult;
import app.result.Result;
import app.solver.QuadraticSolver;
import calc.parse.function.FunctionFactory;
import calc.parse.token.BracketFactory;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import eval.error.ResourceException;
import eval.error.token.BracketException;
import math.symbolic.core.VariableRegistry;

/**
 * Token lists as the keys build them, evaluated through the program's own path: the printer
 * (tokens to engine text), EvalFactory (Symja under the config) and the result classes.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    private static EvaluateConfig config(AngleUnit unit, DecimalMode mode) {
        return EvaluateConfig.create().setAngleUnit(unit).setCalculateType(mode);
    }

    @Test
    public void operatorPrecedence() {
        // 1 + 2 × 3
        ExpressionList keys = new ExpressionList(TokenFactory.one(), OperatorFactory2.plusOperator(),
                TokenFactory.two(), OperatorFactory2.multiplyOperator(), TokenFactory.three());
        Result result = EvalFactory.evaluate(keys, config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC));
        assertEquals("[7]", result.getOutputTerms().toString());
    }

    @Test
    public void sineInDegreesExactAndDecimal() {
        // sin ( 3 0 )
        ExpressionList keys = new ExpressionList(FunctionFactory.sin(), BracketFactory.createOpenParen(),
                TokenFactory.three(), TokenFactory.zero(), BracketFactory.createCloseParen());

        EvaluateConfig symbolic = config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC);
        Result exact = EvalFactory.evaluate(keys, symbolic);
        assertTrue(exact instanceof FractionResult);
        assertEquals("1/2", ExpressionPrinter.print(exact.getOutputTerms(), symbolic));

        Result decimal = EvalFactory.evaluate(keys, config(AngleUnit.DEGREE, DecimalMode.DECIMAL));
        assertEquals("[0.5]", decimal.getOutputTerms().toString());
    }

    @Test
    public void divisionByZeroIsMathError() {
        // 1 ÷ 0: describeError shows a ResourceException as the math error message
        ExpressionList keys = new ExpressionList(TokenFactory.one(), OperatorFactory2.divideOperator(),
                TokenFactory.zero());
        try {
            EvalFactory.evaluate(keys, config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC));
            fail();
        } catch (ResourceException expected) {
        }
    }

    @Test
    public void unmatchedBracketIsBracketError() {
        // 1 + 2 ): describeError shows a BracketException as the unbalanced-bracket message
        ExpressionList keys = new ExpressionList(TokenFactory.one(), OperatorFactory2.plusOperator(),
                TokenFactory.two(), BracketFactory.createCloseParen());
        try {
            EvalFactory.evaluate(keys, config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC));
            fail();
        } catch (BracketException expected) {
        }
    }

    @Test
    public void solveLinearEquation() {
        // 2 x = 4, solved for x as the presenter's evaluateBuilder does
        ExpressionList keys = new ExpressionList(TokenFactory.two(), VariableRegistry.variableX(),
                OperatorFactory.createEqual(), TokenFactory.four());
        Result result = new QuadraticSolver().solveForRoots(keys, config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC));
        ExpressionSum roots = (ExpressionSum) result;
        assertEquals(1, roots.getTerms().size());
        assertEquals("[2]", roots.getTerms().get(0).toString());
    }
}
