/*
 * Names the result layouts EvaluateConfig can choose for normal and complex-number output.
 */
package eval.config;

public enum OutputFormat {
	NORMAL, POLAR_COORDINATES, COMPLEX, DMS, POLAR_TO_RECT, RECT_TO_POLAR, DIV_MOD
}
