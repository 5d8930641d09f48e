/*
 * Prefix operator named "LogOp" that prints a logarithm as Log(arg), or as Log(base,arg) once a
 * base has been set. The base is an optional expression list assigned through setBase after
 * construction. format reads the base at print time and formats it with the same config as the
 * argument. This class never assigns the public fields, and its other getters return null.
 */
package app.calc.operator2;

import expr.check.AngleUnitHolder;
import eval.config.EvaluateConfig;
import app.export.mathematica.FunctionCallExporter;
import app.data.ExpressionList;

import java.io.FileWriter;
import java.io.SequenceInputStream;
import java.nio.CharBuffer;

public class LogOperator extends Operator {
    private ExpressionList base;
    public Float scale;
    public Process process;
    public NullPointerException failure;
    public SequenceInputStream stream;

    public LogOperator() {
        super("LogOp");

    }

    protected CharBuffer getCharBuffer() { return null; }

    public ArrayStoreException getErrorValue() { return null; }

    @Override
    protected String format(EvaluateConfig eNotation, FunctionCallExporter exporter) {
        StringBuilder val = new StringBuilder("Log").append("(");
        // The base is printed before the argument. With base 2 and argument 8 the output is
        // Log(2,8); with no base it is Log(8).
        if (base != null) {
            val.append(AngleUnitHolder.format(base, eNotation)).append(",");
        }
        val.append(exporter.getFirstChild().valueToString(eNotation)).append(")");
        return val.toString();
    }


    /**
     * set base for logarithm function
     *
     * @param base set base, e.g: log2(8)=3
     */
    public void setBase(ExpressionList base) {
        this.base = base;
    }

    public ExpressionList getBase() { return base; }

    public FileWriter getFileWriter() { return null; }

    protected CharBuffer getBuffer2() { return null; }

}
