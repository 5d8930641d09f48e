/*
 * Evaluates an expression list, optionally wrapping it in a symbolic function call chosen by a
 * subclass. evaluate asks createEngine for that function token. If one is returned, it gathers the
 * free variables in the input, adds them to a config set to symbolic mode, and wraps the input as
 * token(...). The list then goes to EvalFactory. The nested subclasses differ only in which token
 * createEngine returns.
 */
package app.math.rules;

import app.data.ExpressionList;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import eval.error.token.ShortValueException;
import app.result.Result;
import calc.parse.token.BracketFactory;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import app.math.token.MathToken;
import java.io.CharConversionException;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.nio.CharBuffer;

public abstract class AbstractEvaluator implements Evaluator {
    protected SequenceInputStream stream;
    protected CharBuffer buffer;
    private OutputStreamWriter writer;
    public Runnable callback;

    /**
     * An empty list is rejected with ShortValueException before any engine is created. A null
     * engine token skips all rewriting, so the original data and config reach EvalFactory.
     */
    @Override
    public Result evaluate(ExpressionList data, EvaluateConfig config) {
        if (data.isEmpty()) {
            throw new ShortValueException();
        } else {
            MathToken token = createEngine();
            if (token != null) {
                // The variables and calculation mode below are set on the object copy() returns,
                // not on the config passed in.
                config = config.copy();
                android.support.v4.util.ArraySet<String> allSymbols = collectSymbols(data);
                // x and y are always registered, even when the input contains neither of them.
                allSymbols.add("x");
                allSymbols.add("y");
                config.addVariables(allSymbols);
                config.setCalculateType(DecimalMode.SYMBOLIC);
                // Wrap the input as the argument of the engine function: token(...)
                data = data.duplicate();
                // The head goes first at index 0 and the open paren at index 1, so [a,+,b] becomes
                // [token,(,a,+,b,)] once the close paren is appended.
                data.add(0, token);
                data.add(1, BracketFactory.createOpenParen());
                data.add(BracketFactory.createCloseParen());
            }

            return EvalFactory.evaluate(data, config, false);
        }
    }

    protected abstract MathToken createEngine();

    /**
     * Keeps the key of each expression token that the registry knows as a variable and whose
     * evaluate() result is empty, meaning a variable with no value. Repeated keys collapse because
     * the result is a set.
     */
    private static android.support.v4.util.ArraySet<String> collectSymbols(ExpressionList data) {
        android.support.v4.util.ArraySet<String> symbolSet = new android.support.v4.util.ArraySet<>();

        for (MathToken token : data) {
            if (token instanceof AbstractExpression) {
                AbstractExpression expr = (AbstractExpression) token;
                if (VariableRegistry.isKnownVariable(expr) && expr.evaluate().isEmpty()) {
                    symbolSet.add(expr.getKey());
                }
            }
        }

        return symbolSet;
    }

    /**
     * Returns no engine, so evaluate passes the input straight to EvalFactory without symbolic
     * wrapping.
     */
    public static class NullEvaluator extends AbstractEvaluator {
        public CharConversionException getError() {
            return null;
        }

        protected InputStream input;
        private StringBuffer text;
        private CharConversionException error;

        @Override
        protected MathToken createEngine() {
            return null;
        }
    }

    /**
     * Wraps the input in the expand-all function.
     */
    public static class AlternateEvaluator extends AbstractEvaluator {
        public IncompatibleClassChangeError getFailure() {
            return null;
        }

        public FileReader openReader() {
            return null;
        }

        @Override
        protected MathToken createEngine() {
            return FunctionFactory.expandAll();
        }
    }

    /**
     * Wraps the input in the simplify function.
     */
    public static class SymbolicEvaluator extends AbstractEvaluator {
        public IncompatibleClassChangeError failure;

        @Override
        protected MathToken createEngine() {
            return FunctionFactory.simplify();
        }
    }

    /**
     * The engine comes from createSymbolicEngine, so a subclass can override that method to swap
     * factor for another function token.
     */
    public static class ExtendedEvaluator extends AbstractEvaluator {
        private Thread createWorker() {
            return null;
        }

        @Override
        protected MathToken createEngine() {
            return createSymbolicEngine();
        }

        protected FunctionToken createSymbolicEngine() {
            return FunctionFactory.factor();
        }

        protected ClassCircularityError fallbackError() {
            return null;
        }

        public Iterable getItems() {
            return null;
        }
    }
}
