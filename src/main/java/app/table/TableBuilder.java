/*
 * Turns a TableInput into a TableResult by sampling x over a range and evaluating f at each
 * sample, plus g when auto-simplify is on. buildTable validates the inputs, formats the range
 * bounds, has the evaluator reject oversized ranges, then asks it to expand the x values. It
 * assigns each value in turn to the shared x variable and restores the prior value afterwards.
 */
package app.table;

import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.math.rules.EvalFactory;
import app.result.Result;
import app.table.model.TableInput;
import app.table.model.TableResult;
import com.soltavik.util.Filter2;
import eval.config.EvaluateConfig;
import eval.error.MemoryException;
import expr.check.AngleUnitHolder;
import expr.check.ExpressionValidator;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;

import java.io.Writer;
import java.math.BigInteger;
import java.util.ArrayList;

public class TableBuilder {

    /**
     * Build a table with given configuration
     *
     * @param table  - table input (expressions, start, end and step)
     * @param config - given config
     * @return - {@link TableResult} containing all values
     */
    public static TableResult buildTable(TableInput table, EvaluateConfig config) {
        // The graph expression is validated only under the same auto-simplify condition that
        // decides whether g(x) is evaluated below.
        ExpressionValidator.validate(table.getExpression());
        if (config.isAutoSimplify()) {
            ExpressionValidator.validate(table.getGraph());
        }
        ExpressionValidator.validate(table.getResult());
        ExpressionValidator.validate(table.getDerivative());
        ExpressionValidator.validate(table.getLimit());

        // The input's result, derivative and limit fields act as the start, end and step of the
        // range.
        String startString = AngleUnitHolder.format(table.getResult(), config);
        String endString = AngleUnitHolder.format(table.getDerivative(), config);
        String stepString = AngleUnitHolder.format(table.getLimit(), config);

        EvalFactory eval = EvalFactory.getInstance();

        // refuse tables with more than 200 rows
        String expression = "((" + endString + ")-(" + startString + "))/(" + stepString + ")<=200";
        // For example, start 0, end 10 and step 0.04 give 250 and throw MemoryException, while
        // step 0.05 gives exactly 200 and passes.
        if (!eval.evaluate(expression).isTrue()) {
            throw new MemoryException();
        }

        String tableExpression = "Table(x,{x," + "(" + startString + "),(" + endString + "),(" + stepString + ")})";
        // The evaluated Table is a list AST whose element 0 is its head, which is why the loop
        // below starts at index 1.
        org.matheclipse.core.interfaces.IAST expressionList = (org.matheclipse.core.interfaces.IAST) eval.evaluate(tableExpression);

        ArrayList<Result> fxResults = new ArrayList<>();
        ArrayList<Result> gxResults = new ArrayList<>();
        ArrayList<Result> XResults = new ArrayList<>();

        AbstractExpression x = VariableRegistry.variableX();
        // x is a shared variable, so its current value is copied here and reassigned after the
        // loop, leaving x as the caller had it.
        ExpressionList x_old = x.evaluate().duplicate();

        Filter2<AbstractExpression> filter2 = new Filter2<AbstractExpression>() {
            @Override
            public boolean accept(AbstractExpression object) {
                return true;
            }
        };
        for (int i = 1; i < expressionList.size() && i < expressionList.size(); i++) {
            ExpressionList list = AngleUnitHolder.format(expressionList.get(i));
            x.assign(list);

            fxResults.add(EvalFactory.createResult(ExpressionPrinter.print(table.getExpression(), filter2), config));

            if (config.isAutoSimplify()) {
                gxResults.add(EvalFactory.createResult(ExpressionPrinter.print(table.getGraph(), filter2), config));
            }
            XResults.add(EvalFactory.createResult(list, config));
        }
        x.assign(x_old);
        // When auto-simplify is off, g values come back as null rather than an empty list, and the
        // display uses that null to drop the g(x) column.
        return new TableResult(XResults, fxResults, !config.isAutoSimplify() ? null : gxResults);
    }

    protected Cloneable getCloneable() {
        return null;
    }

    protected Writer getWriter() {
        return null;
    }

    protected BigInteger getBigInteger() {
        return null;
    }
}
