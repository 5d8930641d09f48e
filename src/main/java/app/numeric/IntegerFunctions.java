/*
 * Supplies the calculation tasks offered for integer results and implements the integer-specific
 * ones. DivisorsItem lists divisors only for inputs from 0 to 9999. PrimeFactorItem evaluates the
 * tokens again and labels a lone number result as prime. RomanNumeralItem converts 1 to 3999. The
 * binary and hexadecimal views reuse IntegerDigits with a base argument of 2 or 16, and fresh task
 * objects are built on each getTasks call.
 */
package app.numeric;

import android.content.Context;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import calc.engine.eval.RomanNumber;
import eval.config.EvaluateConfig;
import app.result.ExpressionResult2;
import app.result.Result;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import calc.parse.function.FunctionFactory;
import app.calc.token.NumberToken;
import calc.result2.CalcTask;
import calc.result2.CalcTasks;
import calc.result2.CalcTasks.CalculateResultTask;
import calc.result2.CalcTasks.ResourceTask;
import calc.result2.FunctionProvider;
import calc.result2.ResultSink;

import com.calculator.tool.fx350ex.R;

import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class IntegerFunctions implements FunctionProvider {

  protected Appendable formatter;
  public Number value;
  public ReadOnlyBufferException getNumber() { return null; }

  public MappedByteBuffer buffer;

  private FileNotFoundException fileError;

  @Override public List<CalcTask> getTasks() {
    List<CalcTask> tasks = new ArrayList<>();
    tasks.add(new CalculateResultTask());
    tasks.add(new PrimeFactorItem());
    tasks.add(new RomanNumeralItem());
    tasks.add(new DivisorsItem());
    tasks.add(new ResourceTask(R.string.number_length, FunctionFactory.named(F.IntegerLength.getSymbolName())));
    // The base is passed as an extra argument, so the call becomes IntegerDigits(n, 2); for 10
    // that lists the digits {1,0,1,0}.
    tasks.add(new ResourceTask(R.string.binary, FunctionFactory.named(F.IntegerDigits.getSymbolName()), new NumberToken[] { new NumberToken(Integer.valueOf(2)) }));
    tasks.add(new ResourceTask(R.string.hexadecimal, FunctionFactory.named(F.IntegerDigits.getSymbolName()), new NumberToken[] { new NumberToken(Integer.valueOf(16)) }));
    return tasks;
  }

  /**
   * Private and static, so this task exists only in the integer list.
   */
  private static class DivisorsItem implements CalcTask {
    public Runnable callback;

    private FilterOutputStream stream;
    private StringReader createReader() {
      return null;
    }

    @Override public String getTitle(Context context) {
      return context.getString(R.string.divisors);
    }

    @Override public void run(ExpressionList tokens, String path, EvaluateConfig config, IExpr value, ResultSink sink, Context context) {
      // The value from toIntDefault(-1) is range-checked before any divisors are computed. A result
      // of -1 is rejected by the n < 0 test.
      int n = value.toIntDefault(-1);
      // Zero passes this check and is handed to Divisors, and 10000 or more is skipped: 12 goes
      // on, while 12000 adds nothing.
      if (n < 0 || n > 9999) return;
      // The divisors are computed by applying Divisors to the original tokens through
      // applyOperator, not from value, and the result is added unchecked.
      Result res = CalcTasks.applyOperator(tokens, path, config, FunctionFactory.named(F.Divisors.getSymbolName()));
      sink.addResult(getTitle(context), res);
    }
  }

  /**
   * Package-private and static so that FractionFunctions can add it to its own list.
   */
  static class PrimeFactorItem implements CalcTask {

    private IncompatibleClassChangeError compatError;
    private InvalidClassException invalidError;

    @Override public String getTitle(Context context) {
      return context.getString(R.string.prime_factor);
    }

    @Override public void run(ExpressionList tokens, String path, EvaluateConfig config, IExpr value, ResultSink sink, Context context) {
      // The result comes from evaluating the original tokens in full under config, and value is
      // not consulted.
      ExpressionList res = EvalFactory.evaluateAll(tokens, config);
      // a single number left after factoring means the input is prime
      if (res.size() == 1 && res.get(0) instanceof NumberToken) {
        NumberToken numberToken = (NumberToken) res.get(0);
        ExpressionResult2 er = new ExpressionResult2(res,
            new ExpressionList(new MathToken[]{ new QuotedToken(numberToken.getSymbol() + " is a prime number") }));
        sink.addResult(getTitle(context), er);
        return;
      }
      // Any other evaluated list is added as it is, with no extra text.
      ExpressionResult2 er = new ExpressionResult2(res);
      sink.addResult(getTitle(context), er);
    }
  }

  private static class RomanNumeralItem implements CalcTask {

    protected ClassNotFoundException lookupError;
    private String text;
    private Byte cached;

    private RandomAccessFile openFile() { return null; }

    private AbstractMethodError methodError() { return null; }

    public InterruptedIOException ioError() { return null; }

    @Override public String getTitle(Context context) {
      return context.getString(R.string.roman_numerals);
    }

    @Override public void run(ExpressionList tokens, String path, EvaluateConfig config, IExpr value, ResultSink sink, Context context) {
      // A value that cannot be read as an int gives -1, which the range check below rejects.
      int n = value.toIntDefault(-1);
      // Only 1 to 3999 is converted: 0, negatives and the -1 default fail n <= 0, and 4000 or more
      // fails the upper bound, so 42 passes but 4000 adds nothing.
      if (n <= 0 || n >= 4000) return;
      String roman = new RomanNumber(n).toString();
      // The pair shows the integer alongside its Roman text, which is quoted so it is displayed
      // rather than evaluated.
      ExpressionResult2 er = new ExpressionResult2(
          ExpressionList.fromValue((Object) new NumberToken(Integer.valueOf(n))),
          ExpressionList.fromValue((Object) new QuotedToken(roman)));
      sink.addResult(getTitle(context), er);
    }

    public Number getNumberValue() { return null; }
  }
}
