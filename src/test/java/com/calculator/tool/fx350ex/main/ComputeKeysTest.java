package com.calculator.tool.fx350ex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.ConfigFactory;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The keys of COMPUTE mode, pressed by id on the calculator screen: the keyboard's controller
 * edits the input, "=" evaluates it through the presenter and the display shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputeKeysTest {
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

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The engine text of what a display shows; a message is its text.
     */
    private static String text(ExpressionList list) {
        if (list.isEmpty()) return "";
        if (list.size() == 1 && list.get(0).isQuoted()) return list.get(0).getSymbol();
        return ExpressionPrinter.print(list, EvaluateConfig.create());
    }

    private String input() {
        return text(((DisplayView) activity.findViewById(R.id.display_input)).getExpression());
    }

    private String output() {
        return text(((DisplayView) activity.findViewById(R.id.display_output)).getExpression());
    }

    /**
     * Presses the keys, then waits until the output shows something other than before.
     */
    private String evaluate(int... ids) throws InterruptedException {
        String before = output();
        press(ids);
        for (int i = 0; i < 1000 && output().equals(before); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return output();
    }

    @Test
    public void multiplicationBeforeAddition() throws Exception {
        assertEquals("7", evaluate(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_multiply,
                R.id.btn_three, R.id.btn_equals));
    }

    @Test
    public void divisionGivesAFractionAndSToDTheDecimal() throws Exception {
        assertEquals("1/3", evaluate(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals));
        String decimal = evaluate(R.id.btn_s_to_d);
        assertTrue(decimal, decimal.contains("0.333"));
    }

    @Test
    public void bracketsFirst() throws Exception {
        assertEquals("9", evaluate(R.id.btn_open_parentheses, R.id.btn_one, R.id.btn_add, R.id.btn_two,
                R.id.btn_closed_parentheses, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals));
    }

    @Test
    public void deleteAndClearEditTheInput() {
        press(R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_delete);
        assertEquals("12", input());
        press(R.id.btn_clear);
        assertEquals("", input());
    }

    @Test
    public void storedVariableIsUsed() throws Exception {
        // 5 STO A (STO is SHIFT RCL, A is on the (−) key)
        assertEquals("5", evaluate(R.id.btn_five, R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg));
        // A + 1 =
        assertEquals("6", evaluate(R.id.btn_alpha, R.id.btn_neg, R.id.btn_add, R.id.btn_one, R.id.btn_equals));
        // A × A = : a stored number multiplies as a number
        assertEquals("25", evaluate(R.id.btn_alpha, R.id.btn_neg, R.id.btn_multiply, R.id.btn_alpha, R.id.btn_neg,
                R.id.btn_equals));
    }

    @Test
    public void calcAsksForTheVariable() throws Exception {
        // X² + 1 CALC (X is ALPHA ))
        press(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_add, R.id.btn_one, R.id.btn_calc);
        assertEquals("x=?", input());
        // 4 =
        assertEquals("17", evaluate(R.id.btn_four, R.id.btn_equals));
        // CALC again, 1 + X = : X is given the value 5, not the text 1 + X
        press(R.id.btn_calc, R.id.btn_one, R.id.btn_add, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_equals);
        for (int i = 0; i < 1000 && !output().equals("26"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("26", output());
    }

    @Test
    public void unmatchedBracketShowsItsMessage() throws Exception {
        assertEquals(activity.getString(R.string.non_balance_bracket),
                evaluate(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void divisionByZeroShowsTheMathError() throws Exception {
        assertTrue(evaluate(R.id.btn_one, R.id.btn_divied, R.id.btn_zero, R.id.btn_equals)
                .startsWith(activity.getString(R.string.math_error)));
    }

    @Test
    public void integralWithoutItsTermsShowsTheSyntaxError() throws Exception {
        assertEquals(activity.getString(R.string.syntax_error), evaluate(R.id.btn_one, R.id.btn_defined_integrate, R.id.btn_equals));
    }
}
