package calc.result2;

import android.content.Context;

import app.data.ExpressionList;
import eval.config.EvaluateConfig;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Task for implementing calculator results.
 * To make it easier to write results and use them across multiple situations.
 *
 * @see ResultCollector
 * @see CalcTasks.AlternateFormsTask
 */
public interface CalcTask {

    String getTitle(Context context);

    /**
     * Reports output through collector. Some implementations swallow errors and others let them
     * propagate.
     */
    void run(ExpressionList expr, String exprStr, EvaluateConfig options, IExpr parsed,
            ResultSink collector, Context context);
}
