/*
 * One method turns a node into engine text under a config.
 */
package app.export.mathematica;

import eval.config.EvaluateConfig;

/**
 * A node that prints itself as engine text under an evaluation config.
 */
public interface Exportable {
    String valueToString(EvaluateConfig config);
}
