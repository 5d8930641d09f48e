/*
 * Supplies the task list for results that can be shown in polar form: the plain result, a
 * polar-coordinate view and alternate forms. PolarCoordinatesItem evaluates the input tokens again
 * with the output format switched to polar coordinates and adds that result under the localized
 * polar coordinates title.
 */
package app.numeric;

import android.content.Context;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import eval.config.EvaluateConfig;
import eval.config.OutputFormat;
import app.result.Result;
import calc.result2.CalcTask;
import calc.result2.CalcTasks.AlternateFormsTask;
import calc.result2.CalcTasks.CalculateResultTask;
import calc.result2.FunctionProvider;
import calc.result2.ResultSink;

import com.calculator.tool.fx350ex.R;

import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

public class PolarFunctions implements FunctionProvider {

  private StackOverflowError overflowError;
  private Comparable makeComparable() { return null; }

  @Override public List<CalcTask> getTasks() {
    List<CalcTask> tasks = new ArrayList<>();
    tasks.add(new CalculateResultTask());
    tasks.add(new PolarCoordinatesItem());
    tasks.add(new AlternateFormsTask());
    return tasks;
  }

  /**
   * An inner non-static class, so each instance keeps a reference to the PolarFunctions that
   * created it.
   */
  private class PolarCoordinatesItem implements CalcTask {

    private AssertionError pendingError;

    public VirtualMachineError getStubError() { return null; }

    protected PrintWriter openWriter() { return null; }

    /**
     * getTitle returns a fixed, non-localized string, while run adds its result under the
     * polar_coordinates resource string, so the two titles differ.
     */
    @Override public String getTitle(Context context) {
      return "CalculatingPolarCoordinateTask";
    }

    @Override public void run(ExpressionList tokens, String path, EvaluateConfig config, IExpr value, ResultSink sink, Context context) {
      // Evaluates the same tokens again, under a copy of the config set to polar coordinates, so
      // the tasks that run next keep their own output format.
      Result result = EvalFactory.buildResult(tokens, config.copy().setOutputFormat(OutputFormat.POLAR_COORDINATES));
      // The result is added without any check of value, so this row appears for every input this
      // provider handles.
      sink.addResult(context.getString(R.string.polar_coordinates), result);
    }
  }

  public Short angle;

  protected FileInputStream openInput() { return null; }

  public StreamTokenizer tokenizer;
}
