package c.f.a.format;

import java.math.BigDecimal;

import app.math.token.MathToken;
import app.math.token.QuotedToken;
import calc.parse.token.BracketFactory;
import calc.parse.token.BracketToken;
import app.calc.token.NumberToken;
import app.calc.token.TokenFactory;
import app.calc.operator.InfixOperator;
import app.calc.operator.OperatorFactory2;
import app.data.ExpressionList;
import app.config2.EvalContext;

/**
 * Format number
 */
public class NumberFormatter {

    /**
     * @param n             - number need format
     * @param mode          - format mode
     * @param sciDigit      - Scientific decimal digit
     * @param decimalDigit  - Fixed decimal digit
     * @param engineerDigit - Engineer decimal digit
     * @return formatted number
     */
    public static ExpressionList formatWithMode(NumberToken n, DisplayFormat mode,
                                                  int sciDigit, int decimalDigit, int engineerDigit) {
        // Any exception thrown while formatting falls back to a list holding only the original
        // token, unformatted.
        try {
            BigDecimal decimalValue = n.toBigDecimal();
            String result;
            switch (mode) {
                case NORMAL:
                    // NORMAL formats the token's own string, and every other mode uses its
                    // BigDecimal value.
                    result = formatDecimal(n.getValue());
                    break;
                case FIXED:
                    result = formatFixed(decimalValue, decimalDigit);
                    break;
                case SCI:
                    result = formatScientific(decimalValue, sciDigit);
                    break;
                case ENG:
                    result = formatEngineering(decimalValue, engineerDigit);
                    break;
                case ENG_SI:
                    result = formatSi(decimalValue, engineerDigit);
                    break;
                default:
                    result = n.getValue();
                    break;
            }
            // Output from SCI or ENG, or an exponent kept by the adaptive format, is drawn as
            // mantissa × 10^exponent. An SI result ending in the exa prefix "E" also lands here,
            // but splits into one part and is appended char by char.
            if (result.contains("E") || result.contains("e")) {
                return toGlyphs(result);
            } else {
                ExpressionList expressionList = new ExpressionList();
                appendDigits(expressionList, result);
                return expressionList;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ExpressionList(new MathToken[]{n});
        }
    }

    /**
     * The number in the display format the options hold (NORMAL, FIX, SCI, ENG or ENG(SI) from the
     * settings); without options, in the format given.
     */
    public static ExpressionList format(NumberToken value, DisplayFormat format, EvalContext options) {
        return formatWithOptions(value, options != null ? options.getDisplayFormat() : format, options);
    }

    public static ExpressionList formatWithOptions(NumberToken value,
                                                   DisplayFormat format, EvalContext options) {
        // A null options object gives 10 digits to every mode.
        int engineerDigit = options != null ? options.getEngineeringDigits() : 10;
        int decimalDigit = options != null ? options.getFixedDigits() : 10;
        int sciDigit = options != null ? options.getScientificDigits() : 10;
        return formatWithMode(value, format, sciDigit, decimalDigit, engineerDigit);
    }

    public static String formatEngineering(Number number, int digit) {
        return new EngineeringFormatter().format(number, digit);
    }

    /**
     * Display result with fixed decimal places
     */
    public static String formatFixed(Number result, int decimalPlaces) {
        return new FixedFormatter().formatFixed(result, decimalPlaces);
    }

    public static String formatSi(Number number, int optimalDigits) {
        return new SiPrefixFormatter().formatSi(number, optimalDigits);
    }
    /**
     * @param value is a number
     * @return formatted with up to 11 decimal places
     */
    public static String formatDecimal(String value) {
        return new AdaptiveDecimalFormatter().formatAdaptive(value);
    }

    /**
     * Show result as exactly result, but still be formatted
     *
     * @param value is an number, other wise return itself
     * @return full number, with get . and 0. will not change value
     */
    public static String formatExact(String value) {
        return new PlainDecimalFormatter().formatExactly(value);
    }


    public static String formatScientific(Number result, int decimalPlaces) {
        return new ScientificFormatter().formatScientific(result, decimalPlaces);
    }

    /**
     * Digits and '.' become number tokens; '-', SI prefixes and other characters become quoted
     * tokens.
     */
    private static void appendDigits(ExpressionList list, String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            list.add(digitToGlyph(c));
        }
    }

    public static ExpressionList toGlyphs(String value) {
        ExpressionList expressionList = new ExpressionList();
        if (!value.contains("E") && !value.contains("e")) {
            //is not scientific number
            appendDigits(expressionList, value);
        } else {
            // Exactly two parts are needed. "1.5E-3" becomes 1.5 × 10 ^ ( -3 ), and the '-' goes
            // in as a quoted token.
            String[] split = value.split("[Ee]");
            if (split.length == 2) {
                String sci = split[1];
                appendDigits(expressionList, split[0]);
                expressionList.add(OperatorFactory2.multiplyOperator());
                expressionList.add(new NumberToken(Integer.valueOf(10))); //add 10
                //add power operator
                InfixOperator powerOperator = OperatorFactory2.powerOperator();
                expressionList.add(powerOperator);

                //add superscript brackets
                BracketToken openSuperBracket = BracketFactory.createSuperscriptOpen();
                expressionList.add(openSuperBracket);
                appendDigits(expressionList, sci);
                //add superscript brackets
                BracketToken closeSuperBracket = BracketFactory.createSuperscriptClose();
                expressionList.add(closeSuperBracket);

                // Links the open bracket to the power operator and the close bracket, so the
                // exponent digits are grouped as one unit.
                openSuperBracket.addChildren(powerOperator, closeSuperBracket);
            } else {
                // Any other split count is shown as the raw characters.
                appendDigits(expressionList, value);
            }
        }
        return expressionList;
    }

    /**
     * Converts simples character into MathToken
     * MAYBE it should be in some kind of factory or something.
     * TODO: this is is a good consideration of where to place this function.
     *
     * @param value source character to convert
     * @return the appropriate glyph/token
     */
    public static MathToken digitToGlyph(char value) {
        // Only '.' and 0-9 map to number tokens. Anything else, such as '-', 'E' or 'k', is quoted
        // as is.
        switch (value) {
            case '.':
                return TokenFactory.decimalPoint();
            case '0':
                return TokenFactory.zero();
            case '1':
                return TokenFactory.one();
            case '2':
                return TokenFactory.two();
            case '3':
                return TokenFactory.three();
            case '4':
                return TokenFactory.four();
            case '5':
                return TokenFactory.five();
            case '6':
                return TokenFactory.six();
            case '7':
                return TokenFactory.seven();
            case '8':
                return TokenFactory.eight();
            case '9':
                return TokenFactory.nine();
            default:
                return new QuotedToken(value);
        }
    }


}
