/*
 * Renders a prefix operator node as text. An ordinary prefix operator prints its symbol followed
 * by the rendered operand. needsParentheses wraps the result when the parent binds at least as
 * tightly, or when some ancestor is of the same kind. Values that are Operator instances go to
 * toIterationForm instead, which either builds an iteration call from the operator's bound
 * expressions or lets the operator format itself.
 */
package app.export.mathematica;

import app.calc.operator.BaseOperator;
import app.calc.operator.PrefixOperator;
import app.calc.operator2.BinaryOperator;
import app.calc.operator2.Operator;
import app.expr.util.ExpressionPrinter;
import app.math.token.MathToken;
import java.util.function.BiFunction;
import eval.config.EvaluateConfig;
import eval.error.token.TokenException;
import math.expr.core.TokenType;

/**
 * Prefix operator node.
 */
public class FunctionCallExporter extends ExprNode<PrefixOperator> {
	/**
	 * Constructor
	 *
	 * @param value Value
	 */
	public FunctionCallExporter(PrefixOperator value) {
		super(value);
	}

	/**
	 * @return true if parentheses are required around this operator.
	 */
	private boolean needsParentheses() {
		// The root compares against precedence 0; any parent with equal or higher precedence
		// forces parentheses.
		int precedence = getParent() == null ? 0: getParent().getPrecedence();
		if (getFieldValue().getPrecedence() <= precedence) {
			return true;
		}
		BiFunction<TokenType, TokenType, Boolean> binder = new BiFunction<TokenType, TokenType, Boolean>() {
			@Override
			public Boolean apply(TokenType first, TokenType second) {
				// Subtraction and negation count as one kind, so a negation under a subtraction or
				// another negation is wrapped; every other type matches only itself.
				if (first == TokenType.OPERATOR_SUBTRACT || first == TokenType.OPERATOR_NEGATIVE) {
					return second == TokenType.OPERATOR_SUBTRACT || second == TokenType.OPERATOR_NEGATIVE;
				} else {
					return first == second;
				}
			}
		};
		ExprNode<? extends MathToken> parentNode = getParent();
		// Walks every ancestor up to the root, not only the direct parent.
		while (parentNode != null) {
			if (binder.apply(getValue().getType(), parentNode.getValue().getType())) {
				return true;
			}
			parentNode = parentNode.getParent();
		}
		return false;
	}

	/**
	 * Iteration operator. Creates a string representation.
	 *
	 * @param config Evaluate config
	 */
	private String toIterationForm(EvaluateConfig config) {
		StringBuilder sb = new StringBuilder();
		BaseOperator op = getFieldValue();
		// Produces description(body,{variable,x,y}), where the first child is the body. The
		// operator's first bound expression must be a two-child node whose first child is a
		// VariableNodeFormatter; its second child gives x, and the printed second bound expression
		// gives y.
		if (op instanceof BinaryOperator) {
			BinaryOperator operator = (BinaryOperator)op;
			sb.append(operator.getToken().describe());
			sb.append("(");
			sb.append(getFirstChild().valueToString(config));
			sb.append(",{");
			ExprNode<? extends MathToken> pred = ExpressionPrinter.buildNode(operator.getFirst(), config);
			pred.requireChildCount(2);
			ExprNode<? extends MathToken> variableExpr = pred.getFirstChild();
			if (variableExpr instanceof VariableNodeFormatter) {
				VariableNodeFormatter variableNode = (VariableNodeFormatter) variableExpr;
				sb.append(variableNode.valueToString(config));
			} else {
				throw new TokenException(1, "Not found variable");
			}
			sb.append(",");
			sb.append(pred.getSecondChild().valueToString(config));
			sb.append(",");
			sb.append(ExpressionPrinter.print(operator.getSecond(), config));
			sb.append("})");
		} else if (op instanceof Operator) {
			return ((Operator) op).formatWithExponent(config, this);
		}
		return sb.toString();
	}

	@Override
	public String valueToString(EvaluateConfig config) {
		if (getValue() instanceof Operator) {
			return toIterationForm(config);
		}
		StringBuilder sb = new StringBuilder();
		if (needsParentheses()) {
			sb.append("(");
		}
		sb.append(getFieldValue().toString());
		sb.append(getFirstChild().valueToString(config));
		if (needsParentheses()) {
			sb.append(")");
		}
		return sb.toString();
	}

}
