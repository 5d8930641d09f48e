/*
 * Supplies the task list for polynomial input: the shared result, alternate-forms and
 * equation-solving tasks, plus discriminant, derivative, integral and extrema tasks.
 * chooseVariable picks one variable from the symbols Symja's Variables finds in elem, preferring
 * x, then y, z and t. If none of these appears, it takes the first entry from collectVariables.
 * The integral and derivative tasks wrap the infix tokens in a function call, print it with a
 * trailing equals sign as the question, and evaluate the tokens with EvalFactory.calculate. Each
 * task catches and prints its own failures.
 */
package app.calc.tasks;

import android.content.Context;

import calc.result2.CalcTask;
import calc.result2.CalcTasks;
import calc.result2.FunctionProvider;
import calc.result2.ResultSink;
import app.calc.solver.EquationSolver;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.calc.operator.OperatorFactory;
import app.math.rules.EvalFactory;
import app.math.token.MathToken;
import app.math.token.TokenFactory;
import app.result.ExpressionResult2;
import app.result.Result;
import calc.parse.function.FunctionFactory;
import calc.parse.token.BracketFactory;
import eval.config.EvaluateConfig;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Tasks for polynomial expressions: discriminant, derivative, integral and equation solving
 */

public class PolynomialTasks implements FunctionProvider {
    /**
     * Log tag for the variable list written by collectVariables.
     */
    private final static String TAG = "PolynomialCalculator";

    /**
     * For x^2+a*x the variables include x, so variableX is returned even though a is also present.
     * For a*b none of x, y, z or t appears, so the first entry of collectVariables is used. The
     * result is null when that list is empty or its first entry is null.
     */
    private static AbstractExpression chooseVariable(ExpressionList infix,
                                                     IExpr preserveUnits) {
        // The evaluated result is cast to IAST. Any other result type throws ClassCastException,
        // which the catch blocks in IntegralTask and DiscriminantTask absorb.
        IExpr expand = EvalFactory.getInstance().evaluate(F.Variables.apply(new IExpr[]{preserveUnits}));
        org.matheclipse.core.interfaces.IAST variables = (org.matheclipse.core.interfaces.IAST) expand;
        //check if has x, y, z, t
        if (variables.contains(F.symbol("x")))
            return VariableRegistry.variableX();
        if (variables.contains(F.symbol("y")))
            return VariableRegistry.variableY();
        if (variables.contains(F.symbol("z")))
            return VariableRegistry.variableZ();
        if (variables.contains(F.symbol("t")))
            return VariableRegistry.getVariable("t");
        //check other variables
        List<AbstractExpression> symbolTokens = collectVariables(infix, preserveUnits);
        if (symbolTokens.isEmpty())
            return null;
        AbstractExpression variable = symbolTokens.get(0);
        if (variable == null) {
            return null;
        }
        return variable;
    }

    /**
     * collects the tokens of all variables
     *
     * @param infix expression in infix (normal order)
     * @return the tokens of the variables
     */
    private static List<AbstractExpression> collectVariables(ExpressionList infix, IExpr elements) {
        // Entries come from VariableRegistry.getVariable by symbol name, in the order Variables
        // lists them, so a null returned there would be added as is.
        List<AbstractExpression> variableTokens = new ArrayList<>();
        // A non-IAST result throws ClassCastException here. DerivativeTask's catch then drops every
        // derivative.
        org.matheclipse.core.interfaces.IAST variables = (org.matheclipse.core.interfaces.IAST) EvalFactory.getInstance().evaluate(F.Variables.apply(new IExpr[]{elements}));
        if (variables.argSize() >= 1) {
            // Indices run from 1 to argSize() inclusive. With argSize() == 2, get(1) and get(2)
            // are read and get(0) never is.
            for (int i = 1; i <= variables.argSize(); i++) {
                IExpr e = variables.get(i);

                // Only elements for which isSymbol() holds are cast to ISymbol. All others are
                // skipped, so the cast cannot fail on them.
                if (e.isSymbol()) {
                    ISymbol s = (ISymbol) e;
                    AbstractExpression var = VariableRegistry.getVariable(s.getSymbolName());
                    variableTokens.add(var);
                }
            }
        }
        // When Variables yields no symbols, for example for a constant like 2+3, the symbols
        // CalcTasks.collectSymbols finds in the infix tokens are used instead.
        if (variableTokens.isEmpty()) {
            variableTokens.addAll(CalcTasks.collectSymbols(infix));
        }
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, (Object) ("variableTokens = " + variableTokens));
        return variableTokens;
    }

    @Override
    public List<CalcTask> getTasks() {
        // Each call builds new task instances; the equation task is EquationSolver's
        // SolveEquationTask, shared with that provider.
        List<CalcTask> list = new ArrayList<>();
        list.add(new CalcTasks.CalculateResultTask());
        list.add(new CalcTasks.AlternateFormsTask());
        list.add(new EquationSolver.SolveEquationTask());
        list.add(new DiscriminantTask());
        list.add(new DerivativeTask());
        list.add(new IntegralTask());
        list.add(new FindingExtremaTask());
        return list;
    }

    /**
     * Inner, non-static, so it is created from a PolynomialTasks instance in getTasks; run adds
     * nothing, and the title is a fixed string, not a string resource.
     */
    private class FindingExtremaTask implements CalcTask {
        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, IExpr elem, ResultSink result, Context context) {
        }

        @Override
        public String getTitle(Context context) {
            return "FindingExtremaTask";
        }
    }

    public static class IntegralTask implements CalcTask {

        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, IExpr elem, ResultSink result, Context context) {
            try {
                // With no variable found, no integral is offered.
                AbstractExpression x = chooseVariable(infix, elem);
                if (x == null) return;
                //indefinite integral
                integrate(infix, x, config, result, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getTitle(Context context) {
            return "IntegralTask";
        }

        /**
         * Builds the token list integral-function, open paren, the infix tokens, separator,
         * variable, close paren. The two insertions at indices 0 and 1 shift the infix tokens to
         * start at index 2, and the last three tokens are appended after them.
         */
        private void integrate(ExpressionList infix, AbstractExpression x, EvaluateConfig config, ResultSink output, Context context) {
            ExpressionList postfix = new ExpressionList(infix);
            postfix.add(0, FunctionFactory.undefinedIntegral());
            postfix.add(1, BracketFactory.createOpenParen());
            postfix.add(TokenFactory.createSeparator());
            postfix.add(x);
            postfix.add(BracketFactory.createCloseParen());
            try {
                // Only the printed copy gets the equals sign; calculate evaluates postfix, which
                // has none.
                ExpressionList display = ExpressionPrinter.print(postfix);
                display.add(OperatorFactory.createEqual());
                ExpressionResult2 question = new ExpressionResult2(display);
                Result answer = EvalFactory.calculate(postfix, config);
                output.addResultPair(context.getString(R.string.indefinite_integral_for, x.getKey()),
                        question, answer);
            } catch (Throwable e) {
                // This inner catch handles calculation and printing failures, so the catch in run
                // sees only failures from chooseVariable or list building.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses collectVariables rather than chooseVariable, so x*y gives two partial derivatives, one
     * for x and one for y.
     */
    public static class DerivativeTask implements CalcTask {

        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, IExpr f, ResultSink result, Context context) {
            try {
                //multi variable functions
                List<AbstractExpression> symbolTokens = collectVariables(infix, f);
                for (AbstractExpression x : symbolTokens) {
                    // A new token list per variable reads derivative, open paren, infix tokens,
                    // separator, variable, close paren.
                    ExpressionList tokens = new ExpressionList();
                    tokens.add(FunctionFactory.derivative());
                    tokens.add(BracketFactory.createOpenParen());
                    tokens.addAll(infix);
                    tokens.add(TokenFactory.createSeparator());
                    // The variable token is looked up again by its key instead of reusing x.
                    tokens.add(VariableRegistry.getVariable(x.getKey()));
                    tokens.add(BracketFactory.createCloseParen());
                    ExpressionList display = ExpressionPrinter.print(tokens);
                    display.add(OperatorFactory.createEqual());
                    ExpressionResult2 expression = new ExpressionResult2(display);
                    Result value = EvalFactory.calculate(tokens, config);
                    result.addResultPair(context.getString(R.string.partial_derivative_for, x.getKey()),
                            expression, value);
                }
            } catch (Exception e) {
                // An exception for one variable ends the loop, so later variables get no
                // derivative.
                e.printStackTrace();
            }
        }

        @Override
        public String getTitle(Context context) {
            return "DerivativeTask";
        }
    }

    /**
     * Discriminant of the polynomial with respect to its chosen variable
     */
    private static class DiscriminantTask implements CalcTask {

        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, IExpr f, ResultSink result, Context context) {
            try {
                //single variable for now
                AbstractExpression variable = chooseVariable(infix, f);
                if (variable == null)
                    return;
                // The discriminant is applied as a function token named after Symja's Discriminant
                // symbol, with the chosen variable as its extra argument; the postfix string is
                // passed through to CalcTasks.applyOperator.
                Result value = CalcTasks.applyOperator(infix, postfix, config, FunctionFactory.named(F.Discriminant.getSymbolName()),
                        new MathToken[]{variable});
                // The title is formatted with the chosen variable's key.
                result.addResult(context.getString(R.string.polynomial_discriminant_with_respect_to
                        , variable.getKey()), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getTitle(Context context) {
            return "CalculatingDiscriminantTask";
        }
    }
}
