/*
 * Converts symbolic-engine expressions into the app's token lists, and token lists and cell
 * matrices to and from JSON text. fromText parses engine text under a lock on the shared
 * EvalFactory and hands the tree to fromExpr. fromExpr walks the tree recursively through append,
 * which picks a helper by node kind: numbers, complex values, sums, products, powers, lists,
 * rules, equations or function calls. The helpers return nothing and write tokens straight into
 * the caller's list in reading order, so the order of calls is the order of the tokens. The JSON
 * methods go through a ParamMap, which Expression turns into text or back.
 */
package expr.check;

import java.math.BigInteger;
import java.util.Arrays;

import app.calc.operator.InfixOperator;
import app.calc.operator.OperatorFactory;
import app.calc.operator.OperatorFactory2;
import app.calc.token.NumberToken;
import app.data.CellMatrix;
import app.data.ExpressionList;
import app.data.ParamMap;
import app.data.json.Expression;
import app.expr.util.ExpressionListBuilder;
import app.math.rules.EvalFactory;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import app.math.token.TokenFactory;
import app.serial.TokenDeserializer;
import app.serial.TokenSerializer;
import calc.parse.function.FunctionFactory;
import calc.parse.token.BracketFactory;
import calc.parse.token.BracketToken;
import math.symbolic.core.ConstantFactory;
import math.symbolic.core.VariableRegistry;

import org.hipparchus.fraction.BigFraction;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IComplex;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.INum;
import org.matheclipse.core.interfaces.IRational;
import org.matheclipse.core.interfaces.ISymbol;

/**
 * Reads token lists: from engine text (parsed by the engine, not evaluated), from an engine
 * expression, and from the JSON that {@link #serializeList} and {@link #serializeMatrix} write.
 */
public class ExpressionReader {

    /**
     * Holds only static methods, so the constructor is private and nothing creates an instance.
     */
    private ExpressionReader() {
    }

    /**
     * Tokens of engine text such as "Cos(20)".
     */
    public static ExpressionList fromText(String text) {
        EvalFactory factory = EvalFactory.getInstance();
        // Locks the shared factory instance, so this parse never runs at the same time as other
        // code that locks the same instance.
        synchronized (factory) {
            // The text is only parsed and never evaluated, so "Cos(20)" comes back as a function
            // call with its argument rather than as a number.
            return fromExpr(factory.getEvaluator().parse(text));
        }
    }

    /**
     * Tokens of a list written by {@link #serializeList}.
     */
    public static ExpressionList fromJson(String json) {
        // Reverses serializeList: the JSON text becomes a map, and TokenDeserializer rebuilds the
        // tokens from that map.
        return new TokenDeserializer().deserialize(new Expression(json).toMap());
    }

    public static String serializeList(ExpressionList list) {
        ParamMap map = new ParamMap();
        new TokenSerializer().serialize(list, map);
        return new Expression(map).toString();
    }

    public static CellMatrix parseMatrix(String json) {
        return new CellMatrix(new Expression(json).toMap());
    }

    public static String serializeMatrix(CellMatrix matrix) {
        ParamMap map = new ParamMap();
        matrix.writeTo(map);
        return new Expression(map).toString();
    }

    /**
     * Tokens that show an engine expression, such as an evaluation result.
     */
    public static ExpressionList fromExpr(IExpr expr) {
        ExpressionList list = new ExpressionList();
        append(list, expr);
        return list;
    }

    private static void append(ExpressionList list, IExpr expr) {
        // The order of the tests decides which rule wins when an expression passes more than one
        // of them; anything that passes none falls through to the quoted-text branch at the end.
        if (expr.isInteger()) {
            appendNumber(list, ((IInteger) expr).toBigNumerator());
        } else if (expr.isFraction()) {
            BigFraction fraction = ((IFraction) expr).toBigFraction();
            // The sign is written as a prefix negative operator so that buildFromRange only ever
            // gets a non-negative fraction; -3/4 becomes the negative operator followed by the
            // tokens for 3/4.
            if (fraction.signum() < 0) {
                list.add(OperatorFactory2.negativeOperator());
                fraction = fraction.negate();
            }
            list.addAll(ExpressionUtils.buildFromRange(fraction));
        } else if (expr instanceof INum) {
            // A machine-precision number goes through appendNumber as a double.
            appendNumber(list, expr.evalDouble());
        } else if (expr instanceof ComplexNum) {
            ComplexNum complex = (ComplexNum) expr;
            // The double parts are wrapped again as engine numbers so that appendComplex can use
            // isZero, isNegative and negate on both kinds of complex value.
            appendComplex(list, F.num(complex.reDoubleValue()), F.num(complex.imDoubleValue()));
        } else if (expr instanceof IComplex) {
            IRational re = ((IComplex) expr).getRealPart();
            IRational im = ((IComplex) expr).getImaginaryPart();
            appendComplex(list, re, im);
        } else if (expr.isComplexInfinity()) {
            list.add(ConstantFactory.createComplexInfinity());
        } else if (expr.isInfinity()) {
            list.add(ConstantFactory.createInfinity());
        } else if (expr.isNegativeInfinity()) {
            // Negative infinity has no constant of its own, so it is written as the negative
            // operator followed by infinity.
            list.add(OperatorFactory2.negativeOperator());
            list.add(ConstantFactory.createInfinity());
        } else if (expr.isIndeterminate()) {
            list.add(ConstantFactory.createIndeterminate());
        } else if (expr.isSymbol()) {
            list.add(symbol((ISymbol) expr));
        } else if (expr.isPlus()) {
            appendPlus(list, (IAST) expr);
        } else if (expr.isTimes()) {
            appendTimes(list, (IAST) expr);
        } else if (expr.isPower()) {
            appendPower(list, expr.base(), expr.exponent());
        } else if (expr.isList()) {
            IAST ast = (IAST) expr;
            // A list becomes the list function token, list brackets and its elements separated by
            // commas.
            list.add(FunctionFactory.list());
            list.add(BracketFactory.createListOpen());
            appendArguments(list, ast);
            list.add(BracketFactory.createListClose());
        } else if (expr.isRuleAST()) {
            // Rules and equations are written infix, with the operator between each pair of
            // operands.
            appendJoined(list, (IAST) expr, OperatorFactory2.ruleOperator());
        } else if (expr.isAST(F.Equal)) {
            appendJoined(list, (IAST) expr, OperatorFactory.createEqual());
        } else if (expr.isAST() && expr.head().isSymbol()) {
            IAST ast = (IAST) expr;
            // Any other call whose head is a symbol is looked up as a function by the symbol's
            // name, with its arguments in parentheses.
            list.add(FunctionFactory.byName(((ISymbol) ast.head()).getSymbolName()));
            list.add(BracketFactory.createOpenParen());
            appendArguments(list, ast);
            list.add(BracketFactory.createCloseParen());
        } else {
            // Whatever has no rule above is kept as one quoted token that holds the engine's own
            // text for it.
            list.add(new QuotedToken(expr.toString()));
        }
    }

    /**
     * The engine's built-in constants are checked first, then the registered variable names; any
     * other name goes to ConstantFactory.ofName.
     */
    private static MathToken symbol(ISymbol symbol) {
        if (symbol.equals(F.Pi)) {
            return ConstantFactory.createPi();
        } else if (symbol.equals(F.E)) {
            return ConstantFactory.createEuler();
        } else if (symbol.equals(F.True)) {
            return ConstantFactory.createTrue();
        } else if (symbol.equals(F.False)) {
            return ConstantFactory.createFalse();
        }
        String name = symbol.getSymbolName();
        // The array is wrapped as a list on each call, and the name is found by a linear search.
        if (Arrays.asList(VariableRegistry.VARIABLE_NAMES).contains(name)) {
            return VariableRegistry.getVariable(name);
        }
        return ConstantFactory.ofName(name);
    }

    private static void appendNumber(ExpressionList list, Number value) {
        // A BigInteger is tested with signum so that a large value is never squeezed into a
        // double; other numbers are tested through doubleValue. -5 becomes the negative operator
        // followed by 5. -0.0 is not below zero, so it passes through unchanged.
        if (value instanceof BigInteger ? ((BigInteger) value).signum() < 0 : value.doubleValue() < 0) {
            list.add(OperatorFactory2.negativeOperator());
            value = value instanceof BigInteger ? ((BigInteger) value).negate() : Double.valueOf(-value.doubleValue());
        }
        list.add(new NumberToken(value));
    }

    /**
     * Writes re, a sign, im and then i. For 3-2i: 3 is written, im is negative so subtract
     * follows, im becomes 2 and is written, then i. For 0+1i only i is written. For 0-1i the
     * negative operator and i are written, because an imaginary part of one is never written out.
     */
    private static void appendComplex(ExpressionList list, IExpr re, IExpr im) {
        boolean hasReal = !re.isZero();
        if (hasReal) {
            append(list, re);
        }
        if (im.isNegative()) {
            list.add(hasReal ? OperatorFactory2.subtractOperator() : OperatorFactory2.negativeOperator());
            im = im.negate();
        } else if (hasReal) {
            list.add(OperatorFactory2.plusOperator());
        }
        if (!im.isOne()) {
            append(list, im);
        }
        list.add(ConstantFactory.createImaginary());
    }

    private static void appendPlus(ExpressionList list, IAST plus) {
        // Index 0 of an AST is its head, so the operands start at 1.
        for (int i = 1; i < plus.size(); i++) {
            IExpr term = plus.get(i);
            if (i > 1) {
                // Every term after the first that carries a negative sign is written as a
                // subtraction of its negation, so a+(-2)b reads as a − 2b; the first term keeps
                // its own sign through append.
                if (term.isNegativeSigned()) {
                    list.add(OperatorFactory2.subtractOperator());
                    term = term.negate();
                } else {
                    list.add(OperatorFactory2.plusOperator());
                }
            }
            append(list, term);
        }
    }

    /**
     * Collects all rational factors into one coefficient. Powers with a negative exponent go to
     * the denominator with a positive exponent, and every other factor goes to the numerator. For
     * (-3/2)·x·y^-1 the coefficient is -3/2, the numerator holds x and the denominator holds y.
     * The sign becomes a prefix, 3 goes in front of x and 2 joins y, and buildDerived then builds
     * the quotient.
     */
    private static void appendTimes(ExpressionList list, IAST times) {
        IExpr coefficient = F.C1;
        ExpressionList numerator = new ExpressionList();
        ExpressionList denominator = new ExpressionList();
        for (int i = 1; i < times.size(); i++) {
            IExpr factor = times.get(i);
            if (factor.isRational()) {
                coefficient = coefficient.times(factor);
            } else if (factor.isPower() && factor.exponent().isNegative()) {
                IExpr exponent = factor.exponent().negate();
                appendFactor(denominator, exponent.isOne() ? factor.base() : F.Power(factor.base(), exponent));
            } else {
                appendFactor(numerator, factor);
            }
        }
        if (coefficient.isNegative()) {
            list.add(OperatorFactory2.negativeOperator());
            coefficient = coefficient.negate();
        }
        // The cast holds because the coefficient starts at 1 and is only ever multiplied by
        // rationals.
        IRational rational = (IRational) coefficient;
        IInteger p = rational.numerator();
        IInteger q = rational.denominator();
        // The coefficient's numerator is written when it isn't 1, or when the numerator would
        // otherwise be empty. A product made only of denominator factors therefore gets 1 on top.
        if (!p.isOne() || numerator.isEmpty()) {
            ExpressionList factors = new ExpressionList();
            appendNumber(factors, p.toBigNumerator());
            // A multiplication sign is put in only where two numbers would otherwise run together,
            // as in 2×3; before a symbol the product stays implicit, as in 3x.
            if (!numerator.isEmpty() && numerator.get(0) instanceof NumberToken) {
                factors.add(OperatorFactory2.multiplyOperator());
            }
            factors.addAll(numerator);
            numerator = factors;
        }
        if (!q.isOne()) {
            appendFactor(denominator, q);
        }
        if (denominator.isEmpty()) {
            list.addAll(numerator);
        } else {
            list.addAll(ExpressionListBuilder.buildDerived(numerator, denominator));
        }
    }

    /**
     * Adds one factor of a product; a sum is bracketed, and a factor that starts with a number
     * after another factor gets a multiplication sign.
     */
    private static void appendFactor(ExpressionList list, IExpr factor) {
        // The factor is built in a separate list first, so that its first token can be inspected
        // before it is added.
        ExpressionList tokens = new ExpressionList();
        if (factor.isPlus()) {
            appendBracketed(tokens, factor);
        } else {
            append(tokens, factor);
        }
        // For example, with x already in the list and 2 as the next factor, the result is x × 2
        // rather than x2.
        if (!list.isEmpty() && !tokens.isEmpty() && tokens.get(0) instanceof NumberToken) {
            list.add(OperatorFactory2.multiplyOperator());
        }
        list.addAll(tokens);
    }

    private static void appendPower(ExpressionList list, IExpr base, IExpr exponent) {
        // A negative exponent becomes 1 over the same power with the exponent made positive; x^-2
        // becomes 1 over x^2.
        if (exponent.isNegative()) {
            ExpressionList denominator = new ExpressionList();
            appendPower(denominator, base, exponent.negate());
            list.addAll(ExpressionListBuilder.buildDerived(ExpressionList.fromValue(1), denominator));
            return;
        }
        // An exponent of 1 drops the power but still goes through appendFactor, so a sum as the
        // base stays in parentheses.
        if (exponent.isOne()) {
            appendFactor(list, base);
            return;
        }
        // Only an exponent equal to exactly 1/2 becomes a square root; other fractional exponents
        // stay as superscripts.
        if (exponent.equals(F.C1D2)) {
            list.add(FunctionFactory.sqrt());
            list.add(BracketFactory.createSqrtOpen());
            append(list, base);
            list.add(BracketFactory.createSqrtClose());
            return;
        }
        // Only a simple atom that is neither negative, a fraction nor complex stays bare, as in
        // x^2; (-2)^3 and (a+b)^2 get parentheses, so the exponent can't be read as applying to
        // just part of the base.
        if (base.isAtom() && !base.isNegative() && !base.isFraction() && !base.isComplex()
                && !(base instanceof ComplexNum)) {
            append(list, base);
        } else {
            appendBracketed(list, base);
        }
        InfixOperator power = OperatorFactory2.powerOperator();
        BracketToken open = BracketFactory.createSuperscriptOpen();
        BracketToken close = BracketFactory.createSuperscriptClose();
        list.add(power);
        list.add(open);
        append(list, exponent);
        list.add(close);
        // The superscript's open bracket is linked to the power operator and its closing bracket
        // after all three are already in the list.
        open.addChildren(power, close);
    }

    private static void appendBracketed(ExpressionList list, IExpr expr) {
        list.add(BracketFactory.createOpenParen());
        append(list, expr);
        list.add(BracketFactory.createCloseParen());
    }

    private static void appendArguments(ExpressionList list, IAST ast) {
        for (int i = 1; i < ast.size(); i++) {
            if (i > 1) {
                list.add(TokenFactory.createSeparator());
            }
            append(list, ast.get(i));
        }
    }

    private static void appendJoined(ExpressionList list, IAST ast, MathToken operator) {
        for (int i = 1; i < ast.size(); i++) {
            if (i > 1) {
                // The first gap uses the operator token that was passed in and later gaps use
                // copies, so the same token instance never sits in the list twice.
                list.add(i == 2 ? operator : operator.copy());
            }
            append(list, ast.get(i));
        }
    }
}
