package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import app.math.token.MathToken;
import app.result.Result;
import calc.async.AbstractTask;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import math.symbolic.core.ConstantExpression;

import com.calculator.tool.fx350ex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The constants picker (CalculatorPresenter.openConstant) lists the constants of
 * raw/scientific_constants; a tap returns the constant, which evaluates to its value.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstantsFragmentTest {

    @Test
    public void pickReturnsConstant() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        final Result[] picked = new Result[1];
        ConstantsFragment fragment = ConstantsFragment.newInstance(new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                picked[0] = result;
            }

            @Override
            public void onError(Exception e) {
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "constants");
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(40, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MathToken constant = picked[0].getOutputTerms().get(0);
        assertEquals("mp", ((ConstantExpression) constant).getSymbol());
        assertFalse(fragment.isAdded());

        EvaluateConfig config = EvaluateConfig.create().setCalculateType(DecimalMode.DECIMAL);
        String value = EvalFactory.evaluate(new ExpressionList(constant), config).getOutputTerms().toString();
        assertEquals("[1.67262192369E-27]", value);
    }
}
