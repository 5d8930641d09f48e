/*
 * Turns a parsed function-call node into Mathematica-like call text, e.g. Integrate(f,{x,a,b}),
 * choosing the format by the function's name and token type. valueToString first tries formatTrig,
 * whose null result means the name is not trigonometric. It then dispatches on the token type and
 * sends every remaining function to formatFunction. Children are formatted with a copy of the
 * incoming EvaluateConfig that either has the call's bound variable names added or has its angle
 * unit forced to radians, while integration and summation bounds use the caller's config. isLocked
 * and isFixed classify list nodes from their children and other calls through KnownFunctionNames.
 */
package app.export.mathematica;

import android.os.Build;
import app.expr.util.KnownFunctionNames;
import app.math.token.MathToken;
import calc.parse.function.FunctionToken;
import com.soltavik.common.debug.DebugLog;
import eval.config.AngleUnit;
import eval.config.EvaluateConfig;
import eval.error.token.TokenException;
import math.symbolic.core.AbstractExpression;

/**
 * Wraps one FunctionToken as its value; the call's arguments are the inherited children, indexed
 * from 0 in argument order.
 */
public class FunctionNodeFormatter extends ExprNode<FunctionToken> {
    public FunctionNodeFormatter(FunctionToken value) {
        super(value);
    }

    /**
     * Does a case-insensitive linear scan of AngleFunctionMapper.trigRewriteNames; a match makes
     * valueToString's default branch format the call with radians.
     */
    private boolean isKnownName(String name) {
        for (String s : AngleFunctionMapper.trigRewriteNames) {
            if (name.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * requireVariable is asked to confirm that child index is a variable, then that variable's key
     * is added to a config copy; for Roots(p, y) with index 1 this adds y. The cast on the next
     * line relies on that check, since a non-expression value would throw ClassCastException.
     */
    private EvaluateConfig withArgument(int index, EvaluateConfig config) {
        requireVariable(index);
        AbstractExpression x = (AbstractExpression) ((ExprNode) getChildren().get(index)).getValue();
        return config.copy().addVariable(x.getKey());
    }

    /**
     * Handles an argument that is a list such as {x, y}. expandChild(index) runs first, then the
     * child is cast to FunctionNodeFormatter and the key of each of its children is added to one
     * config copy, giving x and y. Every element must be a VariableNodeFormatter, or the cast
     * inside the loop throws ClassCastException.
     */
    private EvaluateConfig withArgsOf(int index, EvaluateConfig config) {
        expandChild(index);
        FunctionNodeFormatter arg = (FunctionNodeFormatter) getChildren().get(index);
        EvaluateConfig eval = config.copy();
        for (ExprNode<? extends MathToken> argument : arg.getChildren()) {
            AbstractExpression var = ((VariableNodeFormatter) argument).getValue();
            eval.addVariable(var.getKey());
        }
        return eval;
    }

    /**
     * special format of function
     *
     * @param config culture
     * @return string representation
     */
    private String formatFunction(EvaluateConfig config) {
        // name keeps the token's own spelling; only the JSX branch at the end replaces it.
        String name = value.toString();
        // result stays the caller's config unless a branch binds variables, in which case it
        // becomes the copy returned by withArgument, withArgsOf or copy().
        EvaluateConfig result = config;
        // These calls name one variable as their second argument; for example, Discriminant(p, x)
        // formats p with x registered.
        if (name.equalsIgnoreCase("Discriminant") || name.equalsIgnoreCase("Roots")
                || name.equalsIgnoreCase("Exponent") || name.equalsIgnoreCase("Eliminate")
                || name.equalsIgnoreCase("InterpolatingPolynomial")) {
            requireChildCount(2);
            result = withArgument(1, result); //the second argument is variable
        } else if (name.equalsIgnoreCase("Resultant") || name.equalsIgnoreCase("Fit")) {
            // Resultant and Fit take three arguments, with the variable last at index 2.
            requireChildCount(3);
            result = withArgument(2, result); //the third argument is variables
        } else if (name.equalsIgnoreCase("FindInstance") || name.equalsIgnoreCase("GroebnerBasis")
                || name.equalsIgnoreCase("MonomialList") || name.equalsIgnoreCase("NMaximize")
                || name.equalsIgnoreCase("NMinimize") || name.equalsIgnoreCase("SatisfiableQ")
                || name.equalsIgnoreCase("TautologyQ")) {
            // These calls take a variable list as their second argument, so FindInstance(eqs, {x,
            // y}) registers both x and y.
            requireChildCount(2);
            result = withArgsOf(1, result);
        } else if (name.equalsIgnoreCase("FindRoot")) {
            // The second argument must be a bracketed triple such as {x, a, b}. The count and
            // variable checks run on that inner node, and only its first element is registered.
            requireChildCount(2);
            requireBrackets(1);
            FunctionNodeFormatter arg1 = (FunctionNodeFormatter) getChildren().get(1);
            arg1.requireChildCount(3);
            arg1.requireVariable(0); //get the first arg
            result = arg1.withArgument(0, result);
        } else if (name.equalsIgnoreCase("Solve")) {
            requireChildCount(2);
            if (getChildren().get(0).isBracketNode()) {
                //the first argument is set of equations
                result = withArgsOf(1, result);
            } else {
                //it is only a single equation
                result = withArgument(1, result);
            }
        } else if (name.equalsIgnoreCase("SatisfiabilityCount")) {
            // A single argument binds nothing; with two or more arguments, requireChildCount(2) is
            // applied and the second argument is read as a variable list.
            if (getChildren().size() < 2) {
                requireChildCount(1);
            } else {
                requireChildCount(2);
                result = withArgsOf(1, result);
            }
        } else if (name.equalsIgnoreCase("SatisfiabilityInstances")) {
            // Two or three arguments are accepted, each count going through requireChildCount; in
            // both cases the second argument is the variable list.
            if (getChildren().size() != 2) {
                requireChildCount(3);
            } else {
                requireChildCount(2);
            }
            result = withArgsOf(1, result);
        } else if (name.equalsIgnoreCase("NRoots")) {
            //the first argument is set of polynomial, and next is in 'x' variable
            //because only one variable appear there thus provide one variable is enough
            requireChildCount(1);
            result = result.copy().addVariable("x");
        } else {
            // Any other name is formatted with the incoming config; only the JSX engine renames
            // it, through mapInverseName.
            if (config.getEngineType() == EvaluateConfig.EngineType.JSX) {
                //convert inverse name to right format with JSX
                name = AngleFunctionMapper.mapInverseName(name, result);
            }
        }
        // toStringFrom formats every child with the chosen config, so for Exponent(p, x) the whole
        // argument list, p included, is formatted with x registered.
        return name + "(" + toStringFrom(result) + ")";
    }

    /**
     * format the integral
     *
     * @param config culture
     * @return the integral call
     */
    private String formatIntegral(EvaluateConfig config) {
        // Three arguments mean an implicit variable x and four mean an explicit one; any other
        // count is passed to requireChildCount(3).
        if (childCount() != 3 && childCount() != 4) {
            requireChildCount(3);
        }
        EvaluateConfig cfg;
        //configuration
        if (childCount() == 4) {
            cfg = withArgument(1, config);//second argument is variable
        } else {
            cfg = config.copy().addVariable("x");
        }
        // Only the integrand, child 0, is formatted with cfg; the variable and bound children use
        // the plain config.
        if (childCount() == 3) {
            // integral over x: int(f(x), a, b)
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) || !DebugLog.enabled) {
                return "Integrate(" + children.get(0).valueToString(cfg) +
                        ",{" + "x" +
                        "," + children.get(1).valueToString(config) +
                        "," + children.get(2).valueToString(config) + "})";
            } else {
                return "NIntegrate(" + children.get(0).valueToString(cfg) +
                        ",{" + "x" +
                        "," + children.get(1).valueToString(config) +
                        "," + children.get(2).valueToString(config) + "},Method->Romberg)";
            }
        } else {
            //integral over a given variable: int(f(x), x, a, b)
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) || !DebugLog.enabled) {
                return "Integrate(" + children.get(0).valueToString(cfg) +
                        ",{" + children.get(1).valueToString(config) +
                        "," + children.get(2).valueToString(config) +
                        "," + children.get(3).valueToString(config) + "})";
            } else {
                return "NIntegrate(" + children.get(0).valueToString(cfg) +
                        ",{" + children.get(1).valueToString(config) +
                        "," + children.get(2).valueToString(config) +
                        "," + children.get(3).valueToString(config) + "},Method->Romberg)";
            }
        }
    }

    /**
     * format nth root expression
     *
     * @param config culture
     * @return string represent
     */
    private String formatNthRoot(EvaluateConfig config) {
        // The first child is the root degree and the second the radicand, so degree 3 and radicand
        // 8 give ((8)^(1/(3))). Outside debug mode, a degree containing a decimal has
        // resetNumberFlags applied before it is formatted.
        requireChildCount(2);
        ExprNode f = getFirstChild();//get the first operand
        ExprNode s = getSecondChild();//get second operand
        if (!config.isDebug()) {
            if (hasDecimal(f)) {
                resetNumberFlags(f);
            }
        }
        return "((" + s.valueToString(config) + ")^(1/(" + f.valueToString(config) + ")))";
    }

    /**
     * format the trigonometric function
     */
    private String formatTrig(EvaluateConfig config) {
        // The upper-cased name is compared, so sin, Sin and SIN all match; any other name leaves
        // the switch and returns null.
        switch (value.toString().toUpperCase()) {
            case "SIN":
            case "COS":
            case "TAN":
            case "COT":
            case "CSC":
            case "SEC":
                // Direct functions must have exactly one argument. JSX uses wrapWithAngleUnit and
                // other engines use applyAngleUnitName, each given the name, the formatted
                // arguments and config.
                requireChildCount(1);
                String name = value.toString();
                String arg = toStringFrom(config);
                if (config.getEngineType() == EvaluateConfig.EngineType.JSX) {
                    return AngleFunctionMapper.wrapWithAngleUnit(name, arg, config);
                } else {
                    return AngleFunctionMapper.applyAngleUnitName(name, arg, config);
                }
            case "ARCCOS":
            case "ARCSIN":
            case "ARCTAN":
            case "ARCCOT":
            case "ARCCSC":
            case "ARCSEC":
            case "ARG":
            case "VECTORANGLE":
                //inverse trigonometric function
                name = value.toString(); //name of function
                // The inverse group, plus Arg and VectorAngle, checks no argument count and
                // formats all children; JSX goes through wrapInverseWithAngleUnit instead.
                arg = toStringFrom(config);
                if (config.getEngineType() == EvaluateConfig.EngineType.JSX) {
                    return AngleFunctionMapper.wrapInverseWithAngleUnit(name, arg, config);
                } else {
                    return AngleFunctionMapper.applyAngleUnitName(name, arg, config);
                }
        }
        return null;
    }

    @Override
    public String valueToString(EvaluateConfig config) {
        // Trigonometric names are tried before the token type is examined; a non-null result ends
        // the call.
        String result = formatTrig(config);
        if (result != null) {
            return result;
        }
        switch (value.getType()) {
            case FUN_SUM:
            case FUN_PRODUCT: {
                // With three arguments, a sum or product runs over an implicit x, giving
                // name(f,{x,a,b}), and only f is formatted with x added.
                if (childCount() == 3) {
                    EvaluateConfig cfg = config.copy().addVariable("x");
                    return value.toString() + "(" + children.get(0).valueToString(cfg) +
                            "," + "{" + "x" +
                            "," + children.get(1).valueToString(config) +
                            "," + children.get(2).valueToString(config) + "})";
                }
                // Otherwise the form is name(f, k, a, b) with child 1 a variable; children f, k, 1
                // and 10 give name(f,{k,1,10}).
                requireChildCount(4);
                requireVariable(1);
                AbstractExpression var = ((VariableNodeFormatter) getChildren().get(1)).getValue();
                String x = var.getKey();
                EvaluateConfig cfg = config.copy().addVariable(x);
                return value.toString() + "(" + children.get(0).valueToString(cfg) +
                        "," + "{" + x +
                        "," + children.get(2).valueToString(config) +
                        "," + children.get(3).valueToString(config) + "})";
            }
            case FUN_NUMERIC_DERIVATIVE: {
                requireChildCount(2);
                // Both arguments are formatted together, with x added to the config copy.
                EvaluateConfig cfg = config.copy().addVariable("x");
                return value.toString() + "(" + toStringFrom(cfg) + ")";
            }
            case FUN_DERIVATIVE: {
                requireChildCount(2);
                // The second argument must be an AbstractExpression; any other token raises a
                // TokenException carrying it.
                final MathToken var = getChildren().get(1).getValue();
                if (!(var instanceof AbstractExpression)) {
                    throw new TokenException(var);
                }
                EvaluateConfig cfg = config.copy();
                cfg.setKeepAllVariables(true); //keep all variables
                cfg.setAngleUnit(AngleUnit.RADIAN); //use radian in the derivative expression
                return value.toString() + "(" + toStringFrom(cfg) + ")";
            }
            case FUN_UNDEFINED_INTEGRATE: {
                requireChildCount(2);
                final MathToken var = getChildren().get(1).getValue();
                if (!(var instanceof AbstractExpression)) {
                    throw new TokenException(var);
                }
                // Unlike the derivative branch, this binds only the given variable's key rather
                // than keeping all variables.
                EvaluateConfig cfg = config.copy().addVariable(((AbstractExpression) var).getKey());
                cfg.setAngleUnit(AngleUnit.RADIAN); //use radian in the integral expression, always
                return value.toString() + "(" + toStringFrom(cfg) + ")";
            }
            case FUN_DEFINED_INTEGRATE: {
                return formatIntegral(config);
            }
            case FUN_LIMIT: {
                requireChildCount(2);
                EvaluateConfig cfg = config.copy().addVariable("x"); //limit over x
                cfg.setAngleUnit(AngleUnit.RADIAN); //use radian in the limit expression
                return value.toString() + "(" + toStringFrom(cfg) + ")";
            }
            case FUN_POL:
                requireChildCount(2);
                // Parts a and b become (a+(b)*I); for example, children 3 and 4 give (3+(4)*I).
                return "(" + children.get(0).valueToString(config) + "+(" + children.get(1).valueToString(config) + ")*I)";
            case FUN_REC:
                requireChildCount(2);
                // Modulus r and angle t become (r)*C+((r)*S)*I, where C and S are the Cos and Sin
                // calls that applyAngleUnitName builds for t; each child is formatted once and the
                // text is reused.
                String modulus = children.get(0).valueToString(config);
                String angle = children.get(1).valueToString(config);
                String real = "(" + modulus + ")*" + AngleFunctionMapper.applyAngleUnitName("Cos", angle, config);
                String imaginary = "(" + modulus + ")*" + AngleFunctionMapper.applyAngleUnitName("Sin", angle, config);
                return real + "+(" + imaginary + ")*I";
            case FUN_I_SURD:
                return formatNthRoot(config);
            case FUN_SOLVE: {
                EvaluateConfig cfg = config.copy().setKeepAllVariables(true); //regconize all variables
                return value.toString() + "(" + toStringFrom(cfg) + ")";
            }
            default:
                // Names in trigRewriteNames get radians; config is rebound to the copy so that
                // formatFunction receives it.
                if (isKnownName(value.toString())) {
                    config = config.copy().setAngleUnit(AngleUnit.RADIAN);//use radian for listed names
                }
                //the left is normal
                return formatFunction(config);
        }
    }

    public boolean isTrigFunction() {
        // Tests describe() rather than toString(), against the same names formatTrig handles.
        String func = getValue().describe();
        switch (func.toUpperCase()) {
            case "SIN":
            case "COS":
            case "TAN":
            case "COT":
            case "CSC":
            case "SEC":
            case "ARCCOS":
            case "ARCSIN":
            case "ARCTAN":
            case "ARCCOT":
            case "ARCCSC":
            case "ARCSEC":
            case "ARG":
            case "VECTORANGLE":
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isLocked(EvaluateConfig config) {
        // A list node is locked only when every child is itself a list, so an empty list counts as
        // locked; a non-list call is locked when its name is in the KnownFunctionNames matrix
        // table, e.g. Transpose.
        if (this.isList()) {
            for (ExprNode<? extends MathToken> node : getChildren()) {
                if (!node.isList()) {
                    return false;
                }
            }
            return true;
        }
        return KnownFunctionNames.isMatrixFunction(value.toString());
    }

    @Override
    public boolean isFixed(EvaluateConfig config) {
        // A list node is fixed only when no child is a list, locked or fixed: the first such child
        // returns false, and an empty list is fixed. Non-list calls are fixed when named in the
        // vector table, e.g. Cross.
        if (this.isList()) {
            for (ExprNode<? extends MathToken> node : getChildren()) {
                if (!node.isList() && !node.isLocked(config) && !node.isFixed(config)) {
                    continue;
                }
                return false;
            }
            return true;
        }
        return KnownFunctionNames.isVectorFunction(value.toString());
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
