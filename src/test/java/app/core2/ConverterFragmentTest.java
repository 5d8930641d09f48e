package app.core2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.calc.conversion.ConversionCommand;
import app.calc.operator.OperatorFactory2;
import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import app.result.Result;
import calc.async.AbstractTask;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.conversion.UnitConverterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The metric conversion picker (CalculatorPresenter.openEditor) lists raw/metric_conversion; a
 * tap returns the conversion, which converts the number before it. Its "more" button hands the
 * input to the unit converter.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterFragmentTest {

    private static RecyclerView layoutList(View root) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void pickReturnsConversionThatConverts() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        final Result[] picked = new Result[1];
        ConverterFragment fragment = ConverterFragment.newInstance(new AbstractTask.Callback() {
            @Override
            public void onSuccess(Result result) {
                picked[0] = result;
            }

            @Override
            public void onError(Exception e) {
            }
        }, null);
        fragment.show(activity.getSupportFragmentManager(), "converter");
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = layoutList(fragment.getView());
        assertEquals(40, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversionCommand inchToCm = (ConversionCommand) picked[0].getOutputTerms().get(0);
        assertEquals("in►cm", inchToCm.getSymbol());

        // 3 in►cm
        EvaluateConfig config = EvaluateConfig.create().setCalculateType(DecimalMode.DECIMAL);
        ExpressionList input = new ExpressionList(TokenFactory.three(), inchToCm);
        assertEquals("[7.62]", EvalFactory.evaluate(input, config).getOutputTerms().toString());
    }

    @Test
    public void moreOpensUnitConverterWithInput() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ExpressionList input = new ExpressionList(TokenFactory.one(), OperatorFactory2.plusOperator(),
                TokenFactory.two());
        ConverterFragment fragment = ConverterFragment.newInstance(null, input);
        fragment.show(activity.getSupportFragmentManager(), "converter");
        activity.getSupportFragmentManager().executePendingTransactions();

        fragment.getView().findViewById(R.id.btn_more).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitConverterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(input.toString(), UnitConverterActivity.pendingExpression.toString());
    }
}
