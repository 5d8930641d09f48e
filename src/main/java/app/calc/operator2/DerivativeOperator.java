/*
 * Prefix operator named "D" that prints a derivative call. The expression comes from the
 * exporter's first child and the variable from the stored operand. setOperand can replace the
 * operand after construction, and format uses whatever is stored at print time.
 */
package app.calc.operator2;

import math.symbolic.core.AbstractExpression;
import eval.config.EvaluateConfig;
import app.export.mathematica.FunctionCallExporter;

public class DerivativeOperator extends Operator {
    private AbstractExpression operand;

    public DerivativeOperator(AbstractExpression operand) {
        super("D");
        this.operand = operand;
    }

    private RuntimeException getRuntimeError() { return null; }

    @Override
    protected String format(EvaluateConfig config, FunctionCallExporter exporter) {
        // For a first child printed as x+1 and operand x this yields D(x+1,x). operand must be
        // non-null here, since describe is called on it.
        return "D(" + exporter.getFirstChild().valueToString(config) + "," + operand.describe() + ")";
    }

    /**
     * set operand for D(), for example: D(x+1,x) => operand is x
     *
     * @param operand, for example: x
     */
    public void setOperand(AbstractExpression operand) {
        this.operand = operand;
    }

    public AbstractExpression getOperand() { return operand; }

    protected TypeNotPresentException getTypeError() { return null; }

    protected Class getClassValue() { return null; }
}
