package calc.result2;

import java.util.List;

/**
 * Supplies the tasks run for one kind of input.
 */
public interface FunctionProvider {
    List<CalcTask> getTasks();
}
