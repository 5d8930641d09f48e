package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import app.display.BaseNDisplayFragment;
import app.keyboard.FullKeyboardFragment;
import app.math.rules.number.NumberBase;
import app.result.Result;
import calc.async.AbstractTask;
import math.expr.operators.OperatorFactory;

import com.calculator.tool.fx350ex.main.MainActivity;

/**
 * BASE-N "=" through the mode's presenter (MainActivity creates it for BASE_N): the keys' tokens are
 * read in the input base and the result is shown in the output base, in the default 32-bit word.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseNEvaluationTest {
    private Result result;
    private Exception error;

    private String evaluate(ExpressionEvaluator presenter, ExpressionList keys, NumberBase in, NumberBase out) {
        presenter.evaluateAsync(keys, in, out, new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result r) {
                result = r;
            }

            @Override
            public void onError(Exception e) {
                error = e;
            }
        });
        assertNull(error);
        return ((ExpressionResult) result).getExpression().get(0).getSymbol();
    }

    @Test
    public void bitwiseAndInHexAndNegativeShownInHex() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        ExpressionEvaluator presenter = new ExpressionEvaluator(activity,
                BaseNDisplayFragment.setupButtons(), FullKeyboardFragment.newInstance(true));
        ExpressionList and = new ExpressionList(TokenFactory.digitF(), TokenFactory.digitF(),
                OperatorFactory.createAndOperator(), TokenFactory.zero(), TokenFactory.digitF());
        assertEquals("f", evaluate(presenter, and, NumberBase.HEXADECIMAL, NumberBase.HEXADECIMAL));
        ExpressionList minusOne = new ExpressionList(TokenFactory.zero(), OperatorFactory2.subtractOperator(),
                TokenFactory.one());
        assertEquals("ffffffff", evaluate(presenter, minusOne, NumberBase.DECIMAL, NumberBase.HEXADECIMAL));
    }
}
