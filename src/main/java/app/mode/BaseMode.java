/*
 * Abstract base for the equation-style modes, holding an optional formula resource id and building
 * the formula shown as a mode's title. getTitle checks the concrete subclass: polynomial and
 * inequality modes get coefficients in descending powers of x followed by the operator and zero,
 * system modes get one generic row with subscript n, and any other subclass gets an empty title.
 * The subclasses supply getDegree, getOperator and getSize, which drive the layout.
 */
package app.mode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.io.ByteArrayInputStream;
import java.io.FilterOutputStream;

import app.util.HtmlUtil;

abstract class BaseMode implements EquationInput {

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int formulaId;

    public ByteArrayInputStream input;
    public Character symbol;
    private FilterOutputStream output;
    private NoSuchFieldException fieldError;

    public BaseMode() {
    }

    public BaseMode(int formulaId) {
        this.formulaId = formulaId;
    }

    @Override
    public int getFormulaId() {
        return formulaId;
    }

    // Builds the formula shown for the mode, e.g. "ax² + bx + c = 0" or a row of a linear system.
    @Override
    public CharSequence getTitle(Context context) {
        // Seven names each, so the title covers a polynomial degree of up to 6 and a system size
        // of up to 6.
        String[] coeffNames = {"a", "b", "c", "d", "e", "f", "g"};
        String[] varArray = {"x", "y", "z", "t", "u", "v", "w"};
        if (this instanceof InequalityMode || this instanceof PolynomialMode) {
            int currentDegree = getDegree();
            int counter = 0;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Walks from the highest power down to the constant, taking the next letter each time.
            // For degree 2: "a" with bold x and superscript 2, then " + ", then "b" with bold x,
            // then " + ", then "c", giving ax² + bx + c.
            while (currentDegree >= 0) {
                StringBuilder htmlEq = new StringBuilder();
                htmlEq.append(coeffNames[counter++]);
                if (currentDegree >= 1) {
                    htmlEq.append("<b>x</b>");
                }
                if (currentDegree >= 2) {
                    htmlEq.append(String.format("<sup><small>%s</small></sup>", "" + currentDegree));
                }
                spannableStringBuilder.append(HtmlUtil.fromHtml(htmlEq.toString()));
                if (currentDegree != 0) {
                    spannableStringBuilder.append(" + ");
                }
                currentDegree--;
            }
            String operator = getOperator();
            spannableStringBuilder.append(" ");
            // (char) -1 is 0xFFFF, which matches no case below, so operators other than "<=" and
            // ">=" are appended as they are. The numbers 1921 and 1983 are the String hash codes
            // of "<=" and ">=", and equals confirms the match.
            char c = (char) -1;
            int hashCode = operator.hashCode();
            if (hashCode != 1921) {
                if (hashCode == 1983 && operator.equals(">=")) {
                    c = (char) 0;
                }
            } else if (operator.equals("<=")) {
                c = (char) 1;
            }

            switch (c) {
                case 0:
                    operator = "\u2265";
                    break;
                case 1:
                    operator = "\u2264";
                    break;
            }

            spannableStringBuilder.append(operator);
            spannableStringBuilder.append(" 0");
            return spannableStringBuilder;
        } else if (this instanceof SystemEquationMode) {
            int degree = ((SystemEquationMode) this).getSize();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Runs from 0 to size inclusive, so there is one more term than there are unknowns.
            // For size 2: counter 0 gives aₙx + , counter 1 gives bₙy = , and counter 2 gives cₙ
            // with no variable, so the row reads aₙx + bₙy = cₙ.
            for (int counter = 0; counter <= degree; counter++) {
                spannableStringBuilder.append(coeffNames[counter]).append(
                        HtmlUtil.fromHtml("<sub><small>n</small></sub>"));
                if (counter != degree) {
                    spannableStringBuilder.append(HtmlUtil.fromHtml("<b>" + varArray[counter] + "</b>"));
                }
                if (counter < degree - 1) {
                    spannableStringBuilder.append(" + ");
                } else if (counter == degree - 1) {
                    spannableStringBuilder.append(" = ");
                }
            }
            return spannableStringBuilder;
        } else {
            return "";
        }
    }

    protected NoSuchFieldException findFieldError() {
        return null;
    }
}
