/*
 * Callback receiving a formatted expression, variable, config and an x/y pair.
 */
package app.solver;

import app.math.token.MathToken;
import eval.config.EvaluateConfig;

public interface ResultListener {
    public void onResult(String displaySi, MathToken var, EvaluateConfig cc, double x, double y);
}
