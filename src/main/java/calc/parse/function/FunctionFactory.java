/*
 * Builds calculator function tokens: each factory method constructs a new FunctionToken from a
 * display symbol, an optional machine expression that replaces the symbol in text output, and a
 * token type, and byName maps typed text onto those factories. vectorOf and matrixOf put a Vector
 * or Matrix token in front of a bracketed grid of blank cells, whose first cell opener takes the
 * rest of the grid as children. fromSettings goes the other way, rebuilding a token from a
 * ParamMap written by a writeTo method.
 */
package calc.parse.function;

import app.data.ExpressionList;
import app.data.ParamMap;
import math.expr.core.TokenType;
import math.symbolic.core.ConstantExpression;
import math.symbolic.core.ConstantFactory;
import app.math.token.EmptyTokenFactory;
import app.math.token.MathToken;
import app.math.token.TokenFactory;
import calc.parse.token.BracketFactory;

public class FunctionFactory {

    private FunctionFactory() {
    }

    /**
     * Goes through create, so the type is FUNCTION and the token prints as "Ceiling" while its
     * symbol stays "Ceil".
     */
    public static FunctionToken ceiling() {
        return create("Ceil", "Ceiling");
    }

    /**
     * The one-argument constructor gives type FUNCTION and no machine expression, so toString and
     * describe both return "Floor", as named("Floor") would.
     */
    public static FunctionToken floor() {
        return new FunctionToken("Floor");
    }

    /**
     * Without a machine expression the text is the symbol "Pol"; the FUN_POL type is what sets it
     * apart from a plain named function.
     */
    public static FunctionToken polar() {
        return new FunctionToken("Pol", TokenType.FUN_POL);
    }

    public static FunctionToken rectangular() {
        return new FunctionToken("Rec", TokenType.FUN_REC);
    }

    /**
     * Symbol and machine expression are both "Integrate"; byName reaches this through "nintegrate"
     * or "dintegrate", while "integrate" goes to undefinedIntegral.
     */
    public static FunctionToken definiteIntegral() {
        return new FunctionToken("Integrate", "Integrate", TokenType.FUN_DEFINED_INTEGRATE);
    }

    public static FunctionToken argument() {
        return new FunctionToken("Arg", TokenType.FUN_ARG);
    }

    public static FunctionToken conjugate() {
        return new FunctionToken("Conjugate");
    }

    /**
     * Shown as ∏ but printed as "Product" through the machine expression.
     */
    public static FunctionToken product() {
        return new FunctionToken("∏", "Product", TokenType.FUN_PRODUCT);
    }

    public static FunctionToken sum() {
        return new FunctionToken("∑", "Sum", TokenType.FUN_SUM);
    }

    public static FunctionToken arcCsch() {
        return named("ArcCsch");
    }

    public static FunctionToken realPart() {
        return named("Re");
    }

    public static FunctionToken imaginaryPart() {
        return named("Im");
    }

    public static FunctionToken coth() {
        return named("Coth");
    }

    /**
     * Unlike coth, which has no machine expression, this shows "Coth⁻¹" but prints "ArcCoth".
     */
    public static FunctionToken arcCoth() {
        return create("Coth⁻¹", "ArcCoth");
    }

    public static FunctionToken limit() {
        return new FunctionToken("Lim", "LimitAt", TokenType.FUN_LIMIT);
    }

    public static FunctionToken rationalize() {
        return new FunctionToken("Rationalize");
    }

    /**
     * An empty symbol leaves nothing to display, while toString and describe return the machine
     * expression "List"; simplify, expandAll, factor, sqrt and iSurd follow the same pattern.
     */
    public static FunctionToken list() {
        return new FunctionToken("", "List", TokenType.FUN_LIST);
    }

    public static FunctionToken solve() {
        return new FunctionToken("Solve", TokenType.FUN_SOLVE);
    }

    public static FunctionToken simplify() {
        return new FunctionToken("", "Simplify", TokenType.FUN_SIMPLIFY);
    }

    public static FunctionToken expandAll() {
        return new FunctionToken("", "ExpandAll", TokenType.FUN_EXPAND_ALL);
    }

    public static FunctionToken undefinedIntegral() {
        return new FunctionToken("UndefinedIntegrate", TokenType.FUN_UNDEFINED_INTEGRATE);
    }

    public static FunctionToken factor() {
        return new FunctionToken("", "Factor", TokenType.FUN_FACTOR);
    }

    /**
     * Shown as "Derivative" but printed as the short machine name "D".
     */
    public static FunctionToken derivative() {
        return new FunctionToken("Derivative", "D", TokenType.FUN_DERIVATIVE);
    }

    /**
     * Returns a ConstantExpression built by ConstantFactory rather than a FunctionToken, so byName
     * cannot produce it.
     */
    public static ConstantExpression randomReal() {
        return ConstantFactory.ofNameAndText("Ran#", "RandomReal()");
    }

    public static FunctionToken mixedFraction() {
        return new FunctionToken("MixedFraction", TokenType.FUN_MIXED_FRACTION);
    }

    /**
     * One row of columns cells; vectorOf(3) gives 16 tokens: Vector, interval opener, row opener,
     * three cells of opener, blank and closer, two separators, row closer and interval closer.
     */
    public static ExpressionList vectorOf(int columns) {
        VectorToken vectorToken = new VectorToken(columns);
        return buildGrid(1, columns, vectorToken);
    }

    /**
     * The grid holds 4·rows·columns + 2·rows + 2 tokens, so matrixOf(2, 2) gives 16 + 4 + 2 = 22.
     */
    public static ExpressionList matrixOf(int rows, int columns) {
        MatrixToken matrixToken = new MatrixToken(rows, columns);
        return buildGrid(rows, columns, matrixToken);
    }

    // Emits the function token followed by a bracketed grid of empty cells, rows and cells separated.
    private static ExpressionList buildGrid(int rows, int columns, FunctionToken fTk) {
        ExpressionList rootExpression = new ExpressionList();
        rootExpression.add(fTk);
        rootExpression.add(BracketFactory.createIntervalOpenDefault());
        for (int i = 0; i < rows; i++) {
            MathToken rowOpen = BracketFactory.createTermOpenDefault();
            // The row opener is marked so the cursor cannot be placed right after it; the cell
            // openers below are left as the bracket factory makes them.
            rowOpen.setCanPutCursorAfter(false);
            rootExpression.add(rowOpen);
            for (int j = 0; j < columns; j++) {
                rootExpression.add(BracketFactory.createTermOpenDefault());
                rootExpression.add(EmptyTokenFactory.createBlank());
                rootExpression.add(BracketFactory.createTermCloseDefault());
                // Separators go only between cells: with columns = 3 one is added after j = 0 and
                // j = 1 but not after j = 2.
                if (j != columns - 1) {
                    rootExpression.add(TokenFactory.createTermSeparator());
                }
            }
            rootExpression.add(BracketFactory.createTermCloseDefault());
            // Same rule for rows, so two rows get one separator between their row closer and the
            // next row opener.
            if (i != rows - 1) {
                rootExpression.add(TokenFactory.createTermSeparator());
            }
        }
        rootExpression.add(BracketFactory.createIntervalCloseDefault());
        // With rows and columns of at least 1 the list starts with the function token, interval
        // opener and row opener, so index 3 is the first cell's opener. With columns = 0 it is the
        // first row closer, and with rows = 0 the list holds only three tokens and has no index 3.
        MathToken rootFunction = rootExpression.get(3);
        rootFunction.setCanDelete(true);
        // Every other token, including the function token, both interval brackets, all row
        // brackets and every blank, is added as a child one at a time; the identity check skips
        // only the opener itself.
        for (MathToken eachToken : rootExpression) {
            if(rootFunction != eachToken){
                rootFunction.addChildren(new MathToken[]{eachToken});
            }
        }
        return rootExpression;
    }

    public static FunctionToken iSurd() {
        return new FunctionToken("", "ISurd", TokenType.FUN_I_SURD);
    }

    /**
     * Matching runs on a lowercased copy, and aliases share a token, so "ASIN" and "arcsin" both
     * give arcSin(). Anything unmatched goes to named with the caller's spelling, so "floor"
     * yields a FUNCTION token with symbol "floor", not floor()'s "Floor". A null name fails at
     * toLowerCase.
     */
    public static FunctionToken byName(String name) {
        return switch (name.toLowerCase()) {
            case "sin" -> sin();
            case "cos" -> cos();
            case "tan" -> tan();
            case "csc" -> csc();
            case "sec" -> sec();
            case "cot" -> cot();
            case "isurd" -> iSurd();
            case "arccot", "acot" -> arcCot();
            case "arcsin", "asin" -> arcSin();
            case "arccos", "acos" -> arcCos();
            case "arctan", "atan" -> arcTan();
            case "log10" -> log10();
            // Both "log" and "ln" give the natural-log token; base 10 needs "log10", and no case
            // here returns logBase.
            case "log", "ln" -> ln();
            case "sqrt" -> sqrt();
            case "abs" -> abs();
            case "pol" -> polar();
            case "rec" -> rectangular();
            case "arg" -> argument();
            case "sum" -> sum();
            case "prod", "product" -> product();
            case "coth" -> coth();
            case "arccoth", "acoth" -> arcCoth();
            case "limit", "lim" -> limit();
            case "list" -> list();
            case "solve" -> solve();
            case "simplify" -> simplify();
            case "expandall" -> expandAll();
            case "int", "integrate", "undefinedintegrate" -> undefinedIntegral();
            case "nintegrate", "dintegrate" -> definiteIntegral();
            case "factor" -> factor();
            case "derivative" -> derivative();
            case "numericderivative" -> numericDerivative();
            case "mixedfraction" -> mixedFraction();
            default -> named(name);
        };
    }

    /**
     * The type is fixed to FUNCTION; createTyped lets the caller pick the type.
     */
    public static FunctionToken create(String name, String toExpr) {
        return createTyped(name, toExpr, TokenType.FUNCTION);
    }

    public static FunctionToken createTyped(String name, String toExpr, TokenType type) {
        return new FunctionToken(name, toExpr, type);
    }

    /**
     * Matrix and vector types are rebuilt from the type alone, and their constructors need "row"
     * and "col" keys. Any other type becomes a FunctionToken only when tokenClass is "function",
     * as FunctionToken.writeTo stores it; other classes, such as "bracket" from
     * BracketToken.writeTo, give null.
     */
    public static MathToken fromSettings(TokenType tokenType, ParamMap param) {
        return switch (tokenType) {
            case FUN_MATRIX -> new MatrixToken(param);
            case FUN_VECTOR -> new VectorToken(param);
            default -> {
                String tokenClass = param.getString("tokenClass");
                if (tokenClass != null && "function".equals(tokenClass)) {
                    yield new FunctionToken(param);
                } else {
                    yield null;
                }
            }
        };
    }

    public static FunctionToken csc() {
        return new FunctionToken("Csc", "Csc", TokenType.FUN_CSC);
    }

    /**
     * FUNCTION type and no machine expression, so the given name is printed unchanged.
     */
    public static FunctionToken named(String name) {
        return new FunctionToken(name, TokenType.FUNCTION);
    }

    public static FunctionToken sec() {
        return new FunctionToken("Sec", "Sec", TokenType.FUN_SEC);
    }

    /**
     * createTyped reaches the same constructor that sin and sec call directly, so the two forms
     * build the same kind of token.
     */
    public static FunctionToken cot() {
        return createTyped("Cot", "Cot", TokenType.FUN_COT);
    }

    public static FunctionToken arcCot() {
        return new FunctionToken("Cot⁻¹", "ArcCot", TokenType.FUN_ARCCOT);
    }

    public static FunctionToken sin() {
        return new FunctionToken("Sin", "Sin", TokenType.FUN_SIN);
    }

    public static FunctionToken arcSin() {
        return new FunctionToken("Sin⁻¹", "ArcSin", TokenType.FUN_ARCSIN);
    }

    /**
     * Unlike sin, no machine expression is set; both still print "Sin" and "Cos", because sin's
     * machine expression equals its symbol.
     */
    public static FunctionToken cos() {
        return new FunctionToken("Cos", TokenType.FUN_COS);
    }

    public static FunctionToken arcCos() {
        return new FunctionToken("Cos⁻¹", "ArcCos", TokenType.FUN_ARCCOS);
    }

    public static FunctionToken tan() {
        return new FunctionToken("Tan", TokenType.FUN_TAN);
    }

    public static FunctionToken arcTan() {
        return new FunctionToken("Tan⁻¹", "ArcTan", TokenType.FUN_ARCTAN);
    }

    public static FunctionToken sinh() {
        return named("Sinh");
    }

    public static FunctionToken arcSinh() {
        return create("Sinh⁻¹", "ArcSinh");
    }

    public static FunctionToken cosh() {
        return create("Cosh", "Cosh");
    }

    public static FunctionToken arcCosh() {
        return create("Cosh⁻¹", "ArcCosh");
    }

    public static FunctionToken tanh() {
        return new FunctionToken("Tanh");
    }

    public static FunctionToken arcTanh() {
        return create("Tanh⁻¹", "ArcTanh");
    }

    /**
     * Shares the symbol "Log" with logBase; the machine expression "Log10" and the FUN_LOG10 type
     * tell them apart.
     */
    public static FunctionToken log10() {
        return new FunctionToken("Log", "Log10", TokenType.FUN_LOG10);
    }

    public static FunctionToken ln() {
        return new FunctionToken("Ln");
    }

    public static FunctionToken sqrt() {
        return new FunctionToken("", "Sqrt", TokenType.FUN_SQRT);
    }

    public static FunctionToken lcm() {
        return new FunctionToken("LCM");
    }

    public static FunctionToken abs() {
        return new FunctionToken("Abs", TokenType.FUN_ABS);
    }

    public static FunctionToken gcd() {
        return new FunctionToken("GCD");
    }

    public static FunctionToken numericDerivative() {
        return new FunctionToken("NumericDerivative", TokenType.FUN_NUMERIC_DERIVATIVE);
    }

    /**
     * No machine expression, so this prints "Log"; only the FUN_LOG_N type separates it from
     * log10's display.
     */
    public static FunctionToken logBase() {
        return new FunctionToken("Log", TokenType.FUN_LOG_N);
    }

    /**
     * Built by create, so the type is FUNCTION and the token prints "RandomInt" while showing
     * "RanInt#".
     */
    public static FunctionToken randomInt() {
        return create("RanInt#", "RandomInt");
    }
}
