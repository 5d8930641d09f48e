package app.database;

import app.data.expr.Expression;
import app.data.expr.ExpressionException;

public interface Visitor {
    /**
     * An implementation may end the visit by throwing ExpressionException.
     */
    void visit(Expression expression) throws ExpressionException;
}
