/*
 * Renders a two-operand operator node of the expression tree as Mathematica-style text, recursing
 * into both children through valueToString. The main switch gives some operator types a named
 * function form and hands multiplication, power and polar nodes to their own builders. Every other
 * type goes to toInfixString, which adds parentheses by comparing precedence and associativity
 * with the parent node. Multiplication and power read the children's isFixed and isLocked flags to
 * choose vector or matrix functions. Exactly two children are required; any other count raises
 * TokenException.
 */
package app.export.mathematica;

import app.calc.operator.InfixOperator;
import app.calc.operator.PostfixOperator;
import app.math.token.MathToken;
import eval.config.EvaluateConfig;
import eval.error.token.TokenException;
import math.expr.core.Associativity;
import math.expr.core.TokenType;

/**
 * Description of a binary operator.
 */
public class BinaryOperatorExporter extends ExprNode<InfixOperator> {

	/**
	 * @param value Token value
	 */
	public BinaryOperatorExporter(InfixOperator value) {
		super(value);
	}

	/**
	 * True only for a node with no parent; toInfixString uses its negation so that operators of
	 * precedence 155 are parenthesized whenever they sit under another node.
	 */
	private boolean isMissingOperand() {
		return parent == null;
	}

	/**
	 * @param config Evaluate config
	 * @return Operator string (internal)
	 */
	private String toMultiplication(EvaluateConfig config) {
		ExprNode<? extends MathToken> firstExpr = getFirstChild();
		ExprNode<? extends MathToken> secondExpr = getSecondChild();
		// The fixed test runs before the locked test, so two fixed operands give Cross even if one
		// is also locked. With TermExporter operands, two vectors give Cross and a matrix on
		// either side gives MatrixTimes.
		if (firstExpr.isFixed(config) && secondExpr.isFixed(config)) {
			String first = firstExpr.valueToString(config);
			String second = secondExpr.valueToString(config);
			return "Cross(" + first + "," + second + ")";
		} else if (firstExpr.isLocked(config) || secondExpr.isLocked(config)) {
			String first = firstExpr.valueToString(config);
			String second = secondExpr.valueToString(config);
			return "MatrixTimes(" + first + "," + second + ")";
		} else {
			return toInfixString(config);
		}
	}

	/**
	 * @param config Evaluate config
	 * @return Operator string (internal)
	 */
	private String toPowerString(EvaluateConfig config) {
		// A locked base, such as a non-vector TermExporter, turns the power into MatrixPower
		// whatever the exponent is.
		if (getFirstChild().isLocked(config)){
			String first = getFirstChild().valueToString(config);
			String second = getSecondChild().valueToString(config);
			return "MatrixPower(" + first + "," + second + ")";
		}
		ExprNode<? extends MathToken> second = getSecondChild();
		// Outside debug mode, an exponent that holds a decimal has its number flags reset before
		// toInfixString renders it, so the rendered text reflects the reset flags.
		if (!config.isDebug() && containsDecimal(second)) {
			resetNumberFlags(second);
		}
		return toInfixString(config);
	}

	/**
	 * Polar operator.
	 *
	 * @param config Evaluate config
	 * @return Mathematica string
	 */
	private String toPolarString(EvaluateConfig config) {
		String radius = children.get(0).valueToString(config);
		String angle = children.get(1).valueToString(config);
		//Apply angle unit
		String cos, sin;
		// Degrees append degree to the angle and gradians scale it by Pi/200; for example, radius
		// 2 and angle 90 in degrees give ((2)*Cos((90)degree)+(2)*Sin((90)degree)*I).
		switch (config.getAngleUnit()) {
			case DEGREE:
				cos = "(" + radius + ")*Cos((" + angle + ")degree)";
				sin = "(" + radius + ")*Sin((" + angle + ")degree)";
				break;
			case RADIAN:
				cos = "(" + radius + ")*Cos(" + angle + ")";
				sin = "(" + radius + ")*Sin(" + angle + ")";
				break;
			case GRADIAN:
				cos = "(" + radius + ")*Cos((" + angle + ")*Pi/200)";
				sin = "(" + radius + ")*Sin((" + angle + ")*Pi/200)";
				break;
			default:
				throw new TokenException("Invalid trig mode");
		}
		return "(" + cos + "+" + sin + "*I)";
	}

	/**
	 * @param config Evaluate config
	 * @return Operator string (internal)
	 */
	private String toInfixString(EvaluateConfig config) {
		StringBuilder sb = new StringBuilder();
		ExprNode<? extends MathToken> first = children.get(0);
		ExprNode<? extends MathToken> second = children.get(1);
		int precedence = value.getPrecedence();
		int parentPrecedence = getParent() == null ? 0: getParent().getPrecedence();
		if (hasTwoChildren()) {
			if (precedence < parentPrecedence ||
				(precedence == 155 && !isMissingOperand())) {
				sb.append("(");
			}
			// The left operand is wrapped when a right-associative operator has a left operand of
			// its own type, so (a^b)^c keeps its parentheses. It is also wrapped when the operator
			// is ^ and the left operand is a postfix operator.
			if (getFieldValue().getAssociativity() == Associativity.RIGHT_ASSOCIATIVE &&
				getFirstValue().getType().equals(getFieldValue().getType()) ||
				getFieldValue().getOperatorString().equals("^") &&
					getFirstValue() instanceof PostfixOperator) {
				sb.append("(");
			}
			sb.append(first.valueToString(config));
			if (getFieldValue().getAssociativity() == Associativity.RIGHT_ASSOCIATIVE &&
				getFirstValue().getType().equals(getFieldValue().getType()) ||
			getFieldValue().getOperatorString().equals("^") &&
				first.getValue() instanceof PostfixOperator) {
				sb.append(")");
			}
			sb.append(getFieldValue().getOperatorString());
			// For a left-associative operator, a right operand of equal precedence is wrapped, so
			// a-(b-c) is not printed as a-b-c.
			if (getFieldValue().getAssociativity() == Associativity.LEFT_ASSOCIATIVE &&
				second.getPrecedence() == precedence) {
				sb.append("(");
			}
			sb.append(second.valueToString(config));
			if (getFieldValue().getAssociativity() == Associativity.LEFT_ASSOCIATIVE &&
				second.getPrecedence() == precedence) {
				sb.append(")");
			}
			if (precedence < parentPrecedence ||
				(precedence == 155 && !isMissingOperand())) {
				sb.append(")");
			}
		} else {
			// Without two children, only the parent-precedence rule adds parentheses.
			if (precedence < parentPrecedence) {
				sb.append("(");
			}
			sb.append(first.valueToString(config));
			sb.append(getFieldValue().getOperatorString());
			sb.append(second.valueToString(config));
			if (precedence < parentPrecedence) {
				sb.append(")");
			}
		}
		return sb.toString();
	}

	@Override
	public String valueToString(EvaluateConfig config) {
		if (children.size() != 2) {
			throw new TokenException(value);
		}
		ExprNode<?> firstChild = children.get(0);
		ExprNode<?> secondChild = children.get(1);
		switch (value.getType()) {
			case OPERATOR_INFIX_D:
				String func = firstChild.valueToString(config);
				String var = secondChild.valueToString(config);
				return "D(" + func + "," + var + ")";
			case OPERATOR_PERMUTATION:
				return "Permutation(" + toStringFrom(config) + ")";
			case OPERATOR_COMBINATION:
				return "Binomial(" + toStringFrom(config) + ")";
			case OPERATOR_QUOTIENT:
				return "Quotient(" + toStringFrom(config) + ")";
			case OPERATOR_MOD:
				return "Mod(" + toStringFrom(config) + ")";
			case OPERATOR_MUL:
				return toMultiplication(config);
			case OPERATOR_POWER:
				return toPowerString(config);
			case OPERATOR_POLAR:
				return toPolarString(config);
			case OPERATOR_EXP:
				// The exponent operand is rendered before the mantissa; children rendering 1.5 and
				// 3 give ((1.5)*10^(3)).
				String op2 = secondChild.valueToString(config);
				String op1 = firstChild.valueToString(config);
				return "((" + op1 + ")*10^(" + op2 + "))";
			case OPERATOR_APPROX:
				return "Approx(" + firstChild.valueToString(config) + "," +
				 secondChild.valueToString(config) + ")";
			/*
				a + b% means a + a*b%
			 */
			case OPERATOR_PLUS:
			case OPERATOR_SUBTRACT:
				// Applies only with scale 1, a percent right operand and a non-percent left
				// operand. The left operand's text is emitted twice: left 50 and right P give
				// ((50)+(50)*P). Any other case falls through to the default infix form.
				if (config.getScale() == 1 &&
					secondChild.getValue().getType() == TokenType.OPERATOR_PERCENT &&
					firstChild.getValue().getType() != TokenType.OPERATOR_PERCENT) {
					String fstOp = firstChild.valueToString(config);
					String sndOp = secondChild.valueToString(config);
					return "((" + fstOp + ")" + getFieldValue().getOperatorString() +
						"(" + fstOp + ")*" + sndOp + ")";
				}
			default:
				return toInfixString(config);
		}
	}

	@Override
	public String toString() {
		return value.toString();
	}

}
