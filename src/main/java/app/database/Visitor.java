/*
 * Callback applied to one Expression, which may throw ExpressionException.
 */
package app.database;

import app.data.json.Expression;
import app.data.json.ExpressionException;

public interface Visitor {
    void visit(Expression expression) throws ExpressionException;
}
