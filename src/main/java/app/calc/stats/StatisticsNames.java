/*
 * Holds the display labels and lookup keys for statistics results and builds the tokens that show
 * them. Most getters pass a label as the first argument and a key as the second to
 * ConstantFactory.ofNameAndText. getNormalP, getNormalQ and getNormalR instead build function
 * tokens with FunctionFactory.create. The estimate and normalize-variate getters build new postfix
 * operators with 180 as the third argument. The class holds no mutable state, so every getter
 * depends only on the constants declared here.
 */
package app.calc.stats;

import math.expr.core.TokenType;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import app.calc.operator.PostfixOperator;
import math.symbolic.core.ConstantFactory;
import app.math.token.MathToken;
import app.data.ParamMap;

import java.io.BufferedOutputStream;
import java.nio.ByteBuffer;

/**
 * Labels, keys and token factories for statistics variables and functions.
 */
public class StatisticsNames {
    /**
     * Declared apart from the other y labels; getSampleStdY pairs it with SAMPLE_STD_Y_KEY.
     */
    public static final String SAMPLE_STD_Y_LABEL = "sy (Sample std dev)";
    //Variable keys
    public static final String NUMBER_OF_ITEMS_KEY = "NumberOfItem";
    /**
     * Each key is the second argument to ofNameAndText in its getter and the matching label the
     * first. Keys are plain ASCII, while many labels contain Unicode escapes.
     */
    public static final String MEAN_X_KEY = "MeanX";
    public static final String POPULATION_STD_X_KEY = "PopulationStdX";
    public static final String POPULATION_STD2_X_KEY = "PopulationStd2X";
    public static final String SAMPLE_STD_X_KEY = "SampleStdX";
    public static final String SAMPLE_STD2_X_KEY = "SampleStd2X";
    public static final String MEAN_Y_KEY = "MeanY";
    public static final String POPULATION_STD2_Y_KEY = "PopulationStd2Y";
    public static final String POPULATION_STD_Y_KEY = "PopulationStdY";
    public static final String SAMPLE_STD2_Y_KEY = "SampleStd2Y";
    public static final String SAMPLE_STD_Y_KEY = "SampleStdY";
    /**
     * Short labels for extremes and quartiles; unlike the deviation labels they carry no
     * parenthesised description.
     */
    public static final String MIN_X_LABEL = "min(x)";
    public static final String MAX_X_LABEL = "max(x)";
    public static final String QUARTILE1_LABEL = "Q1";
    public static final String MEDIAN_LABEL = "Median";
    public static final String QUARTILE3_LABEL = "Q3";
    public static final String MIN_Y_LABEL = "min(y)";
    public static final String MAX_Y_LABEL = "max(y)";
    public static final String MIN_X_KEY = "MinX";
    public static final String MAX_X_KEY = "MaxX";
    /**
     * The only key in lower case; getMedian pairs it with MEDIAN_LABEL.
     */
    public static final String MEDIAN_KEY = "med";
    /**
     * Keys say Quantile while labels and getters say Quartile: getQuartile1 uses QUARTILE1_LABEL
     * with QUANTILE1_KEY, and getQuartile3 does the same with the Q3 pair.
     */
    public static final String QUANTILE1_KEY = "Quantile1";
    public static final String QUANTILE3_KEY = "Quantile3";
    public static final String MIN_Y_KEY = "MinY";
    public static final String MAX_Y_KEY = "MaxY";
    public static final String SUM_X2_LABEL = "\u2211x\u00B2"; //Sigma x^2
    /**
     * Regression coefficient labels; getACoefficient, getBCoefficient and getCCoefficient each
     * pair one with the key of the same letter.
     */
    public static final String A_COEFFICIENT_LABEL = "A Coefficient";
    public static final String B_COEFFICIENT_LABEL = "B Coefficient";
    public static final String C_COEFFICIENT_LABEL = "C Coefficient";
    /**
     * getRCorrelation pairs this with D_CORRELATION_KEY, so the label's letter r and the key's
     * letter D differ; search by either name when tracing the value.
     */
    public static final String R_CORRELATION_LABEL = "r Correlation";
    /**
     * Used as operator names by getEstimateX and getEstimateY, not as constant labels.
     */
    public static final String ESTIMATE_X_LABEL = "x\u0302";
    public static final String ESTIMATE_Y_LABEL = "y\u0302";
    public static final String A_COEFFICIENT_KEY = "ACoefficient";
    public static final String B_COEFFICIENT_KEY = "BCoefficient";
    public static final String C_COEFFICIENT_KEY = "CCoefficient";
    public static final String REGRESSION_EXPRESSION_KEY = "RegressionExpression";
    public static final String D_CORRELATION_KEY = "DCorrelation";
    public static final String ESTIMATE_X_KEY = "EstimateX";
    public static final String ESTIMATE_Y_KEY = "EstimateY";
    //Normal dist
    public static final String NORMAL_P_LABEL = "P";
    /**
     * Together with NORMAL_P_LABEL and NORMAL_R_LABEL, names the function tokens from getNormalP,
     * getNormalQ and getNormalR, each combined with the CDF key of the same letter.
     */
    public static final String NORMAL_Q_LABEL = "Q";
    public static final String NORMAL_R_LABEL = "R";
    /**
     * Name of the postfix operator from getNormalizeVariate, which is built from this label and a
     * token type without NORMALIZE_VARIATE_KEY.
     */
    public static final String NORMALIZE_VARIATE_LABEL = "\u21E8t";
    /**
     * Second arguments to FunctionFactory.create in the three normal-distribution getters.
     */
    public static final String CDF_NORMAL_P_KEY = "CDFNormalDistP";
    public static final String CDF_NORMAL_Q_KEY = "CDFNormalDistQ";
    public static final String CDF_NORMAL_R_KEY = "CDFNormalDistR";
    public static final String NORMALIZE_VARIATE_KEY = "NormalizeVariate";
    public static final String SUM_X_LABEL = "\u2211x"; //Sigma x
    public static final String SUM_Y2_LABEL = "\u2211y\u00B2";//Sigma y^2
    public static final String SUM_Y_LABEL = "\u2211y";//Sigma y
    public static final String SUM_XY_LABEL = "\u2211xy";//Sigma xy
    public static final String SUM_X3_LABEL = "\u2211x\u00B3";//Sigma x^3
    public static final String SUM_X2Y_LABEL = "\u2211x\u00B2y";//Sigma x^2y
    public static final String SUM_X4_LABEL = "\u2211x\u2074";//Sigma x^4
    /**
     * Sum keys mirror the sum labels above: SUM_X2_KEY goes with SUM_X2_LABEL, SUM_X2Y_KEY with
     * SUM_X2Y_LABEL, and so on, each pair joined in the getter with the same suffix.
     */
    public static final String SUM_X2_KEY = "SumX2";
    public static final String SUM_X_KEY = "SumX";
    public static final String SUM_Y2_KEY = "SumY2";
    public static final String SUM_Y_KEY = "SumY";
    public static final String SUM_XY_KEY = "SumXY";
    public static final String SUM_X3_KEY = "SumX3";
    public static final String SUM_X2Y_KEY = "SumX2Y";
    public static final String SUM_X4_KEY = "SumX4";
    /**
     * Descriptive labels for count, means and deviations; the parenthesised text is part of the
     * name shown to the user.
     */
    public static final String NUMBER_OF_ITEMS_LABEL = "n (Number of items)";
    public static final String MEAN_X_LABEL = "Mean_x (Mean of x)";
    public static final String POPULATION_STD_X_LABEL = "\u03C3x (Population std dev)";
    public static final String POPULATION_STD2_X_LABEL = "\u03C3\u00B2x (Population std dev)";
    public static final String SAMPLE_STD_X_LABEL = "sx (Sample std dev)";
    public static final String SAMPLE_STD2_X_LABEL = "s\u00B2x (Sample std dev)";
    /**
     * Bare, unlike MEAN_X_LABEL, which carries a parenthesised description.
     */
    public static final String MEAN_Y_LABEL = "Mean_y";
    public static final String POPULATION_STD2_Y_LABEL = "\u03C3\u00B2y (Population std dev)";
    public static final String POPULATION_STD_Y_LABEL = "\u03C3y (Population std dev)";
    public static final String SAMPLE_STD2_Y_LABEL = "s\u00B2y (Sample std dev)";

    public static MathToken getRCorrelation() {
        return ConstantFactory.ofNameAndText(R_CORRELATION_LABEL, D_CORRELATION_KEY);
    }

    public static MathToken getACoefficient() {
        return ConstantFactory.ofNameAndText(A_COEFFICIENT_LABEL, A_COEFFICIENT_KEY);
    }

    public static MathToken getBCoefficient() {
        return ConstantFactory.ofNameAndText(B_COEFFICIENT_LABEL, B_COEFFICIENT_KEY);
    }

    public static MathToken getCCoefficient() {
        return ConstantFactory.ofNameAndText(C_COEFFICIENT_LABEL, C_COEFFICIENT_KEY);
    }

    /**
     * Unlike the constant getters, returns a FunctionToken from FunctionFactory.create, with the
     * label as first argument and the CDF key as second.
     */
    public static FunctionToken getNormalP() {
        return FunctionFactory.create(NORMAL_P_LABEL, CDF_NORMAL_P_KEY);
    }

    public static FunctionToken getNormalQ() {
        return FunctionFactory.create(NORMAL_Q_LABEL, CDF_NORMAL_Q_KEY);
    }

    public static FunctionToken getNormalR() {
        return FunctionFactory.create(NORMAL_R_LABEL, CDF_NORMAL_R_KEY);
    }

    public static MathToken getNormalizeVariate() {
        // 180 is the third PostfixOperator argument, shared with getEstimateX and getEstimateY,
        // while ConversionCommand passes 157 in the same position. Each call builds a new operator
        // instance.
        return new PostfixOperator(NORMALIZE_VARIATE_LABEL,
                TokenType.OPERATOR_NORMALIZE_VARIATE, 180);
    }

    public static MathToken getEstimateX() {
        return new PostfixOperator(ESTIMATE_X_LABEL, TokenType.OPERATOR_ESTIMATE_X, 180);
    }

    public static MathToken getEstimateY() {
        return new PostfixOperator(ESTIMATE_Y_LABEL, TokenType.OPERATOR_ESTIMATE_Y, 180);
    }

    private BufferedOutputStream findError() { return null; }

    private ByteBuffer findBuffer() { return null; }

    /**
     * From here on the getters repeat one pattern: label first and key second to
     * ConstantFactory.ofNameAndText.
     */
    public static MathToken getSumX2() {
        return ConstantFactory.ofNameAndText(SUM_X2_LABEL, SUM_X2_KEY);
    }

    /**
     * Returns null for every key and never reads json. Statistics data tokens come from
     * StatCommandFactory.create, which handles VAR_STAT_SINGLE and VAR_STAT_PAIRED.
     */
    public static MathToken create(TokenType key, ParamMap json) {
        return null;
    }

    public static MathToken getSumX() {
        return ConstantFactory.ofNameAndText(SUM_X_LABEL, SUM_X_KEY);
    }

    public static MathToken getSumY2() {
        return ConstantFactory.ofNameAndText(SUM_Y2_LABEL, SUM_Y2_KEY);
    }

    public static MathToken getSumY() {
        return ConstantFactory.ofNameAndText(SUM_Y_LABEL, SUM_Y_KEY);
    }

    public static MathToken getSumXY() {
        return ConstantFactory.ofNameAndText(SUM_XY_LABEL, SUM_XY_KEY);
    }

    public static MathToken getSumX3() {
        return ConstantFactory.ofNameAndText(SUM_X3_LABEL, SUM_X3_KEY);
    }

    public static MathToken getSumX2Y() {
        return ConstantFactory.ofNameAndText(SUM_X2Y_LABEL, SUM_X2Y_KEY);
    }

    public static MathToken getSumX4() {
        return ConstantFactory.ofNameAndText(SUM_X4_LABEL, SUM_X4_KEY);
    }

    /**
     * Count and mean getters take their labels from the descriptive constants declared at the end
     * of the label list.
     */
    public static MathToken getNumberOfItems() {
        return ConstantFactory.ofNameAndText(NUMBER_OF_ITEMS_LABEL, NUMBER_OF_ITEMS_KEY);
    }

    public static MathToken getMeanX() {
        return ConstantFactory.ofNameAndText(MEAN_X_LABEL, MEAN_X_KEY);
    }

    public static MathToken getPopulationStdX() {
        return ConstantFactory.ofNameAndText(POPULATION_STD_X_LABEL, POPULATION_STD_X_KEY);
    }

    public static MathToken getPopulationStd2X() {
        return ConstantFactory.ofNameAndText(POPULATION_STD2_X_LABEL, POPULATION_STD2_X_KEY);
    }

    /**
     * Deviation getters come in plain and squared pairs, for example getSampleStdX with
     * SAMPLE_STD_X_KEY and getSampleStd2X with SAMPLE_STD2_X_KEY.
     */
    public static MathToken getSampleStdX() {
        return ConstantFactory.ofNameAndText(SAMPLE_STD_X_LABEL, SAMPLE_STD_X_KEY);
    }

    public static MathToken getSampleStd2X() {
        return ConstantFactory.ofNameAndText(SAMPLE_STD2_X_LABEL, SAMPLE_STD2_X_KEY);
    }

    public static MathToken getMeanY() {
        return ConstantFactory.ofNameAndText(MEAN_Y_LABEL, MEAN_Y_KEY);
    }

    public static MathToken getPopulationStdY() {
        return ConstantFactory.ofNameAndText(POPULATION_STD_Y_LABEL, POPULATION_STD_Y_KEY);
    }

    public static MathToken getPopulationStd2Y() {
        return ConstantFactory.ofNameAndText(POPULATION_STD2_Y_LABEL, POPULATION_STD2_Y_KEY);
    }

    public static MathToken getSampleStdY() {
        return ConstantFactory.ofNameAndText(SAMPLE_STD_Y_LABEL, SAMPLE_STD_Y_KEY);
    }

    public static MathToken getSampleStd2Y() {
        return ConstantFactory.ofNameAndText(SAMPLE_STD2_Y_LABEL, SAMPLE_STD2_Y_KEY);
    }

    /**
     * Min, max, median and quartile getters use the short labels; see QUANTILE1_KEY for the
     * Quartile and Quantile naming split.
     */
    public static MathToken getMinX() {
        return ConstantFactory.ofNameAndText(MIN_X_LABEL, MIN_X_KEY);
    }

    public static MathToken getMaxX() {
        return ConstantFactory.ofNameAndText(MAX_X_LABEL, MAX_X_KEY);
    }

    public static MathToken getMedian() {
        return ConstantFactory.ofNameAndText(MEDIAN_LABEL, MEDIAN_KEY);
    }

    public static MathToken getQuartile1() {
        return ConstantFactory.ofNameAndText(QUARTILE1_LABEL, QUANTILE1_KEY);
    }

    public static MathToken getQuartile3() {
        return ConstantFactory.ofNameAndText(QUARTILE3_LABEL, QUANTILE3_KEY);
    }

    public static MathToken getMinY() {
        return ConstantFactory.ofNameAndText(MIN_Y_LABEL, MIN_Y_KEY);
    }

    public static MathToken getMaxY() {
        return ConstantFactory.ofNameAndText(MAX_Y_LABEL, MAX_Y_KEY);
    }

}
