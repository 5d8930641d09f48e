/*
 * Supplies the calculation tasks offered for fractional results: the result itself, alternate
 * number forms, alternate forms, a percentage view, the prime factor task shared with
 * IntegerFunctions, and a continued fraction. PercentageItem evaluates the value numerically and,
 * when it lies in the closed range 0 to 1, adds the value times 100, shown as fixed-digit text
 * followed by a percent operator. Any exception during that step is printed and yields no
 * percentage row.
 */
package app.numeric;

import android.content.Context;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import eval.config.EvaluateConfig;
import c.f.a.format.NumberFormatter;
import app.result.ExpressionResult2;
import app.math.token.QuotedToken;
import calc.parse.function.FunctionFactory;
import app.calc.token.NumberToken;
import app.calc.operator.OperatorFactory2;
import calc.result2.CalcTask;
import calc.result2.CalcTasks.AlternateFormsTask;
import calc.result2.CalcTasks.AlternateNumberFormsTask;
import calc.result2.CalcTasks.CalculateResultTask;
import calc.result2.CalcTasks.ResourceTask;
import calc.result2.FunctionProvider;
import calc.result2.ResultSink;

import com.calculator.tool.fx350ex.R;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class FractionFunctions implements FunctionProvider {

  protected LineNumberReader reader;
  public ByteBuffer buffer;
  public Exception makeError() { return null; }

  @Override public List<CalcTask> getTasks() {
    List<CalcTask> tasks = new ArrayList<>();
    tasks.add(new CalculateResultTask());
    tasks.add(new AlternateNumberFormsTask());
    tasks.add(new AlternateFormsTask());
    tasks.add(new PercentageItem());
    // PrimeFactorItem is package-private and static in IntegerFunctions, so it can be created here
    // without an enclosing instance.
    tasks.add(new IntegerFunctions.PrimeFactorItem());
    tasks.add(new ResourceTask(R.string.continued_fraction, FunctionFactory.named(F.ContinuedFraction.getSymbolName())));
    return tasks;
  }

  protected FileOutputStream openOutput() { return null; }

  public ClassNotFoundException getErrorStream() { return null; }

  /**
   * An inner non-static class, so each instance keeps a reference to the FractionFunctions that
   * created it.
   */
  private class PercentageItem implements CalcTask {
    protected BufferedInputStream stream;
    protected ByteOrder order;
    public Exception result;

    public OutputStream getStream() { return null; }
    private IllegalMonitorStateException monitorError() { return null; }
    protected AssertionError pending;
    @Override public String getTitle(Context context) {
      return context.getString(R.string.percentage);
    }

    @Override public void run(ExpressionList tokens, String path, EvaluateConfig config, IExpr value, ResultSink sink, Context context) {
      try {
        // Numeric evaluation turns an exact value such as 3/8 into the double 0.375.
        double r = EvalFactory.instance().numeric().evaluate(value);
        // only values from 0 to 1 are shown as a percentage
        if (!(r <= 1 && r >= 0)) return;
        r = r * 100;
        // For 3/8, r becomes 37.5, which is formatted with 2 as the fixed digit count.
        String s = NumberFormatter.formatFixed(Double.valueOf(r), 2);
        // The first list carries the number token for the scaled value, and the second list is the
        // display: the formatted text followed by the percent operator.
        ExpressionResult2 res = new ExpressionResult2(
            ExpressionList.fromValue((Object) new NumberToken(Double.valueOf(r))),
            new ExpressionList(new QuotedToken(s), OperatorFactory2.percentOperator()));
        sink.addResult(getTitle(context), res);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    protected FloatBuffer floatBuffer() { return null; }

    protected ClassCircularityError circularityError() { return null; }
  }
}
