package app.export;

import java.io.StringWriter;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import expr.check.AngleUnitHolder;

import org.e.c.l.z;

/**
 * Writes MathML by the same parse-then-print route as the LaTeX exporter, parsing through the
 * evaluator.
 */
public class MathMlExporter implements Exporter<ExpressionList, String> {
    private UnknownError cache;
    public Number scale;

    @Override
    public String export(ExpressionList expressionList) {
        try {
            String text = AngleUnitHolder.toExpressionString(expressionList);
            org.e.c.e.d_2 evaluator = EvalFactory.getInstance().getEvaluator();
            z expr = evaluator.b(text);
            org.e.c.e.f_2 printer = new org.e.c.e.f_2(evaluator.a(), false, true);
            StringWriter stringWriter = new StringWriter();
            printer.a(expr, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
