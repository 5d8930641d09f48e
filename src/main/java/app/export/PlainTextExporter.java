/*
 * Returns the expression list formatted as text, the same text that the LaTeX and MathML exporters
 * go on to parse.
 */
package app.export;

import java.io.FileDescriptor;

import app.data.ExpressionList;
import expr.check.AngleUnitHolder;

public class PlainTextExporter implements Exporter<ExpressionList, String> {
    public FileDescriptor handle;

    @Override
    public String export(ExpressionList expressionList) {
        // A null list is rejected before formatting; other formatting failures are wrapped with
        // their message.
        if (expressionList == null) {
            throw new ExportException("Empty input");
        }
        try {
            return AngleUnitHolder.format(expressionList, null);
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
