package app.math.rules;

import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.math.token.MathToken;
import app.result.ComplexResult;
import app.result.ExpressionResult2;
import app.result.FractionResult;
import app.result.MatrixResult;
import app.result.PolarResult;
import app.result.Result;
import app.result.RoundedDecimalResult;
import calc.matrix.node.MatrixVariables;
import calc.vector.VectorTokens;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import eval.config.OutputFormat;
import eval.error.ResourceException;
import eval.error.token.BigIntException;
import expr.check.ExpressionReader;
import expr.check.ExpressionValidator;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.INum;
import org.matheclipse.parser.client.SyntaxError;
import org.matheclipse.parser.client.math.ArithmeticMathException;

/**
 * The bridge to the engine (Symja). One engine is made on first use and the rules of
 * {@link RuleLibrary} are defined in it once. Token lists are printed to engine text by
 * {@link ExpressionPrinter}, evaluated under the config and the output is wrapped as a
 * {@link Result}.
 */
public class EvalFactory {
    private static EvalFactory instance;

    private final ExprEvaluator evaluator;

    private EvalFactory() {
        evaluator = new ExprEvaluator();
        for (String rule : RuleLibrary.getRules()) {
            evaluator.eval(rule);
        }
        evaluator.eval(DmsConverter.toDmsRule);
    }

    private EvalFactory(ExprEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    /**
     * An engine of its own, as a program editor runs its input in: in relaxed syntax (round
     * brackets, names in any case) or in the strict one.
     */
    public static EvalFactory create(boolean relaxedSyntax) {
        return new EvalFactory(new ExprEvaluator(new EvalEngine(relaxedSyntax), false, (short) 100));
    }

    public static synchronized EvalFactory getInstance() {
        if (instance == null) {
            instance = new EvalFactory();
        }
        return instance;
    }

    public static EvalFactory instance() {
        return getInstance();
    }

    public ExprEvaluator getEvaluator() {
        return evaluator;
    }

    // ---- engine expressions

    /**
     * Parses and evaluates engine text.
     */
    public synchronized IExpr parse(String text) {
        try {
            return evaluator.eval(text);
        } catch (SyntaxError e) {
            throw new BigIntException(e);
        } catch (ArithmeticMathException e) {
            throw new ResourceException(e);
        }
    }

    public IExpr evaluateRaw(String text) {
        return parse(text);
    }

    public IExpr evaluate(String text) {
        return parse(text);
    }

    public synchronized IExpr evaluate(IExpr expr) {
        try {
            return evaluator.eval(expr);
        } catch (ArithmeticMathException e) {
            throw new ResourceException(e);
        }
    }

    public IExpr execute(IExpr expr) {
        return evaluate(expr);
    }

    public IExpr toValue(IExpr expr) {
        return evaluate(expr);
    }

    /**
     * Evaluates in the config's mode: numerically when it is decimal.
     */
    public IExpr evaluate(IExpr expr, EvaluateConfig config) {
        return evaluate(config.getCalculateType() == DecimalMode.DECIMAL ? F.N(expr) : expr);
    }

    public Numeric numeric() {
        return new Numeric();
    }

    /**
     * Numeric values of expressions.
     */
    public class Numeric {
        public double evaluate(IExpr expr) {
            return EvalFactory.this.evaluate(F.N(expr)).evalDouble();
        }
    }

    // ---- token lists to results

    public static Result evaluate(ExpressionList list, EvaluateConfig config) {
        return evaluate(list, config, true);
    }

    public static Result calculate(ExpressionList list, EvaluateConfig config) {
        return evaluate(list, config);
    }

    public static Result createResult(ExpressionList list, EvaluateConfig config) {
        return evaluate(list, config);
    }

    public static Result buildResult(ExpressionList list, EvaluateConfig config) {
        return evaluate(list, config);
    }

    /**
     * The prime factors of the list's value as a product of powers (2²×3); a prime is left as the
     * single number.
     */
    public static ExpressionList evaluateAll(ExpressionList list, EvaluateConfig config) {
        IExpr factors = getInstance().evaluate(F.FactorInteger(getInstance().parse(ExpressionPrinter.print(list, config))));
        if (!factors.isList()) throw new ResourceException(factors.toString());
        IASTAppendable product = F.TimesAlloc(factors.argSize());
        for (IExpr factor : (IAST) factors) product.append(F.Power(factor.first(), factor.second()));
        return ExpressionReader.fromExpr(product.oneIdentity1());
    }

    /**
     * @param numericFallback in symbolic mode, a numeric output that has no plain exact form
     *                        (such as Cos(Pi/9)) is given as a decimal
     */
    public static Result evaluate(ExpressionList list, EvaluateConfig config, boolean numericFallback) {
        ExpressionValidator.validate(list);
        return evaluateText(list, ExpressionPrinter.print(list, config), config, numericFallback);
    }

    /**
     * Engine text; the result's input is the text read back as tokens.
     */
    public static Result evaluate(String text, EvaluateConfig config) {
        return evaluateText(ExpressionReader.fromText(text), text, config, true);
    }

    /**
     * Evaluates engine text; the list is the input the result keeps.
     */
    public static Result evaluateText(ExpressionList list, String text, EvaluateConfig config,
                                      boolean numericFallback) {
        EvalFactory factory = getInstance();
        IExpr expr;
        try {
            synchronized (factory) {
                expr = factory.getEvaluator().parse(text);
            }
        } catch (SyntaxError e) {
            throw new BigIntException(e);
        }
        return toResult(list, expr, config, numericFallback);
    }

    /**
     * Evaluates a Solve expression; the tokens are the input the result keeps.
     */
    public static Result solveSystem(ExpressionList infix, ExpressionList tokens, IAST solve,
                                     EvaluateConfig config, boolean numericFallback) {
        return toResult(tokens, solve, config, numericFallback);
    }

    private static Result toResult(ExpressionList input, IExpr expr, EvaluateConfig config,
                                   boolean numericFallback) {
        EvalFactory factory = getInstance();
        IExpr output = factory.evaluate(expr, config);
        if (output.isComplexInfinity() || output.isIndeterminate()) {
            // e.g. 1/0
            throw new ResourceException(output.toString());
        }
        if (numericFallback && config.getCalculateType() == DecimalMode.SYMBOLIC
                && output.isNumericFunction(true) && !isExactForm(output)) {
            output = factory.evaluate(F.N(output));
        }
        boolean complex = output.isComplex() || output instanceof ComplexNum;
        if (complex && !config.isComplexMode()) {
            throw new ResourceException(output.toString());
        }
        if (complex && config.getOutputFormat() == OutputFormat.POLAR_COORDINATES) {
            // r∠θ, θ in the angle unit of the config
            IExpr halfTurn = config.getAngleUnit() == AngleUnit.DEGREE ? F.ZZ(180)
                    : config.getAngleUnit() == AngleUnit.GRADIAN ? F.ZZ(200) : F.Pi;
            return new PolarResult(input, toResult(input, F.Abs(output), config, true).getOutputTerms(),
                    toResult(input, F.Times(F.Arg(output), halfTurn, F.Power(F.Pi, F.CN1)), config, true).getOutputTerms());
        }
        if (output instanceof INum) {
            return new RoundedDecimalResult(input, ExpressionReader.fromExpr(output));
        } else if (output instanceof ComplexNum) {
            ComplexNum number = (ComplexNum) output;
            return new ComplexResult(input, number.reDoubleValue(), number.imDoubleValue());
        } else if (output.isFraction()) {
            return new FractionResult((IFraction) output);
        } else if (output.isMatrix() != null) {
            return new MatrixResult(MatrixVariables.wrapElements(cells((IAST) output)), (IAST) output);
        } else if (output.isVector() > 0) {
            return new ExpressionResult2(input, new ExpressionList(new MathToken[]{
                    VectorTokens.fromArray(new ExpressionList[][]{row((IAST) output)})}));
        }
        return new ExpressionResult2(input, ExpressionReader.fromExpr(output));
    }

    /**
     * The tokens of each element of a matrix, row by row.
     */
    private static ExpressionList[][] cells(IAST matrix) {
        ExpressionList[][] cells = new ExpressionList[matrix.argSize()][];
        for (int i = 1; i < matrix.size(); i++) {
            cells[i - 1] = row((IAST) matrix.get(i));
        }
        return cells;
    }

    private static ExpressionList[] row(IAST list) {
        ExpressionList[] row = new ExpressionList[list.argSize()];
        for (int i = 1; i < list.size(); i++) {
            row[i - 1] = ExpressionReader.fromExpr(list.get(i));
        }
        return row;
    }

    /**
     * Numbers and symbols, and sums, products, powers and lists of them.
     */
    private static boolean isExactForm(IExpr expr) {
        if (expr.isAtom()) {
            return true;
        }
        if (!(expr.isPlus() || expr.isTimes() || expr.isPower() || expr.isList())) {
            return false;
        }
        IAST ast = (IAST) expr;
        for (int i = 1; i < ast.size(); i++) {
            if (!isExactForm(ast.get(i))) {
                return false;
            }
        }
        return true;
    }
}
