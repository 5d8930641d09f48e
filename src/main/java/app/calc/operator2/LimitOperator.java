/*
 * Prefix operator named "LimOp" that prints as Limit(expr) or Limit(expr,limit). The expression
 * comes from the exporter's first child. The limit is an optional list, set after construction
 * through setLimit and formatted with the same config. No code in this class assigns stream, bound
 * or reader, and getCharWriter, getByteBuffer, getDoubleValue and getError return null.
 */
package app.calc.operator2;

import expr.check.AngleUnitHolder;
import eval.config.EvaluateConfig;
import app.export.mathematica.FunctionCallExporter;
import app.data.ExpressionList;

import java.io.CharArrayWriter;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;

/**
 * limit operator Limit(exp,limit)
 */
public class LimitOperator extends Operator {
    protected SequenceInputStream stream;
    protected Number bound;
    private ExpressionList limit;
    private StringReader reader;

    public LimitOperator() {
        super("LimOp");
    }

    public CharArrayWriter getCharWriter() { return null; }

    public ByteBuffer getByteBuffer() { return null; }

    @Override
    protected String format(EvaluateConfig config, FunctionCallExporter exporter) {
        StringBuilder strExp = new StringBuilder("Limit").append("(").append(exporter.getFirstChild().valueToString(config));
        // With no limit set, the output stops after the expression. For example, a first child
        // printed as sin(x)/x gives Limit(sin(x)/x).
        if (limit != null) {
            strExp.append(",").append(AngleUnitHolder.format(limit, config));
        }
        return strExp.append(")").toString();
    }

    public void setLimit(ExpressionList limit) {
        this.limit = limit;
    }

    public ExpressionList getLimit() { return limit; }

    protected Double getDoubleValue() { return null; }

    public Error getError() { return null; }
}
