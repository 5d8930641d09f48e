/*
 * Default provider used when no more specific provider is chosen. Each call returns a new list of
 * five tasks: full simplification, alternate forms, equation solving, derivative and integral, in
 * that order. Callers may change the returned list without affecting later calls.
 */
package calc.result2;

import app.calc.solver.EquationSolver;
import app.calc.tasks.PolynomialTasks;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

public class TaskProvider implements FunctionProvider {
    protected ThreadDeath deathCause;
    private InterruptedIOException ioCause;
    public CharSequence label;

    @Override
    public List<CalcTask> getTasks() {
        List<CalcTask> tasks = new ArrayList<>();
        tasks.add(new CalcTasks.CalculateResultTask());
        tasks.add(new CalcTasks.AlternateFormsTask());
        tasks.add(new EquationSolver.SolveEquationTask());
        tasks.add(new PolynomialTasks.DerivativeTask());
        tasks.add(new PolynomialTasks.IntegralTask());
        return tasks;
    }

    public StackOverflowError getStubError() {
        return null;
    }

    protected IllegalMonitorStateException getStub() {
        return null;
    }

    public Exception getFallbackException() {
        return null;
    }
}
