/*
 * Each test builds tokens and passes them, with a config and one of two task factories, to run.
 * run records the callback's result or error into fields and polls until one is set. The fields
 * are cleared on every run, so a test that runs twice reads only the second outcome. One test
 * skips the task and evaluates engine text directly.
 */
package app.math.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import calc.async.AbstractTask;
import calc.async.DelayedTask;
import calc.parse.function.FunctionFactory;
import calc.parse.token.BracketFactory;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import eval.error.ResourceException;
import eval.error.token.BracketException;
import math.symbolic.core.VariableRegistry;

/**
 * Token lists as the keys build them, evaluated on the presenter's path: a DelayedTask runs the
 * presenter's task (EvalFactory.evaluate for "=", QuadraticSolver.solveForRoots for solving), which
 * prints the tokens to engine text, evaluates them with Symja under the config and wraps the output
 * as a result; errors come back through Callback.onError as the exceptions describeError maps.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /** CalculatorPresenter.evaluateWithMode's task. */
    private static final AbstractTask.TaskFactory EVALUATE = new AbstractTask.TaskFactory() {
        @Override
        public Result createTask(ExpressionList expressions, EvaluateConfig mode) {
            return EvalFactory.evaluate(expressions, mode);
        }
    };

    /** CalculatorPresenter.evaluateBuilder's task. */
    private static final AbstractTask.TaskFactory SOLVE = new AbstractTask.TaskFactory() {
        @Override
        public Result createTask(ExpressionList expressions, EvaluateConfig mode) {
            return new QuadraticSolver().solveForRoots(expressions, mode);
        }
    };

    /**
     * Set by the callbacks below; both stay null until the task reports.
     */
    private Result result;
    private Exception error;

    private static EvaluateConfig config(AngleUnit unit, DecimalMode mode) {
        return EvaluateConfig.create().setAngleUnit(unit).setCalculateType(mode);
    }

    /**
     * Clears both fields, starts the task and waits for up to 1000 rounds of a 10 ms sleep plus a
     * main looper drain, about 10 seconds. It stops at the first callback. The drain lets a
     * callback posted to the main thread run; on timeout both fields stay null and the test's
     * assertions fail.
     */
    private void run(ExpressionList keys, EvaluateConfig config, AbstractTask.TaskFactory factory)
            throws InterruptedException {
        result = null;
        error = null;
        new DelayedTask(null, config, factory, new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result r) {
                result = r;
            }

            @Override
            public void onError(Exception e) {
                error = e;
            }
        }).evaluate(keys);
        for (int i = 0; i < 1000 && result == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void operatorPrecedence() throws Exception {
        // 1 + 2 × 3
        run(new ExpressionList(TokenFactory.one(), OperatorFactory2.plusOperator(), TokenFactory.two(),
                        OperatorFactory2.multiplyOperator(), TokenFactory.three()),
                config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC), EVALUATE);
        assertNull(error);
        // Multiplication binds first: 2 × 3 is 6, plus 1 is 7, printed as a one-element list.
        assertEquals("[7]", result.getOutputTerms().toString());
    }

    @Test
    public void sineInDegreesExactAndDecimal() throws Exception {
        // sin ( 3 0 )
        ExpressionList keys = new ExpressionList(FunctionFactory.sin(), BracketFactory.createOpenParen(),
                TokenFactory.three(), TokenFactory.zero(), BracketFactory.createCloseParen());

        EvaluateConfig symbolic = config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC);
        // The same keys run twice: SYMBOLIC gives the exact 1/2 as a FractionResult, and DECIMAL
        // below gives 0.5.
        run(keys, symbolic, EVALUATE);
        assertTrue(result instanceof FractionResult);
        // Printed with the same config that evaluated it.
        assertEquals("1/2", ExpressionPrinter.print(result.getOutputTerms(), symbolic));

        run(keys, config(AngleUnit.DEGREE, DecimalMode.DECIMAL), EVALUATE);
        assertEquals("[0.5]", result.getOutputTerms().toString());
    }

    @Test
    public void divisionByZeroIsMathError() throws Exception {
        // 1 ÷ 0: describeError shows a ResourceException as the math error
        run(new ExpressionList(TokenFactory.one(), OperatorFactory2.divideOperator(), TokenFactory.zero()),
                config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC), EVALUATE);
        assertTrue(error instanceof ResourceException);
    }

    @Test
    public void unmatchedBracketIsBracketError() throws Exception {
        // 1 + 2 ): describeError shows a BracketException as the unbalanced-bracket message
        run(new ExpressionList(TokenFactory.one(), OperatorFactory2.plusOperator(), TokenFactory.two(),
                        BracketFactory.createCloseParen()),
                config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC), EVALUATE);
        assertTrue(error instanceof BracketException);
    }

    /**
     * Runs engine text through EvalFactory's instance directly, not through a task. d holds the
     * three matrices, Dot multiplies them, subtracting the input leaves zeros, and Chop clears
     * tiny numeric residues so the result prints as the 2x2 zero matrix.
     */
    @Test
    public void diagonalizationFactorsTheMatrix() {
        // the three matrices, P, D and P⁻¹, multiply back to the matrix
        assertEquals("{{0,0},{0,0}}", EvalFactory.getInstance().evaluate(
                "Block({d=Diagonalization({{1,2},{0,3}})}, Chop(Dot(d[[1]],d[[2]],d[[3]])-{{1,2},{0,3}}))").toString());
    }

    @Test
    public void solveLinearEquation() throws Exception {
        // 2 x = 4, solved for x
        run(new ExpressionList(TokenFactory.two(), VariableRegistry.variableX(), OperatorFactory.createEqual(),
                        TokenFactory.four()),
                config(AngleUnit.DEGREE, DecimalMode.SYMBOLIC), SOLVE);
        // SOLVE yields an ExpressionSum with one term per root; 2x = 4 has the single root 2.
        ExpressionSum roots = (ExpressionSum) result;
        assertEquals(1, roots.getTerms().size());
        assertEquals("[2]", roots.getTerms().get(0).toString());
    }
}
