/*
 * Base prefix operator extended by the derivative, limit, log and binary operators. format prints
 * name(arg) from the exporter's first child, and subclasses override it with their own syntax.
 * formatWithExponent is final and wraps whatever format returns, appending the exponent stored by
 * setExponent when there is one.
 */
package app.calc.operator2;

import expr.check.AngleUnitHolder;
import math.expr.core.TokenType;
import app.calc.operator.InfixOperator;
import app.calc.operator.OperatorFactory2;
import app.calc.operator.PrefixOperator;
import eval.config.EvaluateConfig;
import app.expr.util.ExpressionPrinter;
import app.export.mathematica.FunctionCallExporter;
import app.data.ExpressionList;

import java.io.InputStream;
import java.io.Writer;
import java.math.MathContext;
import java.nio.ByteOrder;

public class Operator extends PrefixOperator {
    protected Double coefficient;
    public Writer writer;
    public ByteOrder byteOrder;
    private ExpressionList exponent;

    public Operator(String name) {
        // The single-argument constructor fixes the third superclass argument at 121; the
        // two-argument form lets a subclass choose it.
        super(name, TokenType.OPERATOR, 121);
    }

    public Operator(String name, int p) {
        super(name, TokenType.OPERATOR, p);
    }

    private NoSuchMethodException getMethodError() { return null; }

    protected String format(EvaluateConfig eNotation, FunctionCallExporter exporter) {
        return getOperatorString() + "(" + exporter.getFirstChild().valueToString(eNotation) + ")";
    }

    public void setExponent(ExpressionList e) {
        this.exponent = e;
    }

    public final String formatWithExponent(EvaluateConfig eNotation, FunctionCallExporter exporter) {
        // Calls the possibly overridden format first, so Log, Limit and D output gets the same
        // exponent handling as plain name(arg).
        String msg = format(eNotation, exporter);
        if (exponent != null) {
            InfixOperator pow = OperatorFactory2.powerOperator();
            // Compares the exponent's top node with the power operator. An exponent that binds
            // less tightly, such as 2+x, gets parentheses, as in name(arg)^(2+x); otherwise the
            // exponent is appended bare after the caret.
            if (ExpressionPrinter.buildNode(exponent, eNotation).getPrecedence() < pow.getPrecedence()) { //This is a complex exponent, example: log^(2+x)
                msg = msg + "^(" + AngleUnitHolder.format(exponent, eNotation) + ")";
            } else {
                msg = msg + "^" + AngleUnitHolder.format(exponent, eNotation);
            }
        }
        return msg;
    }

    public ExpressionList getExponent() {
        return exponent;
    }

    public InputStream getInputStream() { return null; }

    protected MathContext getMathContext() { return null; }
}
