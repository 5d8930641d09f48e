/*
 * Parses LaTeX into the calculator's token list and evaluates it symbolically, checking the token
 * shape of a fraction and the results of fractions, roots, powers and absolute-value bars.
 */
package com.latex.parser;

import static org.junit.Assert.assertEquals;

import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.math.rules.EvalFactory;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * LaTeX from the handwriting and TeX screens (CalculatorPresenter.parseInput "LaTeX") becomes
 * tokens: \frac through FractionFunction as ((a)/(b)), \sqrt through SquareRootFunction; the
 * tokens evaluate like keyed input.
 */
@RunWith(RobolectricTestRunner.class)
public class LatexParserTest {

    @Test
    public void fractionAndRootBecomeTokensThatEvaluate() throws Exception {
        EvaluateConfig config = EvaluateConfig.create().setCalculateType(DecimalMode.SYMBOLIC);
        ExpressionList half = new LatexParser().parse("\\frac{1}{2}");
        // Each part of the fraction gets its own brackets and the whole is bracketed again, so it
        // keeps its grouping next to other operators.
        assertEquals("[(, (, 1, ), /, (, 2, ), )]", half.toString());

        ExpressionList sum = new LatexParser().parse("\\frac{1}{2} + \\sqrt{9} \\cdot 2^{3}");
        // 1/2 + √9·2³ = 1/2 + 3·8 = 49/2; SYMBOLIC mode keeps the result as a fraction.
        assertEquals("49/2", ExpressionPrinter.print(EvalFactory.evaluate(sum, config).getOutputTerms(), config));
    }

    @Test
    public void barsAreAbsoluteValues() throws Exception {
        EvaluateConfig config = EvaluateConfig.create().setCalculateType(DecimalMode.SYMBOLIC);
        ExpressionList sum = new LatexParser().parse("\\left|-3\\right| + |2-5|");
        // Both \left|…\right| and bare bars give absolute values: |−3| + |2−5| = 3 + 3 = 6.
        assertEquals("6", ExpressionPrinter.print(EvalFactory.evaluate(sum, config).getOutputTerms(), config));
    }
}
