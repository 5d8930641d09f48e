/*
 * Contract for turning an expression list and config into a result.
 */
package app.math.rules;

import app.data.ExpressionList;
import eval.config.EvaluateConfig;
import app.result.Result;

public interface Evaluator {
    Result evaluate(ExpressionList data, EvaluateConfig config);
}
