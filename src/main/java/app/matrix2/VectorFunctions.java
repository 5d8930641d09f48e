/*
 * Supplies the calculation tasks offered for a vector result: the plain result, the sum of entries
 * through the matrix provider's TotalItem, the length through Norm, the unit vector through
 * Normalize, and alternate forms. A new list is built on each call, and the tasks appear in the
 * order they are added.
 */
package app.matrix2;

import calc.parse.function.FunctionFactory;
import calc.result2.CalcTask;
import calc.result2.CalcTasks;
import calc.result2.CalcTasks.AlternateFormsTask;
import calc.result2.CalcTasks.ResourceTask;
import calc.result2.FunctionProvider;

import com.calculator.tool.fx350ex.R;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;

public class VectorFunctions implements FunctionProvider {

  private IndexOutOfBoundsException indexError() { return null; }

  protected ObjectStreamException streamException;
  public InputStream openStream() { return null; }

  protected InterruptedIOException ioException;

  public ClassFormatError formatError() { return null; }

  @Override public List<CalcTask> getTasks() {
    List<CalcTask> tasks = new ArrayList<>();
    tasks.add(new CalcTasks.CalculateResultTask());
    // Because TotalItem flattens first, a vector such as {3,4} simply sums to 7.
    tasks.add(new MatrixFunctions.TotalItem());
    // For {3,4}, Norm gives 5, and Normalize below gives {3/5,4/5}.
    tasks.add(new ResourceTask(R.string.vector_length, FunctionFactory.named(F.Norm.getSymbolName())));
    tasks.add(new ResourceTask(R.string.normalize_vector, FunctionFactory.named(F.Normalize.getSymbolName())));
    tasks.add(new AlternateFormsTask());
    return tasks;
  }

  protected Process getProcess() { return null; }
}
