/*
 * Feeds LaTeX to MainActivity as the handwriting screen would, by calling onActivityResult with
 * result code 1005 and extras naming the type and the string. It then reads the displays printed
 * through ExpressionPrinter. evaluate presses "=" and polls for up to about 10 seconds until the
 * output is non-empty. It therefore relies on the output being empty before the press.
 */
package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.config.ConfigFactory;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayView;
import com.latex.error.ParseException;
import com.latex.parser.LatexParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * LaTeX that the handwriting screen returns (result 1005, type "LaTex") goes through
 * MainActivity.onActivityResult and CalculatorPresenter.parseInput into the display.
 */
@RunWith(RobolectricTestRunner.class)
public class LatexInputTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        ConfigFactory.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    private String shown(int id) {
        ExpressionList list = ((DisplayView) activity.findViewById(id)).getExpression();
        // An empty display gives "" instead of being printed.
        return list.isEmpty() ? "" : ExpressionPrinter.print(list, EvaluateConfig.create());
    }

    /**
     * Presses =, then waits until the output shows the result.
     */
    private String evaluate() throws InterruptedException {
        activity.findViewById(R.id.btn_equals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wait stops when the output is non-empty, not when it changes, unlike the key tests
        // that compare with the earlier output.
        for (int i = 0; i < 1000 && shown(R.id.display_output).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown(R.id.display_output);
    }

    private void handwritten(String latex) {
        Intent data = new Intent();
        data.putExtra("EXTRA_EXPRESSION_TYPE", "LaTex");
        data.putExtra("EXTRA_EXPRESSION_STRING", latex);
        // The request code is 0. The tests show that the result code and the two extras are enough
        // for the input to reach the display.
        activity.onActivityResult(0, 1005, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handwrittenFractionAndRootReachTheDisplayAndEvaluate() throws Exception {
        handwritten("\\frac{1}{2}+\\sqrt{9}");
        // shown as ((1)÷(2))+√9
        assertEquals("1/2+Sqrt(9)", shown(R.id.display_input));
        // 1/2 + √9 = 1/2 + 3 = 7/2, kept as a fraction.
        assertEquals("7/2", evaluate());
    }

    @Test
    public void rootWithIndexIsAPower() throws Exception {
        handwritten("\\sqrt[3]{8}");
        // A root with an index becomes a power with a fractional exponent, so 8^(1/3) = 2.
        assertEquals("8^(1.0/3.0)", shown(R.id.display_input));
        assertEquals("2", evaluate());
    }

    @Test
    public void malformedFractionLeavesTheDisplayAsItWas() throws Exception {
        activity.findViewById(R.id.btn_five).performClick();
        // The fraction has no second argument. The input still shows the earlier 5, so a failed
        // parse leaves the display unchanged.
        handwritten("\\frac{1}");
        assertEquals("5", shown(R.id.display_input));
        try {
            // Parsing the same string directly pins the exception and message that the activity
            // receives.
            new LatexParser().parse("\\frac{1}");
            fail();
        } catch (ParseException e) {
            assertEquals("Missing argument at the end of \\frac{1}", e.getMessage());
        }
    }
}
