/*
 * Supplies the smallest task list, holding only the task that calculates the plain result, built
 * fresh on each getTasks call.
 */
package app.numeric;

import calc.result2.CalcTask;
import calc.result2.CalcTasks.CalculateResultTask;
import calc.result2.FunctionProvider;

import java.util.ArrayList;
import java.util.List;

public class BasicFunctions implements FunctionProvider {

  private NullPointerException nullPointer;

  @Override public List<CalcTask> getTasks() {
    List<CalcTask> tasks = new ArrayList<>();
    tasks.add(new CalculateResultTask());
    return tasks;
  }
}
