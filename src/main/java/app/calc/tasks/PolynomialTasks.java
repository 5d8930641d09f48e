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

import org.e.c.f.ac;
import org.e.c.l.ay;
import org.e.c.l.z;

/**
 * Tasks for polynomial expressions: discriminant, derivative, integral and equation solving
 */

public class PolynomialTasks implements FunctionProvider {
    private final static String TAG = "PolynomialCalculator";

    /**
     * Picks x, then y, then z, then t, and only then the first collected variable. Returns null
     * when none is found, and callers then add no result.
     */
    private static AbstractExpression chooseVariable(ExpressionList infix,
                                                     z preserveUnits) {
        // The evaluated result is cast to c_2. Any other result type throws ClassCastException,
        // which the catch blocks in IntegralTask and DiscriminantTask absorb.
        z expand = EvalFactory.getInstance().evaluate(ac.Variables.a(new z[]{preserveUnits}));
        org.e.c.l.c_2 variables = (org.e.c.l.c_2) expand;
        //check if has x, y, z, t
        if (variables.i(ac.g("x")))
            return VariableRegistry.variableX();
        if (variables.i(ac.g("y")))
            return VariableRegistry.variableY();
        if (variables.i(ac.g("z")))
            return VariableRegistry.variableZ();
        if (variables.i(ac.g("t")))
            return VariableRegistry.getVariable("t");
        //check other variables
        List<AbstractExpression> symbolTokens = collectVariables(infix, preserveUnits);
        if (symbolTokens.isEmpty())
            return null;
        // A null first entry is treated the same as an empty list.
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
    private static List<AbstractExpression> collectVariables(ExpressionList infix, z elements) {
        List<AbstractExpression> variableTokens = new ArrayList<>();
        // A non-c_2 result throws ClassCastException here. DerivativeTask's catch then drops every
        // derivative.
        org.e.c.l.c_2 variables = (org.e.c.l.c_2) EvalFactory.getInstance().evaluate(ac.Variables.a(new z[]{elements}));
        if (variables.b() >= 1) {
            // Indices run from 1 to b() inclusive. With b() == 2, a(1) and a(2) are read and a(0)
            // never is.
            for (int i = 1; i <= variables.b(); i++) {
                z e = variables.a(i);

                // Only elements for which cF() holds are cast to ay. All others are skipped, so
                // the cast cannot fail on them.
                if (e.cF()) {
                    ay s = (ay) e;
                    AbstractExpression var = VariableRegistry.getVariable(s.ah());
                    variableTokens.add(var);
                }
            }
        }
        // Falls back to CalcTasks.collectSymbols only when the loop found nothing, so the two
        // sources are never mixed.
        if (variableTokens.isEmpty()) {
            variableTokens.addAll(CalcTasks.collectSymbols(infix));
        }
        // The check avoids building the log string when debugging is off.
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, (Object) ("variableTokens = " + variableTokens));
        return variableTokens;
    }

    @Override
    public List<CalcTask> getTasks() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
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
     * Not static, so each instance keeps a reference to its enclosing PolynomialTasks. Its run
     * adds nothing to the sink.
     */
    private class FindingExtremaTask implements CalcTask {
        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, z elem, ResultSink result, Context context) {
        }

        @Override
        public String getTitle(Context context) {
            return "FindingExtremaTask";
        }
    }

    public static class IntegralTask implements CalcTask {

        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, z elem, ResultSink result, Context context) {
            try {
                // Without a variable there is nothing to integrate over, so no result is added.
                AbstractExpression x = chooseVariable(infix, elem);
                if (x == null) return;
                //indefinite integral
                integrate(infix, x, config, result, context);
            } catch (Exception e) {
                // Failures are printed and swallowed, so a failing integral leaves the sink
                // unchanged.
                e.printStackTrace();
            }
        }

        @Override
        public String getTitle(Context context) {
            return "IntegralTask";
        }

        private void integrate(ExpressionList infix, AbstractExpression x, EvaluateConfig config, ResultSink output, Context context) {
            // Token order matters. For infix [x^2], the tokens become [integral, (, x^2, ",", x,
            // )]: positions 0 and 1 are inserted in front, and the rest is appended.
            ExpressionList postfix = new ExpressionList(infix);
            postfix.add(0, FunctionFactory.integralFunction());
            postfix.add(1, BracketFactory.openBracket());
            postfix.add(TokenFactory.comma());
            postfix.add(x);
            postfix.add(BracketFactory.closeBracket());
            try {
                ExpressionList display = ExpressionPrinter.format(postfix);
                // The equals sign goes only on the display copy. The list that is evaluated never
                // contains it.
                display.add(OperatorFactory.equalsSign());
                ExpressionResult2 question = new ExpressionResult2(display);
                Result answer = EvalFactory.calculate(postfix, config);
                output.addResult(context.getString(R.string.indefinite_integral_for, x.getKey()),
                        question, answer);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static class DerivativeTask implements CalcTask {

        @Override
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, z f, ResultSink result, Context context) {
            try {
                //multi variable functions
                List<AbstractExpression> symbolTokens = collectVariables(infix, f);
                // The try surrounds the whole loop, so an exception for one variable also skips
                // every variable after it.
                for (AbstractExpression x : symbolTokens) {
                    ExpressionList tokens = new ExpressionList();
                    tokens.add(FunctionFactory.derivativeFunction());
                    tokens.add(BracketFactory.openBracket());
                    // The whole infix goes inside the brackets. For x*y and x, the tokens are
                    // [derivative, (, x*y, ",", x, )].
                    tokens.addAll(infix);
                    tokens.add(TokenFactory.comma());
                    // The variable is looked up again by its key rather than reusing x.
                    tokens.add(VariableRegistry.getVariable(x.getKey()));
                    tokens.add(BracketFactory.closeBracket());
                    ExpressionList display = ExpressionPrinter.format(tokens);
                    display.add(OperatorFactory.equalsSign());
                    ExpressionResult2 expression = new ExpressionResult2(display);
                    Result value = EvalFactory.calculate(tokens, config);
                    result.addResult(context.getString(R.string.partial_derivative_for, x.getKey()),
                            expression, value);
                }
            } catch (Exception e) {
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
        public void run(ExpressionList infix, String postfix, EvaluateConfig config, z f, ResultSink result, Context context) {
            try {
                //single variable for now
                AbstractExpression variable = chooseVariable(infix, f);
                // Without a variable no discriminant is computed, and no result is added.
                if (variable == null)
                    return;
                // The chosen variable is passed as the only extra argument to the Discriminant
                // function.
                Result value = CalcTasks.applyOperatorWithArgs(infix, postfix, config, FunctionFactory.named(ac.Discriminant.ah()),
                        new MathToken[]{variable});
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
