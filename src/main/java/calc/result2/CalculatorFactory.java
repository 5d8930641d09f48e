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

import org.e.c.f.ac;
import org.e.c.l.z;

public class CalculatorFactory {
    private static final String LOG_TAG = "PhotoMathCalculatorFact";
    protected InputStream stream;
    protected Exception error;
    protected ArrayIndexOutOfBoundsException indexError;

    /**
     * Must be tested before isInequalitySystem, which also accepts Equal.
     */
    private boolean isEqualRelation(z expr) {
        return expr.n().equals(ac.Equal);
    }

    /**
     * Returns false at the first element whose head is not one of the listed relations. If
     * expand.b() is below 1, the loop does not run and the method returns true.
     */
    private boolean isInequalitySystem(z expr) {
        z[] ineqs = new z[]{ac.Equal, ac.LessEqual, ac.GreaterEqual, ac.Greater, ac.Less};

        EvalFactory instance = EvalFactory.getInstance();
        z expand = instance.evaluate(ac.aA(expr));
        for (int i = 1; i <= expand.b(); i++) {
            z relation = expand.l(i);
            boolean match = ArrayUtils.contains(ineqs, relation.n());
            if (!match) return false;
        }
        return true;
    }

    private ObjectStreamField getStubField() {
        return null;
    }

    /**
     * Returns false without the second evaluation when variables.b() is below 1. The cast throws
     * ClassCastException if the evaluator returns another type.
     */
    private boolean isSingleVariable(z expr) {
        EvalFactory instance = EvalFactory.getInstance();
        org.e.c.l.c_2 variables = (org.e.c.l.c_2) instance.evaluate(ac.Variables.a(new z[]{expr}));
        if (variables.b() < 1) return false;

        z isPoly = instance.evaluate(ac.aU(expr, variables.d()));

        return isPoly.bL_();
    }

    private OutOfMemoryError getStubError() {
        return null;
    }

    private boolean isMatrix(z expr) {
        return EvalFactory.getInstance().evaluate(ac.MatrixQ.a(new z[]{expr})).bL_();
    }

    private boolean isVector(z expr) {
        return EvalFactory.getInstance().evaluate(ac.VectorQ.a(new z[]{expr})).bL_();
    }

    private boolean isSpecialForm(z expr) {
        return EvalFactory.getInstance().evaluate(ac.aW(expr)).bL_();
    }

    /**
     * Unlike the other checks, this one does not call the evaluator.
     */
    private boolean isComplex(z expr) {
        return expr.ck() || expr.cl();
    }

    private boolean isRational(z parsed) {
        return EvalFactory.getInstance().evaluate(ac.bG(parsed)).bL_();
    }

    private boolean isSeries(z parsed) {
        return EvalFactory.getInstance().evaluate(ac.z(parsed)).bL_();
    }

    /**
     * The expression is printed to text and then parsed, and the checks run in this order with the
     * first match winning. For example, an equation in one variable goes to EquationSolver, not
     * PolynomialTasks. Reordering the checks changes which provider handles input that fits
     * several of them. Each check runs its own evaluation.
     */
    public CalcContext createCalculator(ExpressionList expression, EvaluateConfig options) {
        ExpressionPrinter printer = ExpressionPrinter.create(expression, options);
        String inputString = printer.print(options);

        EvalFactory factory = EvalFactory.getInstance();
        z parsed = factory.parse(inputString);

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
     * Holds the chosen provider together with the token list, its printed text, the options and
     * the parsed form, all fixed at construction.
     */
    public static class CalcContext {
        public ProcessBuilder process;
        private final FunctionProvider calculator;
        private final ExpressionList expression;
        private final String inputString;
        private final EvaluateConfig parseOptions;
        private final z parsed;
        private RuntimeException error;

        public CalcContext(FunctionProvider p, ExpressionList e, String i, EvaluateConfig options, z pa) {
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

        public z getParsed() {
            return parsed;
        }
    }

}
