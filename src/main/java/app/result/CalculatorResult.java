/*
 * Gives results their shared behaviour on top of Result. Number tokens of the output are formatted
 * for display. A form switch evaluates getInputTerms() again through EvalFactory under a copied
 * config. Equality uses the text of getOutputTerms(). Subclasses supply the input and output
 * terms, and they override the switches they can answer without evaluating again.
 */
package app.result;

import android.content.Context;

import app.calc.token.NumberToken;
import app.config2.EvalContext;
import app.config2.FormatOptions;
import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import app.math.token.MathToken;
import c.f.a.format.DisplayFormat;
import c.f.a.format.NumberFormatter;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import math.expr.core.TokenType;

/**
 * Base of the results. Switching a result to another form evaluates its input terms again under
 * the config in that form; subclasses that hold the other form answer it themselves.
 */
public abstract class CalculatorResult implements Result {

    public CalculatorResult() {
    }

    /**
     * The terms with every number token formatted for display; a number alone, or with its minus
     * sign, is shown in the display format of the context (FIX, SCI, ...). A BASE-N number (one
     * with a word size) shows itself, in its base.
     */
    protected ExpressionList buildTerms(ExpressionList terms, EvalContext context) {
        int size = terms.size();
        // On an empty list last is null and the instanceof test below fails, so an empty list goes
        // through the loop and comes back empty.
        MathToken last = size > 0 ? terms.get(size - 1) : null;
        // The lone-number case covers [5] and [-, 5]. A negative bit size marks a number that is
        // not BASE-N, and such a number goes through NumberFormatter.format. Other terms go
        // through formatWithOptions token by token.
        if ((size == 1 || size == 2 && terms.get(0).getType() == TokenType.OPERATOR_NEGATIVE)
                && last instanceof NumberToken && ((NumberToken) last).getBitSize() < 0) {
            // Keeps the leading minus token, if there is one, and appends the display tokens of
            // the number; [-, 0.25] becomes [-] followed by the tokens for 0.25.
            ExpressionList list = new ExpressionList(terms.subList(0, size - 1));
            list.addAll(NumberFormatter.format((NumberToken) last, DisplayFormat.NORMAL, context));
            return list;
        }
        ExpressionList list = new ExpressionList();
        for (MathToken token : terms) {
            if (token instanceof NumberToken && ((NumberToken) token).getBitSize() < 0) {
                list.addAll(NumberFormatter.formatWithOptions((NumberToken) token, DisplayFormat.NORMAL, context));
            } else {
                list.add(token);
            }
        }
        return list;
    }

    @Override
    public ExpressionList buildTerms(EvalContext context) {
        return buildTerms(getOutputTerms(), context);
    }

    private Result evaluate(EvaluateConfig config, DecimalMode mode) {
        // Works on a copy, so setting the calculate type never changes the config the caller goes
        // on using.
        EvaluateConfig copy = config.copy();
        // A null mode keeps the copy's own calculate type, which is how applyDefaultMode works.
        if (mode != null) {
            copy.setCalculateType(mode);
        }
        return EvalFactory.evaluate(getInputTerms(), copy);
    }

    @Override
    public Result applyDecimalMode(EvaluateConfig config) {
        return evaluate(config, DecimalMode.DECIMAL);
    }

    @Override
    public Result applyNumericMode(EvaluateConfig config) {
        return applyDecimalMode(config);
    }

    @Override
    public Result applyFractionMode(EvaluateConfig config) {
        return evaluate(config, DecimalMode.SYMBOLIC);
    }

    @Override
    public Result applySymbolicMode(EvaluateConfig config) {
        return applyFractionMode(config);
    }

    @Override
    public Result applyMixedFractionMode(EvaluateConfig config) {
        Result fraction = applyFractionMode(config);
        // The mixed form exists only when the fraction form is a FractionResult; otherwise the
        // answer is null, meaning the form does not apply.
        return fraction instanceof FractionResult ? fraction.applyMixedFractionMode(config) : null;
    }

    @Override
    public Result applyDefaultMode(EvaluateConfig config) {
        return evaluate(config, null);
    }

    @Override
    public Comparable toValue(FormatOptions options) {
        return buildTerms(options).toString();
    }

    @Override
    public boolean isExact() {
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    @Override
    public String getDisplayName(Context context) {
        return "";
    }

    /**
     * Results of the same class are equal when they show the same terms.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        // The getClass() check above makes this cast hold. Comparing text lets separate token
        // lists with the same printout count as equal, which matches hashCode.
        return getOutputTerms().toString().equals(((Result) that).getOutputTerms().toString());
    }

    @Override
    public int hashCode() {
        return getOutputTerms().toString().hashCode();
    }
}
