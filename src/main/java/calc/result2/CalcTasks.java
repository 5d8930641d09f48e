/*
 * Turns a user's expression into calculator results by wrapping it in a named symbolic function
 * call, such as FullSimplify or Simplify, and evaluating the wrapped form. applyOperator builds
 * the token list and its text together so both describe the same call. The nested task classes
 * each implement CalcTask: they call applyOperator or the evaluator and hand each Result to a
 * ResultSink under a title. collectSymbols is a separate helper that walks a token list, including
 * matrix cells, for known variables.
 */
package calc.result2;

import android.content.Context;

import app.data.CellMatrix;
import app.data.ExpressionList;
import app.math.token.MathToken;
import app.math.token.TokenFactory;
import app.math.rules.EvalFactory;
import app.result.PolarResult;
import app.result.Result;
import app.math.eval.result.ResultSplitter;
import calc.matrix.node.MatrixNode;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import calc.parse.token.BracketFactory;
import eval.config.EvaluateConfig;
import expr.check.AngleUnitHolder;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.NotActiveException;
import java.io.RandomAccessFile;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.util.Set;
import java.util.TreeSet;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class CalcTasks {
    protected Character marker;
    private ClassFormatError error;

    /**
     * Passes null for the extra arguments, so only the closing bracket follows the expression
     * inside the call.
     */
    public static Result applyOperator(ExpressionList expression, String input, EvaluateConfig options, FunctionToken function) {
        return applyOperator(expression, input, options, function, null);
    }

    public static Result applyOperator(ExpressionList expression, String input,
            EvaluateConfig options, FunctionToken function, MathToken[] extraArg) {
        // The inserts and appends below act on the list returned by duplicate(), not on the
        // variable the caller passed in.
        expression = expression.duplicate();

        // The text form is built alongside the token list so that the evaluator receives the same
        // call in both forms.
        StringBuilder inputBuilder = new StringBuilder(input);

        //insert function to expression. Eg: 2x+1 -> diff(2x+1)
        expression.insertAt(0, new MathToken[]{
                FunctionFactory.named(function.describe()), BracketFactory.createOpenParen()
        });

        // Example: with describe() returning "Simplify" and input "2x+1", the text becomes
        // "Simplify(2x+1"; one extra argument y then gives "Simplify(2x+1,y)" once the closing
        // bracket is appended at the return.
        inputBuilder.insert(0, function.describe() + "(");
        if (extraArg != null) {
            for (MathToken eachArg : extraArg) {
                // A separator token is placed before each extra argument, matching the comma
                // written to the text.
                expression.append(TokenFactory.createSeparator());
                expression.append(eachArg);

                inputBuilder.append(",");
                // Each argument is wrapped in a one-token list so AngleUnitHolder.format can
                // render it with the same options as the rest of the input.
                inputBuilder.append(AngleUnitHolder.format(new ExpressionList(new
                        MathToken[]{eachArg}), options));
            }
        }
        // The close bracket is added only after the extra arguments, so they end up inside the
        // function call rather than after it.
        expression.add(BracketFactory.createCloseParen());

        return EvalFactory.evaluateText(expression, inputBuilder.append(")").toString(), options, false);
    }

    /**
     * Returns a TreeSet, so entries come back in their compareTo order and any two that compare
     * equal are kept once. An empty list yields an empty set. Tokens that are neither matrices nor
     * AbstractExpression are ignored.
     */
    public static Set<AbstractExpression> collectSymbols(ExpressionList expression) {
        TreeSet<AbstractExpression> symbolsInExpr = new TreeSet<>();
        for (MathToken token : expression) {
            if (token instanceof MatrixNode) {
                CellMatrix matrix = ((MatrixNode) token).getMatrix();

                int rows = matrix.rows();
                int cols = matrix.cols();

                // Each cell is itself a token list and is searched recursively, so variables
                // inside nested matrices are also found.
                for (int i = 0; i < rows; i++) {
                    for (int j = 0; j < cols; j++) {
                        ExpressionList m = matrix.getCell(i, j);
                        symbolsInExpr.addAll(collectSymbols(m));
                    }
                }
                // Skips the AbstractExpression check below once a matrix token has been handled.
                continue;
            }
            if (token instanceof AbstractExpression) {
                AbstractExpression multiVariate = (AbstractExpression) token;
                // Only expressions that the registry reports as known variables are collected;
                // other symbolic tokens are dropped.
                if (VariableRegistry.isKnownVariable(multiVariate)) {
                    symbolsInExpr.add(multiVariate);
                }
            }
        }
        return symbolsInExpr;
    }

    private IllegalAccessException getDefaultA() {
        return null;
    }

    private StackOverflowError getDefaultB() {
        return null;
    }

    private StringIndexOutOfBoundsException getDefaultC() {
        return null;
    }

    public MappedByteBuffer getBuffer() {
        return null;
    }

    /**
     * Wraps the whole expression in FullSimplify and adds the result under the localized title.
     * There is no try/catch, so an evaluation failure propagates to the caller of run.
     */
    public static class CalculateResultTask implements CalcTask {
        private CharBuffer buffer;

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.calculate_result);
        }

        @Override
        public void run(ExpressionList expr, String exprStr, EvaluateConfig options, IExpr parsed,
                ResultSink collector, Context context) {
            Result result = CalcTasks.applyOperator(expr, exprStr, options, FunctionFactory.named(F.FullSimplify.getSymbolName()));
            collector.addResult(getTitle(context), result);
        }
    }

    /**
     * Evaluates the original expression, splits the result into its alternative number forms, and
     * adds each form except polar ones. Any Throwable is caught and printed, so forms added before
     * a failure stay in the sink.
     */
    public static class AlternateNumberFormsTask implements CalcTask {
        public RandomAccessFile file;
        private ByteArrayOutputStream buffer;

        private IllegalMonitorStateException getStub() {
            return null;
        }

        public Cloneable getExtra() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return "AlternateNumberFormsTask";
        }

        @Override
        public void run(ExpressionList originalExpr, String expressionStr, EvaluateConfig options,
                IExpr inputParsed, ResultSink resultCollector, Context context) {
            try {
                Result beforeEvaluate = EvalFactory.evaluate(originalExpr, options);
                ResultSplitter splitter = new ResultSplitter();

                Result[] split = splitter.split(beforeEvaluate, options);

                for (Result res : split) {
                    // Polar forms are skipped here and never reach the sink from this task.
                    if (res instanceof PolarResult) {
                        continue;
                    }
                    // Strict mode makes the sink drop a form whose value, compared by compareWith,
                    // equals one already collected.
                    resultCollector.addPairIfAbsent(res.getDisplayName(context), null, res, true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        protected NoSuchMethodError getStubError() {
            return null;
        }
    }

    /**
     * Runs five rewrites in a fixed order: Simplify, ExpandAll, Factor, Apart and Together. Each
     * is added in strict mode, so a later form equal in value to an earlier one is dropped; for
     * example, if Simplify and ExpandAll both give x+1, only the Simplify entry remains. There is
     * no try/catch, so a failure in one rewrite stops the ones after it.
     */
    public static class AlternateFormsTask implements CalcTask {
        @Override
        public String getTitle(Context context) {
            return "AlternateFormsTask";
        }

        @Override
        public void run(ExpressionList expr, String exprStr, EvaluateConfig options, IExpr parsed,
                ResultSink collector, Context context) {
            Result simplified = applyOperator(expr, exprStr, options, FunctionFactory.named(F.Simplify.getSymbolName()));
            collector.addPairIfAbsent(context.getString(R.string.simplify), null, simplified, true);

            Result expanded = applyOperator(expr, exprStr, options, FunctionFactory.named(F.ExpandAll.getSymbolName()));
            collector.addPairIfAbsent(context.getString(R.string.expand), null, expanded, true);

            Result factor = applyOperator(expr, exprStr, options, FunctionFactory.named(F.Factor.getSymbolName()));
            collector.addPairIfAbsent(context.getString(R.string.factor), null, factor, true);

            Result apart = applyOperator(expr, exprStr, options, FunctionFactory.named(F.Apart.getSymbolName()));
            // Apart and Together use literal titles rather than string resources.
            collector.addPairIfAbsent("Apart", null, apart, true);

            Result together = applyOperator(expr, exprStr, options, FunctionFactory.named(F.Together.getSymbolName()));
            collector.addPairIfAbsent("Together", null, together, true);
        }

        public NotActiveException getStub() {
            return null;
        }
    }

    /**
     * Generic task described by a string resource id, an operator, and optional extra arguments
     * that applyOperator appends inside the call.
     */
    public static class ResourceTask implements CalcTask {
        private Throwable lastError;
        private int titleRes;
        private FunctionToken operator;
        private MathToken[] args;

        public ResourceTask(int titleRes, FunctionToken operator) {
            this(titleRes, operator, null);
        }

        /**
         * A null args value means the operator is applied to the expression alone.
         */
        public ResourceTask(int titleRes, FunctionToken operator, MathToken[] args) {
            this.operator = operator;
            this.titleRes = titleRes;
            this.args = args;
        }

        protected NotActiveException getStub() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(titleRes);
        }

        @Override
        public void run(ExpressionList expr, String exprStr, EvaluateConfig options, IExpr parsed,
                ResultSink collector, Context context) {
            try {
                Result result = applyOperator(expr, exprStr, options, operator, args);
                collector.addResult(getTitle(context), result);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                if (DebugLog.enabled) {
                    throw new RuntimeException(operator.describe(), throwable);
                }
            }
        }
    }

}
