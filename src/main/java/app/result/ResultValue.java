/*
 * Declares the form switches every Result answers, each giving a new Result under the given
 * config, or null, together with the key that results are compared by.
 */
package app.result;

import app.config2.FormatOptions;
import eval.config.EvaluateConfig;

/**
 * The forms a result can be switched to (S⇔D and the result menu), and the value results are
 * compared by. A form the result has no meaning for is null.
 */
public interface ResultValue {

    Result applyDecimalMode(EvaluateConfig config);

    Result applyFractionMode(EvaluateConfig config);

    Result applyMixedFractionMode(EvaluateConfig config);

    Result applySymbolicMode(EvaluateConfig config);

    Result applyNumericMode(EvaluateConfig config);

    Result applyDefaultMode(EvaluateConfig config);

    /**
     * The value two results are compared by: the shown terms under the options.
     */
    Comparable toValue(FormatOptions options);
}
