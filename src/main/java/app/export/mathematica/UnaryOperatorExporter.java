/*
 * Renders a postfix operator node. Most types become a named function call around the operand, or
 * an arithmetic formula for unit conversion. Any other postfix operator prints its symbol after
 * the operand, parenthesized when it binds less tightly than its parent.
 */
package app.export.mathematica;

import app.calc.operator.NamedOperator;
import app.calc.operator.PostfixOperator;
import eval.config.EvaluateConfig;
import app.expr.util.ExpressionPrinter;
import expr.check.ExpressionReader;

/**
 * Postfix operator.
 */
public class UnaryOperatorExporter extends ExprNode<PostfixOperator> {

	/**
	 * Constructor call.
	 *
	 * @param value Postfix token
	 */
	public UnaryOperatorExporter(PostfixOperator value) {
		super(value);
	}

	/**
	 * @param config Evaluate config
	 */
	@Override
	public String valueToString(EvaluateConfig config) {
		switch (value.getType()) {
			case OPERATOR_PERCENT: {
				return "Percent(" + toStringFrom(config) + ")";
			}
			case OPERATOR_POSTFIX_D: {
				// The operand is rendered with x added as a variable, and the result is
				// differentiated with respect to x.
				EvaluateConfig config2 = config.copy().addVariable("x");
				return "D(" + toStringFrom(config2) + ",x)";
			}
			case OPERATOR_FACTORIAL: {
				return "Factorial(" + toStringFrom(config) + ")";
			}
			case OPERATOR_NORMALIZE_VARIATE: {
				return "NormalizeVariate(" + toStringFrom(config) + ")";
			}
			case OPERATOR_ESTIMATE_X: {
				return "EstimateX(" + toStringFrom(config) + ")";
			}
			case OPERATOR_ESTIMATE_Y: {
				return "EstimateY(" + toStringFrom(config) + ")";
			}
			/*
				100 °C to °F
				(100)*(9/5) + 32
			 */
			case OPERATOR_CONVERSION_C_TO_F: {
				return "((" + toStringFrom(config) + ")*18/10+32)";
			}
			case OPERATOR_CONVERSION_F_TO_C: {
				// Inverts the Celsius-to-Fahrenheit form: an operand rendering 212 gives
				// (((212)-32)/(18/10)), which evaluates to 100.
				return "(((" + toStringFrom(config) + ")-32)/(18/10))";
			}
			case OPERATOR_METRIC_CONVERSION: {
				// The operator's own string is parsed as an expression, printed with the same
				// config, and used as the multiplier for the operand.
				return "((" + toStringFrom(config) + ")*(" + ExpressionPrinter.print(
						ExpressionReader.fromText(getFieldValue().getOperatorString()), config) + "))";
			}
			case OPERATOR_ENGINEER:{
				// The cast requires engineer-type operators to be NamedOperator instances; the
				// text from getValue becomes the multiplier.
				NamedOperator op = (NamedOperator)getFieldValue();
				return "((" + toStringFrom(config) + ")*(" + op.getValue() +"))";
			}
			default: {
				StringBuilder sb = new StringBuilder();
				int parentPrecedence = getParent() == null ? 0: getParent().getPrecedence();
				if (getFieldValue().getPrecedence() < parentPrecedence) {
					sb.append("(");
				}
				sb.append(getFirstChild().valueToString(config));
				sb.append(getFieldValue().toString());
				if (getFieldValue().getPrecedence() < parentPrecedence) {
					sb.append(")");
				}
				return sb.toString();
			}
		}
	}
}
