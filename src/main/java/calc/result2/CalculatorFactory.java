/*
 * Picks the group of calculator tasks that fits an expression. createCalculator prints the tokens
 * to text, parses that text with EvalFactory, and runs the parsed form through a chain of symbolic
 * tests. The first test that holds chooses the FunctionProvider, so the order of the chain decides
 * ties. The chosen provider is then bundled with the expression, text, options and parsed form in
 * a CalcContext. Most tests send a built query such as MatrixQ or IntegerQ to the shared evaluator
 * instance and read whether the answer is true.
 */
package calc.result2;

import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.math.rules.EvalFactory;
import app.util2.ArrayUtils;
import app.calc.solver.EquationSolver;
import app.calc.solver.SystemSolver;
import app.calc.tasks.PolynomialTasks;
import app.numeric.BasicFunctions;
import app.numeric.FractionFunctions;
import app.numeric.IntegerFunctions;
import app.numeric.PolarFunctions;
import app.matrix2.MatrixFunctions;
import app.matrix2.VectorFunctions;
import eval.config.EvaluateConfig;

import com.soltavik.common.debug.DebugLog;

import java.io.FilterReader;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.math.MathContext;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class CalculatorFactory {
    private static final String LOG_TAG = "PhotoMathCalculatorFact";
    protected InputStream stream;
    protected Exception error;
    protected ArrayIndexOutOfBoundsException indexError;

    private boolean isEqualRelation(IExpr expr) {
        // True only when the top-level head is Equal, as for x==2. A single inequality has a head
        // such as Greater and fails this check.
        return expr.head().equals(F.Equal);
    }

    /**
     * Returns false at the first element whose head is not one of the listed relations. If
     * expand.argSize() is below 1, the loop does not run and the method returns true.
     */
    private boolean isInequalitySystem(IExpr expr) {
        // Equal is in this list as well, so a list of equations can match here; a single equation
        // never reaches this method because the equality check runs first in createCalculator.
        IExpr[] ineqs = new IExpr[]{F.Equal, F.LessEqual, F.GreaterEqual, F.Greater, F.Less};

        EvalFactory instance = EvalFactory.getInstance();
        IExpr expand = instance.evaluate(F.Flatten(expr));
        for (int i = 1; i <= expand.argSize(); i++) {
            IExpr relation = expand.getAt(i);
            boolean match = ArrayUtils.contains(ineqs, relation.head());
            if (!match) return false;
        }
        return true;
    }

    private ObjectStreamField getStubField() {
        return null;
    }

    /**
     * Returns false without the second evaluation when variables.argSize() is below 1. The cast
     * throws ClassCastException if the evaluator returns another type.
     */
    private boolean isSingleVariable(IExpr expr) {
        EvalFactory instance = EvalFactory.getInstance();
        org.matheclipse.core.interfaces.IAST variables = (org.matheclipse.core.interfaces.IAST) instance.evaluate(F.Variables.apply(new IExpr[]{expr}));
        if (variables.argSize() < 1) return false;

        IExpr isPoly = instance.evaluate(F.PolynomialQ(expr, variables.arg1()));

        return isPoly.isTrue();
    }

    private OutOfMemoryError getStubError() {
        return null;
    }

    private boolean isMatrix(IExpr expr) {
        return EvalFactory.getInstance().evaluate(F.MatrixQ.apply(new IExpr[]{expr})).isTrue();
    }

    private boolean isVector(IExpr expr) {
        return EvalFactory.getInstance().evaluate(F.VectorQ.apply(new IExpr[]{expr})).isTrue();
    }

    private boolean isSpecialForm(IExpr expr) {
        // Holds when the evaluator reports IntegerQ true for the parsed form.
        return EvalFactory.getInstance().evaluate(F.IntegerQ(expr)).isTrue();
    }

    private boolean isComplex(IExpr expr) {
        // Reads the parsed form directly without sending a query to the evaluator.
        return expr.isComplex() || expr.isComplexNumeric();
    }

    private boolean isRational(IExpr parsed) {
        // Tests NumericQ, so any numeric form passes, not only ratios. Integers and complex values
        // are caught by earlier branches in createCalculator first.
        return EvalFactory.getInstance().evaluate(F.NumericQ(parsed)).isTrue();
    }

    private boolean isSeries(IExpr parsed) {
        // Tests BooleanQ on the parsed form.
        return EvalFactory.getInstance().evaluate(F.BooleanQ(parsed)).isTrue();
    }

    /**
     * Example: the input x==2 stops at the first branch and gets EquationSolver. An integer such
     * as 12 fails the earlier tests unless one of them holds for it, then reaches IntegerFunctions
     * before the NumericQ branch. Input that matches none of the tests falls back to TaskProvider.
     */
    public CalcContext createCalculator(ExpressionList expression, EvaluateConfig options) {
        String inputString = ExpressionPrinter.print(expression, options);

        EvalFactory factory = EvalFactory.getInstance();
        IExpr parsed = factory.parse(inputString);

        FunctionProvider provider;
        if (isEqualRelation(parsed)) {
            provider = new EquationSolver();

        } else if (isInequalitySystem(parsed)) {
            provider = new SystemSolver();

        } else if (isSeries(parsed)) {
            provider = new BasicFunctions();

        } else if (isSingleVariable(parsed)) {
            provider = new PolynomialTasks();

        } else if (isMatrix(parsed)) {
            provider = new MatrixFunctions();

        } else if (isVector(parsed)) {
            provider = new VectorFunctions();

        } else if (isSpecialForm(parsed)) {
            provider = new IntegerFunctions();

        } else if (isComplex(parsed)) {
            provider = new PolarFunctions();

        } else if (isRational(parsed)) {
            provider = new FractionFunctions();
        } else {
            provider = new TaskProvider();
        }

        // The chosen provider class is logged only when debug logging is on.
        if (DebugLog.enabled) {
            DebugLog.log(LOG_TAG, "calculator.getClass() = " + provider.getClass());
        }
        return new CalcContext(provider, expression, inputString, options, parsed);
    }

    protected LineNumberReader getReader() {
        return null;
    }

    protected FilterReader getFilterReader() {
        return null;
    }

    /**
     * Holds the chosen provider together with the inputs it will run on. Each final field is set
     * once in the constructor and exposed only through getters.
     */
    public static class CalcContext {
        public ProcessBuilder process;
        private final FunctionProvider calculator;
        private final ExpressionList expression;
        private final String inputString;
        private final EvaluateConfig parseOptions;
        private final IExpr parsed;
        private RuntimeException error;

        public CalcContext(FunctionProvider p, ExpressionList e, String i, EvaluateConfig options, IExpr pa) {
            calculator = p;
            expression = e;
            inputString = i;
            parseOptions = options;
            parsed = pa;
        }

        private MathContext getMathContext() {
            return null;
        }

        private ObjectStreamException getStubError() {
            return null;
        }

        private InterruptedIOException getStubIO() {
            return null;
        }

        public FunctionProvider getCalculator() {
            return calculator;
        }

        public ExpressionList getExpression() {
            return expression;
        }

        public String getInputString() {
            return inputString;
        }

        public EvaluateConfig getParseOptions() {
            return parseOptions;
        }

        public IExpr getParsed() {
            return parsed;
        }
    }

}
