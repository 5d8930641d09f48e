/*
 * Supplies the ordered list of calculation tasks offered for a matrix result, building fresh task
 * objects on every getTasks call. Most entries are ResourceTask pairs of a title string resource
 * and an evaluator function named by its symbol. TotalItem adds the sum of all entries when that
 * sum is numeric, by wrapping the input tokens in Total(Flatten(...)) and evaluating them again.
 * SquareMatrixItem guards the square-only operations (determinant, inverse, characteristic
 * polynomial, eigen results, diagonalization, LU) by asking the evaluator SquareMatrixQ before
 * handing over to ResourceTask, and keeps any exception from reaching the caller.
 */
package app.matrix2;

import android.content.Context;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import eval.config.EvaluateConfig;
import app.result.Result;
import app.math.token.MathToken;
import calc.parse.token.BracketFactory;
import calc.parse.function.FunctionFactory;
import calc.parse.function.FunctionToken;
import math.symbolic.core.VariableRegistry;
import calc.result2.CalcTask;
import calc.result2.CalcTasks.CalculateResultTask;
import calc.result2.CalcTasks.ResourceTask;
import calc.result2.FunctionProvider;
import calc.result2.ResultSink;

import com.calculator.tool.fx350ex.R;

import java.io.FileOutputStream;
import java.io.LineNumberReader;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class MatrixFunctions implements FunctionProvider {

  /**
   * Builds SquareMatrixQ[value] and evaluates it with the shared evaluator instance; only a result
   * that isTrue counts, so a non-matrix value also gives false.
   */
  private static boolean isSquareMatrix(IExpr value) {
    return EvalFactory.instance().evaluate(F.SquareMatrixQ.apply(new IExpr[]{value})).isTrue();
  }

  public Float scale;

  public java.io.FileOutputStream output;
  private LineNumberReader reader;

  /**
   * Tasks are offered in the order they are added here, and a new list with new task objects is
   * returned on each call.
   */
  @Override public List<CalcTask> getTasks() {
    List<CalcTask> tasks = new ArrayList<>();
    tasks.add(new CalculateResultTask());
    tasks.add(new TotalItem());
    tasks.add(new ResourceTask(R.string.matrix_dimension_row_col, FunctionFactory.named(F.Dimensions.getSymbolName())));
    tasks.add(new ResourceTask(R.string.matrix_trace, FunctionFactory.named(F.Tr.getSymbolName())));
    tasks.add(new SquareMatrixItem(R.string.matrix_determinant, FunctionFactory.named(F.Det.getSymbolName())));
    tasks.add(new ResourceTask(R.string.matrix_rank, FunctionFactory.named(F.MatrixRank.getSymbolName())));
    // Nullity is passed as a literal name, not taken from F like the neighbouring tasks, so that
    // name must match what the evaluator accepts.
    tasks.add(new ResourceTask(R.string.matrix_nullity, FunctionFactory.named("Nullity")));
    tasks.add(new SquareMatrixItem(R.string.matrix_inverse, FunctionFactory.named(F.Inverse.getSymbolName())));
    // The extra argument passes the variable x, so the polynomial of a square matrix comes back in
    // terms of x.
    tasks.add(new SquareMatrixItem(R.string.characteristic_polynomial, FunctionFactory.named(F.CharacteristicPolynomial.getSymbolName()), new MathToken[]{VariableRegistry.variableX()}));
    tasks.add(new SquareMatrixItem(R.string.matrix_eigenvalues, FunctionFactory.named(F.Eigenvalues.getSymbolName())));
    tasks.add(new SquareMatrixItem(R.string.matrix_eigenvectors, FunctionFactory.named(F.Eigenvectors.getSymbolName())));
    // Diagonalization is also passed as a literal name rather than through F.
    tasks.add(new SquareMatrixItem(R.string.matrix_diagonalization, FunctionFactory.named("Diagonalization")));
    tasks.add(new ResourceTask(R.string.matrix_row_reduce, FunctionFactory.named(F.RowReduce.getSymbolName())));
    tasks.add(new ResourceTask(R.string.matrix_pseudoinverse, FunctionFactory.named(F.PseudoInverse.getSymbolName())));
    tasks.add(new ResourceTask(R.string.matrix_transpose, FunctionFactory.named(F.Transpose.getSymbolName())));
    tasks.add(new ResourceTask(R.string.matrix_conjugate_transpose, FunctionFactory.named(F.ConjugateTranspose.getSymbolName())));
    tasks.add(new SquareMatrixItem(R.string.matrix_l_u_decomposition, FunctionFactory.named(F.LUDecomposition.getSymbolName())));
    tasks.add(new ResourceTask(R.string.matrix_q_r_decomposition, FunctionFactory.named(F.QRDecomposition.getSymbolName())));
    tasks.add(new ResourceTask(R.string.matrix_singular_value_decomposition, FunctionFactory.named(F.SingularValueDecomposition.getSymbolName())));
    return tasks;
  }

  /**
   * Public and static so VectorFunctions can add the same task to its own list.
   */
  public static class TotalItem implements CalcTask {
    private String label;
    private StackTraceElement lastTrace;

    private Long readCachedValue() { return null; }
    protected Long cachedValue;

    @Override public String getTitle(Context context) {
      return context.getString(R.string.total);
    }

    @Override public void run(ExpressionList tokens, String path, EvaluateConfig config, IExpr value, ResultSink sink, Context context) {
      // The test runs on the already evaluated value: for {{1,2},{3,4}} Flatten gives {1,2,3,4}
      // and Total gives 10, which is numeric, so a row is added; a matrix with a symbolic entry
      // makes the sum non-numeric and nothing is added.
      if (EvalFactory.instance().evaluate(F.NumericQ(F.Total(F.Flatten(value)))).isTrue()) {
        // wraps the expression as Total(Flatten(...))
        ExpressionList wrapped = tokens.duplicate();
        // The indices 0 to 3 place Total, an open bracket, Flatten and a second open bracket
        // before the original tokens, and the two closing brackets go at the end, so tokens A
        // become Total ( Flatten ( A ) ).
        wrapped.add(0, FunctionFactory.named(F.Total.getSymbolName()));
        wrapped.add(1, BracketFactory.createOpenParen());
        wrapped.add(2, FunctionFactory.named(F.Flatten.getSymbolName()));
        wrapped.add(3, BracketFactory.createOpenParen());
        wrapped.add(BracketFactory.createCloseParen());
        wrapped.add(BracketFactory.createCloseParen());
        // The wrapped tokens are evaluated from scratch under the same config rather than reusing
        // the numeric test above.
        Result result = EvalFactory.buildResult(wrapped, config);
        sink.addResult(getTitle(context), result);
      }
    }
  }

  private static class SquareMatrixItem extends ResourceTask {
    SquareMatrixItem(int titleResId, FunctionToken functionToken) {
      super(titleResId, functionToken);
    }

    SquareMatrixItem(int titleResId, FunctionToken functionToken, MathToken[] arguments) {
      super(titleResId, functionToken, arguments);
    }

    /**
     * A value that is not square returns without adding any result, so the task silently produces
     * nothing.
     */
    @Override public void run(ExpressionList tokens, String path, EvaluateConfig config, IExpr value, ResultSink sink, Context context) {
      try {
        if (!isSquareMatrix(value)) return;
        super.run(tokens, path, config, value, sink, context);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public ShortBuffer buffer() {
      return null;
    }

    protected StringBuilder builder() {
      return null;
    }
  }
}
