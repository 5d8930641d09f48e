/*
 * Formats a variable or constant node. String constants print their symbol; other constants and
 * variables that are not kept are replaced by their own definition, which
 * ExpressionPrinter.buildNode rebuilds as a node tree and which is then wrapped in parentheses.
 * Kept variables and variables with an empty definition print by name. Before any replacement,
 * checkCycles walks the definition chain depth-first, so a definition that leads back to a name on
 * its own path raises LoopException.
 */
package app.export.mathematica;

import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.math.token.MathToken;
import eval.config.EvaluateConfig;
import eval.error.token.LoopException;
import math.expr.core.TokenType;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.ConstantExpression;
import java.io.FileReader;
import java.io.ObjectOutputStream;
import java.util.Stack;

public class VariableNodeFormatter extends ExprNode<AbstractExpression> {
    private static final String TYPE_NAME = "ConstVarNode";

    public VariableNodeFormatter(AbstractExpression value) {
        super(value);
    }

    /**
     * Runs a depth-first search in which names holds only the keys on the current path, each
     * pushed before its definition is searched and popped after. With a = b and b = a, the stack
     * goes [a], then [a, b], and meeting a again returns true. With a = b + b, the first b is
     * popped before the second is seen, so a repeated but acyclic reference is not a cycle.
     */
    private boolean containsCycle(Stack<String> names, ExpressionList e) {
        for (MathToken mathToken : e) {
            if (mathToken instanceof AbstractExpression) {
                AbstractExpression expression = ((AbstractExpression) mathToken);
                if (names.contains(expression.getKey())) {
                    return true;
                } else {
                    names.push(expression.getKey());
                }
                if (containsCycle(names, expression.evaluate())) {
                    return true;
                }
                names.pop();
            }
        }
        return false;
    }

    /**
     * @param config config
     * @return string represent
     */
    private String formatOperand(EvaluateConfig config) {
        // The check runs before the definition is rebuilt and formatted, so a self-referring
        // definition fails with LoopException instead of being expanded.
        checkCycles();
        return "(" + ExpressionPrinter.buildNode(value.evaluate(), config).valueToString(config) + ")";
    }

    private void checkCycles() {
        ExpressionList e = value.evaluate();
        Stack<String> names = new Stack<>();
        // Seeding the stack with the variable's own key catches a definition that mentions itself
        // directly, e.g. a = a + 1.
        names.push(value.getKey());
        if (containsCycle(names, e)) {
            throw new LoopException(value);
        }
    }

    @Override
    public String valueToString(EvaluateConfig config) {
        if (value instanceof ConstantExpression) {
            if (((ConstantExpression) value).isStringConstant()) {
                // Only the constant e has engine-specific text, (EULER) under JSX; every other
                // engine, a null engine type and all other string constants print describe().
                if (value.getType() == TokenType.CONST_E) {
                    if (config.getEngineType() != null) {
                        switch (config.getEngineType()) {
                            case JSX:
                                return "(EULER)";
                            case SYMJA:
                                return value.describe();
                        }
                    }
                }
                return value.describe();
            } else {
                // A constant without a printable symbol is printed as its formatted definition.
                return formatOperand(config);
            }
        } else {
            ExpressionList e = value.evaluate();
            // With y defined as 2*x and y not kept, y prints as its formatted definition in
            // parentheses; a kept y, or one with an empty definition, prints its name.
            if (!config.isVariableKept(value.getKey()) && !e.isEmpty()) {
                return formatOperand(config);
            }
            return value.toString();
        }
    }

    @Override
    public boolean isLocked(EvaluateConfig config) {
        // Kept variables are never locked. Otherwise a variable is locked only when its definition
        // is one matrix token; isFixed applies the same rule to a vector token.
        if (config.isVariableKept(getValue().getKey())) {
            return false;
        }
        ExpressionList e = getValue().evaluate();
        // A definition that is empty or has two or more tokens is never locked here.
        if (e.size() == 1 && e.first().isMatrix()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFixed(EvaluateConfig config) {
        if (config.isVariableKept(getValue().getKey())) {
            return false;
        }
        ExpressionList e = getValue().evaluate();
        if (e.size() == 1 && e.first().isVector()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    private Short createShort() {
        return null;
    }

    public Number createNumber() {
        return null;
    }

    protected FileReader createReader() {
        return null;
    }

    public ObjectOutputStream createStream() {
        return null;
    }
}
