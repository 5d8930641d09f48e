/*
 * Converts an expression list to MathML markup: the list is formatted to text, parsed by the
 * shared evaluator and printed by MathMLUtilities, which is built on that same evaluator's engine.
 * Any failure is rethrown as ExportException carrying the original message.
 */
package app.export;

import java.io.StringWriter;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import expr.check.AngleUnitHolder;

import org.matheclipse.core.interfaces.IExpr;

public class MathMlExporter implements Exporter<ExpressionList, String> {
    private UnknownError cache;
    public Number scale;

    @Override
    public String export(ExpressionList expressionList) {
        try {
            String text = AngleUnitHolder.format(expressionList, null);
            org.matheclipse.core.eval.ExprEvaluator evaluator = EvalFactory.getInstance().getEvaluator();
            // Parsing and printing use the one evaluator fetched above, so both work with the same
            // engine.
            IExpr expr = evaluator.parse(text);
            org.matheclipse.core.eval.MathMLUtilities printer = new org.matheclipse.core.eval.MathMLUtilities(evaluator.getEvalEngine(), false, true);
            StringWriter stringWriter = new StringWriter();
            printer.toMathML(expr, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
