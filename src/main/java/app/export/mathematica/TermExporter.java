/*
 * Renders a matrix or vector node through formatElements; vectors report fixed and every other
 * matrix reports locked, which steers multiplication toward Cross or MatrixTimes and power toward
 * MatrixPower.
 */
package app.export.mathematica;

import calc.matrix.node.MatrixNode;
import calc.vector.VectorToken;
import eval.config.EvaluateConfig;

/**
 * Matrix or vector node.
 */
public class TermExporter extends ExprNode<MatrixNode> {

	/**
	 * @param value Matrix
	 */
	public TermExporter(MatrixNode value) {
		super(value);
	}

	@Override
	public String valueToString(EvaluateConfig config) {
		return value.formatElements(config);
	}

	@Override
	public boolean isFixed(EvaluateConfig config) {
		return value instanceof VectorToken;
	}

	@Override
	public boolean isLocked(EvaluateConfig config) {
		return !isFixed(config);
	}
}
