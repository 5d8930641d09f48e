/*
 * Holds Symja rule definitions as source strings. getRules gathers them into a fresh list, with
 * the fixed rules first and the generated angle-unit trigonometric rules after them.
 */
package app.math.rules;

import java.io.CharConversionException;
import java.util.ArrayList;

public class RuleLibrary {
    public static final String undefinedIntegrateRule = "UndefinedIntegrate:=Integrate";
    /**
     * Differentiates with respect to x, then binds x to $y inside the Block. Example:
     * NumericDerivative(x^2,3) gives 2x at x=3, which is 6.
     */
    public static final String numericDerivativeRule = "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); $tmp)";
    /**
     * The /; condition lets the rule match only when $y-$x>=0, so RandomInt(3,7) becomes
     * 3+RandomInteger(4).
     */
    public static final String randomIntRule = "RandomInt($x_Integer, $y_Integer):=$x+RandomInteger($y-$x) /; ($y-$x)>=0";
    /**
     * Two vectors give a cross product and two matrices give Dot. Any other pair, including a
     * matrix with a non-matrix, falls back to Times.
     */
    static final String multiplyRule = "Multiply(lhs_,rhs_):=If(And(VectorQ(lhs),VectorQ(rhs)),   Cross(lhs,rhs),   If(MatrixQ(lhs),       If(MatrixQ(rhs),           Dot(lhs, rhs),           Times(lhs, rhs)       ),       Times(lhs, rhs)   ))";
    public static final String diagonalizationName = "Diagonalization";
    protected CharConversionException error;
    private static final String percentRule = "Percent($expr_):=$expr/100";
    private static final String permutationRule = "Permutation($n_,$k_):=(Factorial($n)/Factorial($n-$k))";
    private static final String limitAtRule = "LimitAt($expr_,$value_):=Limit($expr,x->$value)";
    /**
     * The result is |a|+|b|/|c| times the product of the signs, where zero counts as positive.
     * Example: MixedFraction(-2,1,3) gives (2+1/3)*(-1), which is -7/3.
     */
    private static final String mixedFractionRule = "MixedFraction($a_,$b_,$c_):=Block({},nSign($z_):=If(Sign($z)>=0,1,-1);(Abs($a) + Abs($b)/Abs($c)) * (nSign($a) * nSign($b) * nSign($c)))";
    private static final String matrixTimesRule = "MatrixTimes(lhs_, rhs_):=If(And(MatrixQ(lhs),MatrixQ(rhs)),Dot(lhs,rhs),Times(lhs,rhs))";
    private static final String iSurdRule = "ISurd(exponent_,expr_):=Surd(expr,exponent)";
    /**
     * Column count minus rank.
     */
    private static final String nullityRule = "Nullity($m_):=Last[Dimensions[$m]] - MatrixRank[$m]";
    /**
     * Returns {P,D,P^-1}, with the eigenvectors as the columns of P and the eigenvalues on the
     * diagonal of D.
     */
    private static final String diagonalizationRule = "Diagonalization($m_):=Block({s, j},s = DiagonalMatrix[Eigenvalues[$m]];j = Transpose[Eigenvectors[$m]];\n{j,s,Inverse[j]})";
    /**
     * True when the two sides differ by less than 10^-4.
     */
    private static final String approxRule = "Approx(lhs_,rhs_):=Abs(lhs-rhs)<10^-4";

    static ArrayList<String> getRules() {
        ArrayList<String> ruleList = new ArrayList<>();
        ruleList.add(percentRule);
        ruleList.add(randomIntRule);
        ruleList.add(permutationRule);
        ruleList.add(limitAtRule);
        ruleList.add(numericDerivativeRule);
        ruleList.add(undefinedIntegrateRule);
        ruleList.add(mixedFractionRule);
        ruleList.add(iSurdRule);
        ruleList.add(multiplyRule);
        ruleList.add(matrixTimesRule);
        ruleList.add(nullityRule);
        ruleList.add(diagonalizationRule);
        ruleList.add(approxRule);
        addTrigonometricRules(ruleList);
        return ruleList;
    }

    private static void addTrigonometricRules(ArrayList<String> ruleList) {
        // Each of the six functions gets four one-argument rules, giving 24 in total. Example:
        // SinDegree(90) becomes Sin(90*Pi/180), which is Sin(Pi/2). The inverse forms multiply the
        // result by 180/Pi or 200/Pi.
        for (String funcName : new String[]{"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"}) {
            ruleList.add(funcName + "Degree($x_):=" + funcName + "($x*Pi/180)");
            ruleList.add(funcName + "Gradian($x_):=" + funcName + "($x*Pi/200)");
            ruleList.add("Arc" + funcName + "Degree($x_):=Arc" + funcName + "($x)*180/Pi");
            ruleList.add("Arc" + funcName + "Gradian($x_):=Arc" + funcName + "($x)*200/Pi");
        }
        // The loop only makes one-argument forms, so the two-argument ArcTan, Arg and VectorAngle
        // conversions are added here.
        ruleList.add("ArcTanDegree($x_,$y_):=ArcTan($x,$y)*180/Pi");
        ruleList.add("ArcTanGradian($x_,$y_):=ArcTan($x,$y)*200/Pi");
        ruleList.add("ArgDegree($x_):=Arg($x)*180/Pi");
        ruleList.add("ArgGradian($x_):=Arg($x)*200/Pi");
        ruleList.add("VectorAngleDegree($x_,$y_):=VectorAngle($x,$y)*180/Pi");
        ruleList.add("VectorAngleGradian($x_,$y_):=VectorAngle($x,$y)*200/Pi");
    }
}
