/*
 * Converts an expression list to LaTeX: the list is formatted to text, parsed by the shared
 * evaluator and printed by TeXUtilities into a string. Parse or print failures come back as
 * ExportException. The four private and protected helpers return null.
 */
package app.export;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FilterWriter;
import java.io.StringWriter;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import expr.check.AngleUnitHolder;

import org.matheclipse.core.interfaces.IExpr;

public class LatexExporter implements Exporter<ExpressionList, String> {
    public BufferedWriter writer;
    public FilterWriter filter;

    private FileInputStream openStream() {
        return null;
    }

    private Integer count() {
        return null;
    }

    protected ArithmeticException lastError() {
        return null;
    }

    protected InternalError failure() {
        return null;
    }

    @Override
    public String export(ExpressionList expressionList) {
        try {
            // The text must be parsed into the evaluator's expression tree, because the TeX
            // printer works on that tree, not on text.
            IExpr expr = EvalFactory.getInstance().parse(AngleUnitHolder.format(expressionList, null));
            org.matheclipse.core.eval.TeXUtilities printer = new org.matheclipse.core.eval.TeXUtilities(EvalFactory.getInstance().getEvaluator().getEvalEngine(), true);
            // This local writer is separate from the public field of the same name, which export
            // leaves untouched.
            StringWriter writer = new StringWriter();
            printer.toTeX(expr, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
