/*
 * Builds the display forms of a result: the result itself always comes first, then whichever of
 * its decimal, fraction and mixed-fraction conversions return non-null.
 */
package app.math.eval.result;

import java.util.ArrayList;

import app.result.Result;
import eval.config.EvaluateConfig;

/**
 * Splits a result into the forms it can be shown in.
 */
public class ResultSplitter {

    /**
     * The result followed by its decimal, fraction and mixed-fraction forms, leaving out the forms
     * it has none of.
     */
    public Result[] split(Result result, EvaluateConfig config) {
        ArrayList<Result> forms = new ArrayList<>();
        forms.add(result);
        // Each conversion is handed its own copy of the config rather than the caller's config.
        Result[] others = {
                result.applyDecimalMode(config.copy()),
                result.applyFractionMode(config.copy()),
                result.applyMixedFractionMode(config.copy())
        };
        for (Result form : others) {
            if (form != null) {
                forms.add(form);
            }
        }
        // The returned array has between one and four entries.
        return forms.toArray(new Result[0]);
    }
}
